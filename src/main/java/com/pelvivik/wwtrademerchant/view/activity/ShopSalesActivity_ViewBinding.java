/*
 * Binds the back image, the title text and the ViewPager of a ShopSalesActivity from a source
 * view, and unbind sets those three fields back to null.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivik.wwtrademerchant.R;

public class ShopSalesActivity_ViewBinding implements Unbinder {
  public ShopSalesActivity target;

  @UiThread
  public ShopSalesActivity_ViewBinding(ShopSalesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view is not of the given
    // class, so a layout change shows up here at bind time.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSalesActivity target = this.target;
    // Unbind can run only once, because the target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.tvTitle = null;
    target.viewPager = null;
  }
}
