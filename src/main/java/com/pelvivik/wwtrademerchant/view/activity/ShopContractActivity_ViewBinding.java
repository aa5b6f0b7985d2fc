package com.pelvivik.wwtrademerchant.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the nineteen views of ShopContractActivity. The constructor and unbind must cover the same
 * set of fields, because a field left out of unbind keeps its view after unbinding.
 */
public class ShopContractActivity_ViewBinding implements Unbinder {
  public ShopContractActivity activity;

  @UiThread
  public ShopContractActivity_ViewBinding(ShopContractActivity activity, View source) {
    // The stored reference marks the bindings as live until unbind clears it.
    this.activity = activity;
    // Each lookup throws on a missing id or a wrong view type, and the quoted field name appears
    // in that error.
    activity.imageBack = Utils.findRequiredViewAsType(source, 2131230914, "field 'imageBack'", ImageView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, 2131231302, "field 'tvTitle'", TextView.class);
    activity.tvContractNo = Utils.findRequiredViewAsType(source, 2131231218, "field 'tvContractNo'", TextView.class);
    activity.tvShopManagerName = Utils.findRequiredViewAsType(source, 2131231284, "field 'tvShopManagerName'", TextView.class);
    activity.tvShopPhone = Utils.findRequiredViewAsType(source, 2131231286, "field 'tvShopPhone'", TextView.class);
    activity.tvShopIdCard = Utils.findRequiredViewAsType(source, 2131231282, "field 'tvShopIdCard'", TextView.class);
    activity.tvShopName = Utils.findRequiredViewAsType(source, 2131231285, "field 'tvShopName'", TextView.class);
    activity.tvShopArea = Utils.findRequiredViewAsType(source, 2131231278, "field 'tvShopArea'", TextView.class);
    activity.tvShopAreaCode = Utils.findRequiredViewAsType(source, 2131231279, "field 'tvShopAreaCode'", TextView.class);
    activity.tvShopCommercial = Utils.findRequiredViewAsType(source, 2131231280, "field 'tvShopCommercial'", TextView.class);
    activity.tvRentAmt = Utils.findRequiredViewAsType(source, 2131231269, "field 'tvRentAmt'", TextView.class);
    activity.tvPayCostAmt = Utils.findRequiredViewAsType(source, 2131231252, "field 'tvPayCostAmt'", TextView.class);
    activity.tvPayCostType = Utils.findRequiredViewAsType(source, 2131231253, "field 'tvPayCostType'", TextView.class);
    activity.tvPropertyManagementFee = Utils.findRequiredViewAsType(source, 2131231263, "field 'tvPropertyManagementFee'", TextView.class);
    activity.tvMargin = Utils.findRequiredViewAsType(source, 2131231236, "field 'tvMargin'", TextView.class);
    activity.tvSignTime = Utils.findRequiredViewAsType(source, 2131231293, "field 'tvSignTime'", TextView.class);
    activity.tvStartTime = Utils.findRequiredViewAsType(source, 2131231295, "field 'tvStartTime'", TextView.class);
    activity.tvEndTime = Utils.findRequiredViewAsType(source, 2131231225, "field 'tvEndTime'", TextView.class);
    activity.tvMarketName = Utils.findRequiredViewAsType(source, 2131231238, "field 'tvMarketName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopContractActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so a repeated unbind throws
    // IllegalStateException instead of running again.
    this.activity = null;
    // onSuccess writes to these fields, so a contract response must not be handled after this
    // point.
    activity.imageBack = null;
    activity.tvTitle = null;
    activity.tvContractNo = null;
    activity.tvShopManagerName = null;
    activity.tvShopPhone = null;
    activity.tvShopIdCard = null;
    activity.tvShopName = null;
    activity.tvShopArea = null;
    activity.tvShopAreaCode = null;
    activity.tvShopCommercial = null;
    activity.tvRentAmt = null;
    activity.tvPayCostAmt = null;
    activity.tvPayCostType = null;
    activity.tvPropertyManagementFee = null;
    activity.tvMargin = null;
    activity.tvSignTime = null;
    activity.tvStartTime = null;
    activity.tvEndTime = null;
    activity.tvMarketName = null;
  }
}
