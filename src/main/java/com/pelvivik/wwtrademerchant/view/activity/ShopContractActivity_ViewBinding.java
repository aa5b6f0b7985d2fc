/*
 * Connects the contract screen's layout to the activity: the constructor finds the back image, the
 * title and seventeen contract TextViews in source and stores each one in the public field that
 * initView, initClick and onSuccess later use. unbind reverses this, releasing the activity
 * reference and nulling each of those nineteen fields so the views are no longer held. The ids
 * bound here have to match the @BindView annotations on the activity.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvivik.wwtrademerchant.R;

public class ShopContractActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this field.
   */
  public ShopContractActivity activity;

  /**
   * Reads the view tree, so it is called on the UI thread, before the activity touches any of
   * these fields.
   */
  @UiThread
  public ShopContractActivity_ViewBinding(ShopContractActivity activity, View source) {
    this.activity = activity;
    // Each lookup requires the id to be in source with the given type, or binding fails at once
    // with the quoted field name.
    activity.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.tvContractNo = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tvContractNo'", TextView.class);
    activity.tvShopManagerName = Utils.findRequiredViewAsType(source, R.id.tv_shop_manager_name, "field 'tvShopManagerName'", TextView.class);
    activity.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
    activity.tvShopIdCard = Utils.findRequiredViewAsType(source, R.id.tv_shop_id_card, "field 'tvShopIdCard'", TextView.class);
    activity.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    activity.tvShopArea = Utils.findRequiredViewAsType(source, R.id.tv_shop_area, "field 'tvShopArea'", TextView.class);
    activity.tvShopAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_shop_area_code, "field 'tvShopAreaCode'", TextView.class);
    activity.tvShopCommercial = Utils.findRequiredViewAsType(source, R.id.tv_shop_commercial, "field 'tvShopCommercial'", TextView.class);
    activity.tvRentAmt = Utils.findRequiredViewAsType(source, R.id.tv_rent_amt, "field 'tvRentAmt'", TextView.class);
    activity.tvPayCostAmt = Utils.findRequiredViewAsType(source, R.id.tv_pay_cost_amt, "field 'tvPayCostAmt'", TextView.class);
    activity.tvPayCostType = Utils.findRequiredViewAsType(source, R.id.tv_pay_cost_type, "field 'tvPayCostType'", TextView.class);
    activity.tvPropertyManagementFee = Utils.findRequiredViewAsType(source, R.id.tv_property_management_fee, "field 'tvPropertyManagementFee'", TextView.class);
    activity.tvMargin = Utils.findRequiredViewAsType(source, R.id.tv_margin, "field 'tvMargin'", TextView.class);
    activity.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    activity.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    activity.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    activity.tvMarketName = Utils.findRequiredViewAsType(source, R.id.tv_market_name, "field 'tvMarketName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local keeps the activity, so its fields can still be cleared after this.activity is set
    // to null below.
    ShopContractActivity activity = this.activity;
    if (activity == null) {
      // A second unbind call lands here, because the first call set the reference to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a repeated call cannot clear the fields twice.
    this.activity = null;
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
    // After this, every view field in the activity is null, so onSuccess must not be reached for
    // this instance after unbind.
    activity.tvMarketName = null;
  }
}
