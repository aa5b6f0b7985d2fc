/*
 * Profile screen that reloads the user's name, phone and card number whenever it returns to the
 * foreground. initView creates a ShopPresenter and points its view at this activity. onResume, if
 * that presenter reports the view attached, requests the user from the shop API and subscribes an
 * ApiObserver built with a UserInfoGetCallback. onSuccess parses results tagged "userInfoGet" as
 * LoginBean into the text views, while a "userInfoUpdate" result shows a toast and closes the
 * screen. The button opens the phone-update route.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import app.view.ShopView;
import app.api.ShopPresenter;
import app.api.UserInfoGetCallback;
import app.net.ApiObserver;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.util.ActivityStack;
import app.util.ToastUtils;
import app.ui.DebounceClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.base.BaseMvpActivity;
import com.pelvivik.wwtrademerchant.bean.LoginBean;

/**
 * 个人信息
 */
@Route(path = "/activity/UserInfoActivity")
public class UserInfoActivity extends BaseMvpActivity<ShopPresenter> implements ShopView, View.OnClickListener {
    @BindView(R.id.imageBack)
    public ImageView imageBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.tvCardNo)
    public TextView tvCardNo;

    @BindView(R.id.btnConfirm)
    public Button btnConfirm;
    /**
     * Presenter created in initView. onResume dereferences it, so initView must have run before
     * the first onResume or the call hits null.
     */
    public ShopPresenter mePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initClick() {
        imageBack.setOnClickListener(this);
        btnConfirm.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                toActivity("/activity/PhoneUpdateActivity");
            }
        });
    }

    @Override
    public void initView() {
        tvTitle.setText("个人信息");
        mePresenter = new ShopPresenter();
        mePresenter.view = this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String result, String type) {
        if ("userInfoGet".equals(type)) {
            // JSON keys map onto LoginBean fields, and any key absent from result leaves that
            // field at its default.
            LoginBean userInfoBean = new Gson().fromJson(result, LoginBean.class);
            tvName.setText(userInfoBean.getTrue_name());
            tvPhone.setText(userInfoBean.getPhone());
            tvCardNo.setText(userInfoBean.getCard_no());
        } else if ("userInfoUpdate".equals(type)) {
            ToastUtils.show("更新个人信息成功");
            finish();
        }
    }

    @Override
    public void onError(String msg) {
        showNormalDialog(msg, true, false);
    }

    /**
     * 每次回到页面时重新加载个人信息
     */
    @Override
    public void onResume() {
        super.onResume();
        // Requesting here rather than in initView refreshes the data each time the screen resumes,
        // including after returning from the phone-update screen.
        if (mePresenter.isViewAttached()) {
            RetrofitClient.getInstance().createShopApi().getUser().compose(new SchedulerTransformer())
                    .to(mePresenter.view.bindAutoDispose())
                    .subscribe(new ApiObserver(ActivityStack.getTopActivity(), mePresenter.view, new UserInfoGetCallback(mePresenter)));
        }
    }
}
