/*
 * Binds fifteen views from a layout to the fields of a ShopSetActivity and clears them again. The
 * constructor looks up each required ID in the given source view, casts it to its expected widget
 * type and stores it on the target. unbind later nulls the same fields and drops the target, so it
 * can succeed only once per binding.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivik.wwtrademerchant.R;

public class ShopSetActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fields; it is null once the bindings are cleared, which is how a
   * second unbind is detected.
   */
  public ShopSetActivity target;

  /**
   * Must run on the UI thread; source is the view whose hierarchy holds every ID below.
   * Utils.findRequiredViewAsType fails if an ID is absent or its view has a different type, and
   * the quoted field name is used in that failure message.
   */
  @UiThread
  public ShopSetActivity_ViewBinding(ShopSetActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.imageSwitchStatus = Utils.findRequiredViewAsType(source, R.id.image_switch_status, "field 'imageSwitchStatus'", Switch.class);
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    target.imageSwitchAlert = Utils.findRequiredViewAsType(source, R.id.image_switch_alert, "field 'imageSwitchAlert'", Switch.class);
    target.llAlertNum = Utils.findRequiredViewAsType(source, R.id.ll_alert_num, "field 'llAlertNum'", LinearLayout.class);
    target.etAlertNum = Utils.findRequiredViewAsType(source, R.id.et_alert_num, "field 'etAlertNum'", EditText.class);
    target.llSms = Utils.findRequiredViewAsType(source, R.id.ll_sms, "field 'llSms'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.imageSwitchExpress = Utils.findRequiredViewAsType(source, R.id.image_switch_express, "field 'imageSwitchExpress'", Switch.class);
    target.tvSelfPick = Utils.findRequiredViewAsType(source, R.id.tv_self_pick, "field 'tvSelfPick'", TextView.class);
    target.imageSwitchSelfPick = Utils.findRequiredViewAsType(source, R.id.image_switch_self_pick, "field 'imageSwitchSelfPick'", Switch.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSetActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    // Nulling each view field means the activity keeps no view references; reading these fields
    // afterwards gives null.
    target.imageBack = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.imageSwitchStatus = null;
    target.tvAlert = null;
    target.imageSwitchAlert = null;
    target.llAlertNum = null;
    target.etAlertNum = null;
    target.llSms = null;
    target.etPhone = null;
    target.tvExpress = null;
    target.imageSwitchExpress = null;
    target.tvSelfPick = null;
    target.imageSwitchSelfPick = null;
    target.btnConfirm = null;
  }
}
