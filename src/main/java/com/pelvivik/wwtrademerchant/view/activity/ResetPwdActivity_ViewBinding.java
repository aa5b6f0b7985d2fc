/*
 * Binds the password-reset screen's back image, title, phone and SMS-code inputs, send-SMS text,
 * the phone, code and two password rows with their inputs, and the next and confirm buttons. The
 * constructor looks each id up in the source view and stores it in the matching activity field.
 * unbind clears the activity reference first and then nulls each field, so the binding can be
 * released only once.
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

public class ResetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  public ResetPwdActivity activity;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity activity, View source) {
    this.activity = activity;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    activity.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    activity.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    activity.tvSendSms = Utils.findRequiredViewAsType(source, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
    activity.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    activity.llPwdOne = Utils.findRequiredViewAsType(source, R.id.ll_pwd_one, "field 'llPwdOne'", LinearLayout.class);
    activity.etPwdOne = Utils.findRequiredViewAsType(source, R.id.et_pwd_one, "field 'etPwdOne'", EditText.class);
    activity.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    activity.llPwdTwo = Utils.findRequiredViewAsType(source, R.id.ll_pwd_two, "field 'llPwdTwo'", LinearLayout.class);
    activity.etPwdTwo = Utils.findRequiredViewAsType(source, R.id.et_pwd_two, "field 'etPwdTwo'", EditText.class);
    activity.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    activity.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local, so the fields below can still be nulled after the reference has been
    // cleared.
    ResetPwdActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any second unbind stops at the check above and does not run
    // again.
    this.activity = null;
    activity.imageBack = null;
    activity.tvTitle = null;
    activity.etPhone = null;
    activity.etSmsCode = null;
    activity.tvSendSms = null;
    activity.llPhone = null;
    activity.llPwdOne = null;
    activity.etPwdOne = null;
    activity.llCode = null;
    activity.llPwdTwo = null;
    activity.etPwdTwo = null;
    activity.btnNext = null;
    activity.btnConfirm = null;
  }
}
