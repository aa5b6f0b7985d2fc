/*
 * Connects MeFragment's fifteen @BindView fields to the widgets of its inflated layout and
 * releases them again. The constructor looks up each id in the source view and assigns it to the
 * matching fragment field, and MeFragment's initClick and initData rely on these fields being set.
 * unbind nulls the same fields and forgets the fragment, and it can be called only once.
 */
package com.pelvivik.wwtrademerchant.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivik.wwtrademerchant.R;

public class MeFragment_ViewBinding implements Unbinder {
  public MeFragment target;

  /**
   * Every lookup is required: a missing id, or a view of another class, makes
   * findRequiredViewAsType throw with the field named in the message. The lookups only read source
   * and attach no listeners.
   */
  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    target.tvShopInfo = Utils.findRequiredViewAsType(source, R.id.tv_shopInfo, "field 'tvShopInfo'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_userInfo, "field 'tvUserInfo'", TextView.class);
    target.tvShopContract = Utils.findRequiredViewAsType(source, R.id.tv_shopContract, "field 'tvShopContract'", TextView.class);
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
    target.llShopSet = Utils.findRequiredViewAsType(source, R.id.ll_shopSet, "field 'llShopSet'", LinearLayout.class);
    target.llSystemSet = Utils.findRequiredViewAsType(source, R.id.ll_systemSet, "field 'llSystemSet'", LinearLayout.class);
    target.llLoginOut = Utils.findRequiredViewAsType(source, R.id.ll_loginOut, "field 'llLoginOut'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imagePick = Utils.findRequiredViewAsType(source, R.id.image_pick, "field 'imagePick'", ImageView.class);
    target.imageCourier = Utils.findRequiredViewAsType(source, R.id.image_courier, "field 'imageCourier'", ImageView.class);
    target.imageGrayGood = Utils.findRequiredViewAsType(source, R.id.image_grayGood, "field 'imageGrayGood'", ImageView.class);
    target.imageGood = Utils.findRequiredViewAsType(source, R.id.image_good, "field 'imageGood'", ImageView.class);
  }

  /**
   * The target is copied to a local before this.target is cleared, so a second call hits the
   * IllegalStateException. Afterwards every listed fragment field is null, so MeFragment must not
   * touch them once its view is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopInfo = null;
    target.tvUserInfo = null;
    target.tvShopContract = null;
    target.llAction = null;
    target.llShopSet = null;
    target.llSystemSet = null;
    target.llLoginOut = null;
    target.tvName = null;
    target.imageLogo = null;
    target.tvRate = null;
    target.tvAddress = null;
    target.imagePick = null;
    target.imageCourier = null;
    target.imageGrayGood = null;
    target.imageGood = null;
  }
}
