/*
 * Connects a GoodsFragment to the views of its inflated layout and later cuts that link again. The
 * constructor resolves each view from the source root by resource id, checks its type and stores
 * it into the matching public field of the fragment. unbind is called once, when the views are no
 * longer in use, and sets those same fields back to null. The fragment's view fields hold values
 * only between these two calls.
 */
package com.pelvivik.wwtrademerchant.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvivik.wwtrademerchant.R;

public class GoodsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind and is null afterwards, which is how a second unbind
   * call is detected.
   */
  public GoodsFragment fragment;

  @UiThread
  public GoodsFragment_ViewBinding(GoodsFragment fragment, View source) {
    this.fragment = fragment;
    fragment.imageFiltrate = Utils.findRequiredViewAsType(source, R.id.image_filtrate, "field 'imageFiltrate'", ImageView.class);
    fragment.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    fragment.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    fragment.tvOnOffer = Utils.findRequiredViewAsType(source, R.id.tv_on_offer, "field 'tvOnOffer'", TextView.class);
    fragment.tvAlertInventory = Utils.findRequiredViewAsType(source, R.id.tv_alert_inventory, "field 'tvAlertInventory'", TextView.class);
    fragment.tvSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tvSoldOut'", TextView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    fragment.imageAdd = Utils.findRequiredViewAsType(source, R.id.image_add, "field 'imageAdd'", ImageView.class);
    fragment.contentRight = Utils.findRequiredViewAsType(source, R.id.content_right, "field 'contentRight'", FrameLayout.class);
    fragment.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    fragment.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    fragment.viewConstraintLayout = Utils.findRequiredViewAsType(source, R.id.view_constraintLayout, "field 'viewConstraintLayout'", ConstraintLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GoodsFragment target = fragment;
    // Clearing the field before anything else makes unbind one-shot: a second call finds null and
    // fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    // Dropping every view reference lets the view hierarchy be collected while the fragment object
    // itself stays alive.
    target.imageFiltrate = null;
    target.drawerLayout = null;
    target.tvAll = null;
    target.tvOnOffer = null;
    target.tvAlertInventory = null;
    target.tvSoldOut = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.imageAdd = null;
    target.contentRight = null;
    target.rl = null;
    target.tvName = null;
    target.viewConstraintLayout = null;
  }
}
