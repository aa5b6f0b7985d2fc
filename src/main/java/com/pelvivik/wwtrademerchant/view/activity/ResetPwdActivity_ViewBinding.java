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

/**
 * Binds the views of ResetPwdActivity to its fields and clears them again. The stored activity
 * reference also serves as the flag that tells unbind whether it has already run.
 */
public class ResetPwdActivity_ViewBinding implements Unbinder {
  public ResetPwdActivity activity;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity activity, View source) {
    this.activity = activity;
    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // error names the quoted field, so a layout change fails here at bind time rather than later.
    activity.imageBack = Utils.findRequiredViewAsType(source, 2131230914, "field 'imageBack'", ImageView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, 2131231302, "field 'tvTitle'", TextView.class);
    activity.etPhone = Utils.findRequiredViewAsType(source, 2131230869, "field 'etPhone'", EditText.class);
    activity.etSmsCode = Utils.findRequiredViewAsType(source, 2131230878, "field 'etSmsCode'", EditText.class);
    activity.tvSendSms = Utils.findRequiredViewAsType(source, 2131231276, "field 'tvSendSms'", TextView.class);
    activity.llPhone = Utils.findRequiredViewAsType(source, 2131230995, "field 'llPhone'", LinearLayout.class);
    activity.llPwdOne = Utils.findRequiredViewAsType(source, 2131231005, "field 'llPwdOne'", LinearLayout.class);
    activity.etPwdOne = Utils.findRequiredViewAsType(source, 2131230876, "field 'etPwdOne'", EditText.class);
    activity.llCode = Utils.findRequiredViewAsType(source, 2131230970, "field 'llCode'", LinearLayout.class);
    activity.llPwdTwo = Utils.findRequiredViewAsType(source, 2131231006, "field 'llPwdTwo'", LinearLayout.class);
    activity.etPwdTwo = Utils.findRequiredViewAsType(source, 2131230877, "field 'etPwdTwo'", EditText.class);
    activity.btnNext = Utils.findRequiredViewAsType(source, 2131230805, "field 'btnNext'", Button.class);
    activity.btnConfirm = Utils.findRequiredViewAsType(source, 2131230803, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity activity = this.activity;
    // A second unbind call throws, because the reference is cleared on the first call.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    // From here on every bound field is null, so no code may touch these views after unbinding.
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
