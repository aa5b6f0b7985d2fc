/*
 * Connects the order detail screen's views to BillDetailActivity's fields and later clears them.
 * The constructor first keeps the activity as target, then looks up each id in source and stores
 * the view in the matching field. unbind takes target back, nulls it, and then nulls every field
 * the constructor set. Because target is the only link between the two steps, the binding works
 * once per constructor call.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivik.wwtrademerchant.R;

/**
 * Binds the 31 views of the order detail screen. Each lookup throws if the layout lacks the id
 * or the view has another type.
 */
public class BillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null afterwards marks the bindings as cleared.
   */
  public BillDetailActivity target;

  /**
   * Must run on the UI thread with source already holding the inflated layout. The first lookup
   * that fails throws out of the constructor, leaving earlier fields assigned and later ones
   * untouched.
   */
  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLogisticsCode = Utils.findRequiredViewAsType(source, R.id.tv_logistics_code, "field 'tvLogisticsCode'", TextView.class);
    target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_bill_code, "field 'tvBillCode'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tvDeliveryType'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // viewFour, viewFive, viewSeven, viewMid and viewNight are bound as plain View, so no type
    // check is made and any view class with that id is accepted.
    target.viewFour = Utils.findRequiredView(source, R.id.view_four, "field 'viewFour'");
    target.viewFive = Utils.findRequiredView(source, R.id.view_five, "field 'viewFive'");
    target.viewSeven = Utils.findRequiredView(source, R.id.view_seven, "field 'viewSeven'");
    target.viewMid = Utils.findRequiredView(source, R.id.view_mid, "field 'viewMid'");
    target.llLogisticsCode = Utils.findRequiredViewAsType(source, R.id.ll_logistics_code, "field 'llLogisticsCode'", LinearLayout.class);
    target.llSendTime = Utils.findRequiredViewAsType(source, R.id.ll_send_time, "field 'llSendTime'", LinearLayout.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.viewNight = Utils.findRequiredView(source, R.id.view_night, "field 'viewNight'");
    // The check is against RecyclerView, so a subclass placed under this id in the layout passes
    // as well.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llDeliveryType = Utils.findRequiredViewAsType(source, R.id.ll_delivery_type, "field 'llDeliveryType'", LinearLayout.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llBillCode = Utils.findRequiredViewAsType(source, R.id.ll_bill_code, "field 'llBillCode'", LinearLayout.class);
    target.llCreateTime = Utils.findRequiredViewAsType(source, R.id.ll_create_time, "field 'llCreateTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local lets the field be cleared first while the views below are still
    // nulled on the same activity.
    BillDetailActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views means any later call fails at the check above instead of
    // nulling fields again.
    this.target = null;

    // After unbind every bound field is null, so code that still touches one of these views
    // afterwards throws NullPointerException.
    target.tvTitle = null;
    target.imageBack = null;
    target.imageLogo = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvReceiver = null;
    target.tvInfo = null;
    target.tvAddress = null;
    target.tvLogisticsCode = null;
    target.tvBillCode = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;
    target.tvPayType = null;
    target.tvSendTime = null;
    target.tvDeliveryType = null;
    target.tvCode = null;
    target.btnConfirm = null;
    target.viewFour = null;
    target.viewFive = null;
    target.viewSeven = null;
    target.viewMid = null;
    target.llLogisticsCode = null;
    target.llSendTime = null;
    target.llPayTime = null;
    target.viewNight = null;
    target.recyclerView = null;
    target.llDeliveryType = null;
    target.llPayType = null;
    target.tvMoney = null;
    target.llBillCode = null;
    target.llCreateTime = null;
  }
}
