/*
 * Binds the shop info screen's views into public fields of a ShopInfoActivity and clears them
 * again. The constructor looks up each view by id under the given root, checks its class and
 * stores it in the activity, keeping the activity so that unbind can null every field it set.
 * unbind works once: it clears the stored target first and throws on any later call. The
 * constructor must run after the layout is inflated, because each lookup is required.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivik.wwtrademerchant.R;

public class ShopInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity while bindings are live; null marks them as cleared, which is what unbind
     * checks.
     */
    public ShopInfoActivity target;

    /**
     * Fills the fifteen view fields in one pass, so the activity must not read them before this
     * runs.
     */
    @UiThread
    public ShopInfoActivity_ViewBinding(ShopInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent under source or the view has another
        // class; the quoted text names the field in that error.
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llLogo = Utils.findRequiredViewAsType(source, R.id.ll_logo, "field 'llLogo'", LinearLayout.class);
        target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopNo = Utils.findRequiredViewAsType(source, R.id.tv_shop_no, "field 'tvShopNo'", TextView.class);
        target.tvMarketName = Utils.findRequiredViewAsType(source, R.id.tv_market_name, "field 'tvMarketName'", TextView.class);
        target.tvBusinessScope = Utils.findRequiredViewAsType(source, R.id.tv_business_scope, "field 'tvBusinessScope'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvPositionNo = Utils.findRequiredViewAsType(source, R.id.tv_position_no, "field 'tvPositionNo'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvShopUserName = Utils.findRequiredViewAsType(source, R.id.tv_shop_user_name, "field 'tvShopUserName'", TextView.class);
        target.tvShopUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_user_phone, "field 'tvShopUserPhone'", TextView.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the views are released.
        ShopInfoActivity target = this.target;
        // A second unbind finds null here and fails instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each reference lets the views be collected once the activity lets go of its
        // layout.
        target.imageBack = null;
        target.tvTitle = null;
        target.llLogo = null;
        target.imageLogo = null;
        target.tvShopName = null;
        target.tvShopNo = null;
        target.tvMarketName = null;
        target.tvBusinessScope = null;
        target.tvPosition = null;
        target.tvPositionNo = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.tvShopUserName = null;
        target.tvShopUserPhone = null;
        target.btnSave = null;
    }
}
