/*
 * Binds the four bottom-tab radio buttons and their RadioGroup from a source hierarchy into
 * HomeActivity fields, and nulls the same five fields on unbind. A second unbind throws
 * IllegalStateException, because target is cleared first.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivik.wwtrademerchant.R;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // HomeActivity.initView and initClick dereference rbMarket and rgBottom, so these fields must
    // be set before those methods run.
    target.rbMain = Utils.findRequiredViewAsType(source, R.id.rb_main, "field 'rbMain'", RadioButton.class);
    target.rbMarket = Utils.findRequiredViewAsType(source, R.id.rb_market, "field 'rbMarket'", RadioButton.class);
    target.rbBill = Utils.findRequiredViewAsType(source, R.id.rb_bill, "field 'rbBill'", RadioButton.class);
    target.rbMe = Utils.findRequiredViewAsType(source, R.id.rb_me, "field 'rbMe'", RadioButton.class);
    // Each lookup throws IllegalStateException naming the field if its id is missing or the view
    // has another type.
    target.rgBottom = Utils.findRequiredViewAsType(source, R.id.rg_bottom, "field 'rgBottom'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbMain = null;
    target.rbMarket = null;
    target.rbBill = null;
    target.rbMe = null;
    target.rgBottom = null;
  }
}
