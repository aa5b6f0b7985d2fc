/*
 * Connects MainFragment's view fields to the widgets of an inflated layout and later releases
 * them. The constructor looks up each of the twenty-nine views by resource id in the given source
 * view and stores it on the fragment. unbind then nulls the same fields and drops the reference to
 * the fragment. The constructor must run before the fragment reads any of these fields. unbind may
 * run only once per instance, after which the fields are null again.
 */
package com.pelvivik.wwtrademerchant.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivik.wwtrademerchant.R;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared in unbind, so null marks an
   * instance whose bindings are already released.
   */
  public MainFragment target;

  /**
   * Must be called on the UI thread with the root of the fragment's inflated layout as source.
   * Every lookup is required: if an id is missing from source, or the view found there is not of
   * the requested class, findRequiredViewAsType throws with the quoted field name in its message,
   * and the fields after it stay unassigned.
   */
  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // The order of these assignments matches the null list in unbind. A field added here needs a
    // matching null assignment there, or the fragment keeps a reference to the old view.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imageTopLeft = Utils.findRequiredViewAsType(source, R.id.image_topLeft, "field 'imageTopLeft'", ImageView.class);
    target.imageTopRight = Utils.findRequiredViewAsType(source, R.id.image_topRight, "field 'imageTopRight'", ImageView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.llOperatingStatus = Utils.findRequiredViewAsType(source, R.id.ll_operatingStatus, "field 'llOperatingStatus'", LinearLayout.class);
    target.rlViewpager = Utils.findRequiredViewAsType(source, R.id.rl_viewpager, "field 'rlViewpager'", RelativeLayout.class);
    target.viewpagerBanner = Utils.findRequiredViewAsType(source, R.id.viewpager_banner, "field 'viewpagerBanner'", ViewPager.class);
    target.vpRecyclerview = Utils.findRequiredViewAsType(source, R.id.vp_recyclerview, "field 'vpRecyclerview'", RecyclerView.class);
    target.imageViewpager = Utils.findRequiredViewAsType(source, R.id.image_viewpager, "field 'imageViewpager'", ImageView.class);
    target.tvTodayNum = Utils.findRequiredViewAsType(source, R.id.tv_todayNum, "field 'tvTodayNum'", TextView.class);
    target.tvTodaySales = Utils.findRequiredViewAsType(source, R.id.tv_todaySales, "field 'tvTodaySales'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMonthNum = Utils.findRequiredViewAsType(source, R.id.tv_monthNum, "field 'tvMonthNum'", TextView.class);
    target.tvMonthSales = Utils.findRequiredViewAsType(source, R.id.tv_monthSales, "field 'tvMonthSales'", TextView.class);
    target.clShopSales = Utils.findRequiredViewAsType(source, R.id.cl_shopSales, "field 'clShopSales'", ConstraintLayout.class);
    target.tvLowInventoryNum = Utils.findRequiredViewAsType(source, R.id.tv_lowInventoryNum, "field 'tvLowInventoryNum'", TextView.class);
    target.tvOnOfferNum = Utils.findRequiredViewAsType(source, R.id.tv_onOfferNum, "field 'tvOnOfferNum'", TextView.class);
    target.tvRemoveGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_removeGoodsNum, "field 'tvRemoveGoodsNum'", TextView.class);
    target.llLowInventory = Utils.findRequiredViewAsType(source, R.id.ll_lowInventory, "field 'llLowInventory'", LinearLayout.class);
    target.llOnOffer = Utils.findRequiredViewAsType(source, R.id.ll_onOffer, "field 'llOnOffer'", LinearLayout.class);
    target.llRemoveGoodsNum = Utils.findRequiredViewAsType(source, R.id.ll_removeGoodsNum, "field 'llRemoveGoodsNum'", LinearLayout.class);
    target.tvAllBillNum = Utils.findRequiredViewAsType(source, R.id.tv_allBillNum, "field 'tvAllBillNum'", TextView.class);
    target.tvStaySendNum = Utils.findRequiredViewAsType(source, R.id.tv_staySendNum, "field 'tvStaySendNum'", TextView.class);
    target.tvStayPickUpNum = Utils.findRequiredViewAsType(source, R.id.tv_stayPickUpNum, "field 'tvStayPickUpNum'", TextView.class);
    target.tvCompletedNum = Utils.findRequiredViewAsType(source, R.id.tv_completedNum, "field 'tvCompletedNum'", TextView.class);
    target.llAllBill = Utils.findRequiredViewAsType(source, R.id.ll_allBill, "field 'llAllBill'", LinearLayout.class);
    target.llStaySend = Utils.findRequiredViewAsType(source, R.id.ll_staySend, "field 'llStaySend'", LinearLayout.class);
    target.llStayPickUp = Utils.findRequiredViewAsType(source, R.id.ll_stayPickUp, "field 'llStayPickUp'", LinearLayout.class);
    target.llCompletedNum = Utils.findRequiredViewAsType(source, R.id.ll_completedNum, "field 'llCompletedNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the resets below still
    // reach the fragment even though this.target is already null.
    MainFragment target = this.target;
    // A second call throws instead of doing nothing, because the first call has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imageTopLeft = null;
    target.imageTopRight = null;
    target.tvTop = null;
    target.llOperatingStatus = null;
    target.rlViewpager = null;
    target.viewpagerBanner = null;
    target.vpRecyclerview = null;
    target.imageViewpager = null;
    target.tvTodayNum = null;
    target.tvTodaySales = null;
    target.tvPrice = null;
    target.tvMonthNum = null;
    target.tvMonthSales = null;
    target.clShopSales = null;
    target.tvLowInventoryNum = null;
    target.tvOnOfferNum = null;
    target.tvRemoveGoodsNum = null;
    target.llLowInventory = null;
    target.llOnOffer = null;
    target.llRemoveGoodsNum = null;
    target.tvAllBillNum = null;
    target.tvStaySendNum = null;
    target.tvStayPickUpNum = null;
    target.tvCompletedNum = null;
    target.llAllBill = null;
    target.llStaySend = null;
    target.llStayPickUp = null;
    target.llCompletedNum = null;
  }
}
