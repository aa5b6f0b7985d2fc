/*
 * Shows the contact details that the shop API returns. initView builds a ShopPresenter pointing at
 * this activity and, while it is attached, starts the request through ApiObserver with a
 * ContactCallback. onSuccess parses the "contact" reply into ContactUsBean and fills the five text
 * views. onError shows the text in the base class's dialog.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.api.ContactCallback;
import app.api.ShopPresenter;
import app.net.ApiObserver;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.util.ActivityStack;
import app.view.ShopView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.base.BaseMvpActivity;
import com.pelvivik.wwtrademerchant.bean.ContactUsBean;

/**
 * 联系我们
 */
@Route(path = "/activity/ContactUsActivity")
public class ContactUsActivity extends BaseMvpActivity<ShopPresenter> implements ShopView {

    /**
     * Created in initView rather than supplied by the base class; its view field points back to
     * this activity.
     */
    public ShopPresenter mePresenter;

    @BindView(R.id.image_back)
    public ImageView imageBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * 公司名称
     */
    @BindView(R.id.tv_company)
    public TextView tvCompany;
    /**
     * 地址
     */
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    /**
     * 电话
     */
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    /**
     * 邮编
     */
    @BindView(R.id.tv_zip_code)
    public TextView tvZipCode;
    /**
     * 网址
     */
    @BindView(R.id.tv_website)
    public TextView tvWebsite;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initView() {
        tvTitle.setText("联系我们");

        // The presenter gets its view before the request so that isViewAttached passes and
        // bindAutoDispose ties the call to this screen.
        mePresenter = new ShopPresenter();
        mePresenter.view = this;
        if (mePresenter.isViewAttached()) {
            // 请求联系方式, 结果以 "contact" 回调 onSuccess
            RetrofitClient.getInstance().createShopApi().getContactUs().compose(new SchedulerTransformer())
                    .to(mePresenter.view.bindAutoDispose())
                    .subscribe(new ApiObserver(ActivityStack.getTopActivity(), mePresenter.view,
                            new ContactCallback(mePresenter)));
        }
    }

    @Override
    public void initClick() {
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactUsActivity.this.finish();
            }
        });
    }

    @Override
    public void onError(String errMessage) {
        // The message goes to the base class's dialog and nothing on screen is changed.
        showNormalDialog(errMessage, true, false);
    }

    @Override
    public void onSuccess(String result, String type) {
        // Replies with any other tag are ignored and leave the fields as they were.
        if ("contact".equals(type)) {
            // Gson returns null for a null or empty result, and the setText calls below would then
            // throw.
            ContactUsBean bean = new Gson().fromJson(result, ContactUsBean.class);
            tvCompany.setText(bean.getCompany());
            tvAddress.setText(bean.getAddress());
            tvPhone.setText(bean.getPhone());
            tvZipCode.setText(bean.getZip_code());
            tvWebsite.setText(bean.getWebsite());
        }
    }
}
