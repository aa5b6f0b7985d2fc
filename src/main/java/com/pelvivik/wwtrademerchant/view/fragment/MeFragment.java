/*
 * Drives the profile tab: it asks ShopPresenter for the shop each time the fragment resumes or is
 * unhidden, and the presenter answers through onSuccess or onError. A successful response tagged
 * 'shop' is parsed with Gson into shopInfoBean. initData then renders it as name, logo, address, a
 * star rating drawn by cropping a bitmap, and pickup and courier badges. The same bean is what the
 * shop-info link hands to the next screen. Menu rows and text links share one click listener that
 * maps each view id to a toast, a confirmation dialog or a route.
 */
package com.pelvivik.wwtrademerchant.view.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import app.api.ShopPresenter;
import app.util.ToastUtils;
import app.util.CommonUtils;
import app.ui.DialogCallback;
import app.view.ShopView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.base.BaseMvpFragment;
import com.pelvivik.wwtrademerchant.bean.ShopInfoBean;

/**
 * "Me" tab that shows the loaded shop's profile and routes menu taps. ShopPresenter reports back
 * through the ShopView methods below.
 */
public class MeFragment extends BaseMvpFragment<ShopPresenter> implements ShopView, View.OnClickListener {
    /**
     * Created in initView. The lifecycle callbacks below call loadShop on it, so initView has to
     * have run before onResume or onHiddenChanged.
     */
    private ShopPresenter mePresenter;
    @BindView(R.id.tv_shopInfo)
    public TextView tvShopInfo;
    @BindView(R.id.tv_userInfo)
    public TextView tvUserInfo;
    @BindView(R.id.tv_shopContract)
    public TextView tvShopContract;
    @BindView(R.id.ll_action)
    public LinearLayout llAction;
    @BindView(R.id.ll_shopSet)
    public LinearLayout llShopSet;
    @BindView(R.id.ll_systemSet)
    public LinearLayout llSystemSet;
    @BindView(R.id.ll_loginOut)
    public LinearLayout llLoginOut;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_rate)
    public TextView tvRate;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.image_logo)
    public ImageView imageLogo;
    @BindView(R.id.image_pick)
    public ImageView imagePick;
    @BindView(R.id.image_courier)
    public ImageView imageCourier;
    @BindView(R.id.image_grayGood)
    public ImageView imageGrayGood;
    @BindView(R.id.image_good)
    public ImageView imageGood;
    /**
     * The latest parsed response. It stays null until the first successful 'shop' load and is
     * replaced wholesale on each later load.
     */
    private ShopInfoBean shopInfoBean;

    @Override
    public void initView(View view) {
        // Setting view is what lets the presenter call back onSuccess and onError on this
        // fragment.
        mePresenter = new ShopPresenter();
        mePresenter.view = this;
        initClick();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // A fragment shown again through a hide/show transaction gets this callback rather than a
        // new onResume. Reloading here keeps the data current when the tab becomes visible.
        super.onHiddenChanged(hidden);
        if (!hidden)
            mePresenter.loadShop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from any screen opened by the menu shows fresh
        // shop data.
        mePresenter.loadShop();
    }

    /**
     * Registers this fragment as the listener for the seven tappable views, and onClick tells them
     * apart by id. The logo, rating and badge views get no listener.
     */
    public void initClick() {
        tvShopInfo.setOnClickListener(this);
        tvUserInfo.setOnClickListener(this);
        tvShopContract.setOnClickListener(this);
        llAction.setOnClickListener(this);
        llShopSet.setOnClickListener(this);
        llSystemSet.setOnClickListener(this);
        llLoginOut.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_action:
                ToastUtils.show("商铺活动");
                break;
            case R.id.ll_loginOut:
                // Confirming navigates to the login route and then finishes the host activity, so
                // Back does not return here. Cancelling leaves everything as it was.
                showNormalDialog("是否确定退出登录", false, new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        toActivity("/view/LoginActivity");
                        ToastUtils.show("退出登录成功");
                        getActivity().finish();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.ll_shopSet:
                toActivity("/activity/ShopSetActivity");
                break;
            case R.id.ll_systemSet:
                toActivity("/activity/SystemSetActivity");
                break;
            case R.id.tv_shopContract:
                toActivity("/activity/ShopContractActivity");
                break;
            case R.id.tv_shopInfo:
                // Passes the shop under the key "shop". shopInfoBean is assigned only in
                // onSuccess: before a load has completed the tap does nothing.
                if (shopInfoBean == null) break;
                ARouter.getInstance().build("/activity/ShopInfoActivity").withObject("shop", shopInfoBean.getShop()).navigation();
                break;
            case R.id.tv_userInfo:
                toActivity("/activity/UserInfoActivity");
                break;
        }
    }

    @Override
    public void onSuccess(String data, String params) {
        // Only responses tagged 'shop' are handled. Any other tag is ignored and leaves the
        // current bean and views unchanged.
        if ("shop".equals(params)) {
            // Each response is parsed into a new bean that replaces the previous one before
            // rendering.
            shopInfoBean = new Gson().fromJson(data, ShopInfoBean.class);
            initData();
        }
    }

    /**
     * Requires shopInfoBean to be non-null, which onSuccess ensures by assigning it just before
     * the call. A response without a shop object leaves the view contents from the last load in
     * place and shows an error dialog instead.
     */
    private void initData() {
        if (shopInfoBean.getShop() != null) {
            tvName.setText(shopInfoBean.getShop().getShop_name());
            CommonUtils.loadImage(getActivity(), 20, shopInfoBean.getShop().getLogo_url(), imageLogo);
            Context activity = getActivity();
            // getStars must be a numeric string. parseDouble throws for anything else, after the
            // name and logo are set but before the rating, address and badges are updated.
            double stars = Double.parseDouble(shopInfoBean.getShop().getStars());
            // The gray star view's layout width and height, in pixels, define the size of a full
            // five-star row. They must be fixed sizes, and the decoded drawable must be at least
            // that large for the crop to succeed.
            ViewGroup.LayoutParams layoutParams = imageGrayGood.getLayoutParams();
            int width = layoutParams.width;
            int height = layoutParams.height;
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.image_star_good);
            // crop the star image to the rating out of 5
            if (stars > 0.0) {
                // Example: a width of 200 and stars of 3.5 give (int)(200 * 3.5 / 5.0) = 140, so
                // the left 140 pixels of the colored stars are shown over the gray row.
                imageGood.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, (int) (width * stars / 5.0), height));
                imageGood.setVisibility(View.VISIBLE);
            } else {
                imageGood.setVisibility(View.GONE);
            }
            // Shows the raw stars string from the response rather than the parsed double, so the
            // number keeps whatever formatting the response used.
            tvRate.setText(shopInfoBean.getShop().getStars() + "分");
            tvAddress.setText("地址：" + shopInfoBean.getShop().getAddress());
            // Only the value 1 shows the pickup badge, and any other value hides it. The courier
            // badge below follows the same rule.
            if (shopInfoBean.getShop().is_self_mention() == 1)
                imagePick.setVisibility(View.VISIBLE);
            else imagePick.setVisibility(View.GONE);
            if (shopInfoBean.getShop().is_express() == 1)
                imageCourier.setVisibility(View.VISIBLE);
            else imageCourier.setVisibility(View.GONE);
        } else {
            showNormalDialog("数据异常", true, true);
        }
    }

    @Override
    public void onError(String errorMsg) {
        // Displays the presenter's error text. shopInfoBean and the views keep the result of the
        // last successful load.
        showNormalDialog(errorMsg, true, false);
    }
}
