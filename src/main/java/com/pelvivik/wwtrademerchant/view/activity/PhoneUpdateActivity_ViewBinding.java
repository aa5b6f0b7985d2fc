/*
 * Copies eight views of a PhoneUpdateActivity from a source view into its public fields, and sets
 * them back to null on unbind. Each lookup goes through Butter Knife's findRequiredViewAsType, so
 * every id must be present with the listed type. A second unbind throws because target is already
 * null.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivik.wwtrademerchant.R;

public class PhoneUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as cleared.
   */
  public PhoneUpdateActivity target;

  @UiThread
  public PhoneUpdateActivity_ViewBinding(PhoneUpdateActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    // The field name and the layout id differ here (tvSendSms reads tv_send_code), so renaming
    // either one needs this line changed.
    target.tvSendSms = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendSms'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.etSmsCode = null;
    target.tvSendSms = null;
    target.llPhone = null;
    target.llCode = null;
    target.btnConfirm = null;
  }
}
