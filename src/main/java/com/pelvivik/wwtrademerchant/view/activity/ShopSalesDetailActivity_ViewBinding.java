/*
 * Binds six views of a ShopSalesDetailActivity from a source view: back image, title, refresh
 * layout, recycler view, period text and totals text. unbind releases them all.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvivik.wwtrademerchant.R;

public class ShopSalesDetailActivity_ViewBinding implements Unbinder {
  public ShopSalesDetailActivity target;

  @UiThread
  public ShopSalesDetailActivity_ViewBinding(ShopSalesDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view class throws while binding and does
    // not surface later as a null field.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvAllDetail = Utils.findRequiredViewAsType(source, R.id.tvAllDetail, "field 'tvAllDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSalesDetailActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are nulled so the activity no longer holds its views after unbind.
    target.imageBack = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTime = null;
    target.tvAllDetail = null;
  }
}
