/*
 * Shows and edits shop settings: open status, an SMS stock alert with its threshold and phone
 * number, and the delivery and self-pickup options. initView fetches the settings, and onSuccess
 * with "getShopSet" parses them into a ShopSetBean that initData copies into fields and widgets.
 * After that, each switch updates its field through onCheckedChanged. The debounced confirm button
 * runs putShopSet, which checks the alert inputs and sends every field as a string map. A
 * "putShopSet" success shows a toast and closes the screen. The fields are the state that the
 * load, the switches and the save all share.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.base.BaseMvpActivity;
import com.pelvivik.wwtrademerchant.bean.ShopSetBean;
import app.view.ShopView;
import app.ui.DebounceClickListener;
import app.net.ApiObserver;
import app.net.ShopApi;
import app.net.RetrofitClient;
import app.api.ShopSetGetCallback;
import app.api.ShopSetPutCallback;
import app.api.ShopPresenter;
import app.util.ActivityStack;
import app.util.ToastUtils;
import app.util.CommonUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

@Route(path = "/activity/ShopSetActivity")
public class ShopSetActivity extends BaseMvpActivity<ShopPresenter> implements ShopView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.image_back)
    public ImageView imageBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.image_switch_status)
    public Switch imageSwitchStatus;
    @BindView(R.id.tv_alert)
    public TextView tvAlert;
    @BindView(R.id.image_switch_alert)
    public Switch imageSwitchAlert;
    @BindView(R.id.tv_express)
    public TextView tvExpress;
    @BindView(R.id.image_switch_express)
    public Switch imageSwitchExpress;
    @BindView(R.id.tv_self_pick)
    public TextView tvSelfPick;
    @BindView(R.id.image_switch_self_pick)
    public Switch imageSwitchSelfPick;
    @BindView(R.id.ll_alert_num)
    public LinearLayout llAlertNum;
    @BindView(R.id.et_alert_num)
    public EditText etAlertNum;
    @BindView(R.id.ll_sms)
    public LinearLayout llSms;
    @BindView(R.id.et_phone)
    public EditText etPhone;

    /**
     * 1 when the status switch is on and 0 when it is off. The loaded value is copied here as is.
     */
    private int status;

    /**
     * Counts as on when it is "1" or "true". The server value is kept until the switch is toggled,
     * and after that it holds "1" or "0". It stays null until the settings load.
     */
    private String isSendSms;

    /**
     * Delivery and self-pickup flags: 1 means on, 0 means off.
     */
    private int isMethodDelivery;
    private int isMethodSelf;

    /**
     * These two are set only in putShopSet, right before the request, from the inputs or as empty
     * strings.
     */
    private String alertNum;

    private String phone;

    public ShopPresenter mePresenter;

    @Override
    public void initView() {
        tvTitle.setText("商铺设置");
        mePresenter = new ShopPresenter();
        mePresenter.view = this;
        // The settings request goes out only while the presenter has a view. The answer comes back
        // as the "getShopSet" success.
        if (mePresenter.isViewAttached()) {
            RetrofitClient.getInstance().createShopApi().getSettings()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(mePresenter.view.bindAutoDispose())
                    .subscribe(new ApiObserver(ActivityStack.getTopActivity(), mePresenter.view,
                            new ShopSetGetCallback(mePresenter)));
        }
    }

    private void initData(ShopSetBean shopSetBean) {
        // Copying the loaded values into fields makes an unchanged save send back exactly what was
        // loaded.
        status = shopSetBean.status;
        isSendSms = shopSetBean.is_send_sms;
        isMethodDelivery = shopSetBean.is_method_delivery;
        isMethodSelf = shopSetBean.is_method_self;

        // Only 1 counts as open; any other status shows the closed label and an unchecked switch.
        if(shopSetBean.status==1) {
            tvStatus.setText("营业中");
            // setChecked comes before the text updates. A checked-change listener that is already
            // attached clears the alert fields, and the loaded values are still written after
            // that.
            imageSwitchStatus.setChecked(true);
        }else{
            tvStatus.setText("休息中");
            imageSwitchStatus.setChecked(false);
        }

        // Both string forms the code accepts for "on" show the alert inputs filled with the stored
        // threshold and phone number.
        if (shopSetBean.is_send_sms.equals("true") || shopSetBean.is_send_sms.equals("1")) {
            tvAlert.setText("打开");
            imageSwitchAlert.setChecked(true);
            llAlertNum.setVisibility(View.VISIBLE);
            llSms.setVisibility(View.VISIBLE);
            etAlertNum.setText(""+shopSetBean.stock_warning);
            etPhone.setText(""+shopSetBean.phone);
        } else {
            tvAlert.setText("关闭");
            imageSwitchAlert.setChecked(false);
            // With alerts off the inputs are only hidden and keep their text, but putShopSet sends
            // empty strings for them anyway.
            llAlertNum.setVisibility(View.GONE);
            llSms.setVisibility(View.GONE);
        }

        // Delivery and self-pickup follow the same rule: 1 is on and anything else is off.
        if (shopSetBean.is_method_delivery==1) {
            tvExpress.setText("打开");
            imageSwitchExpress.setChecked(true);
        } else {
            tvExpress.setText("关闭");
            imageSwitchExpress.setChecked(false);
        }

        if(shopSetBean.is_method_self==1){
            tvSelfPick.setText("打开");
            imageSwitchSelfPick.setChecked(true);
        }else{
            tvSelfPick.setText("关闭");
            imageSwitchSelfPick.setChecked(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_set;
    }

    @Override
    public void initClick() {
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Saving runs through onDebouncedClick of DebounceClickListener, not through a plain
        // onClick.
        btnConfirm.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                putShopSet();
            }
        });
        // One listener handles all four switches and tells them apart by view id in
        // onCheckedChanged.
        imageSwitchStatus.setOnCheckedChangeListener(this);
        imageSwitchAlert.setOnCheckedChangeListener(this);
        imageSwitchExpress.setOnCheckedChangeListener(this);
        imageSwitchSelfPick.setOnCheckedChangeListener(this);
    }

    private void putShopSet() {
        // The alert value and phone are checked only when SMS alerts are on. Otherwise both are
        // sent as empty strings.
        // Before the settings have loaded there is nothing to send.
        if (isSendSms == null) return;
        if (isSendSms.equals("1") || isSendSms.equals("true")) {
            if (TextUtils.isEmpty(etAlertNum.getText().toString().trim())) {
                ToastUtils.show("预警值不能为空");
                return;
            }
            if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                ToastUtils.show("接收短信手机号码不能为空");
                return;
            }
            // The number needs at least 11 characters and must also pass
            // CommonUtils.isPhoneNumber. Both checks read the untrimmed text, while the trimmed
            // text is what gets sent.
            if (etPhone.getText().toString().length() < 11 || !CommonUtils.isPhoneNumber(etPhone.getText().toString())) {
                ToastUtils.show("手机号码格式不正确");
                return;
            }
            alertNum = etAlertNum.getText().toString().trim();
            phone = etPhone.getText().toString().trim();
        } else {
            alertNum = "";
            phone = "";
        }
        // Like the initial load, the update is sent only while the presenter still has its view.
        if (mePresenter.isViewAttached()) {
            ShopApi apiService = RetrofitClient.getInstance().createShopApi();
            // Every value goes as a string. For example, status 1 becomes "1", and is_send_sms is
            // sent exactly as held, so an untouched "true" from the server stays "true".
            HashMap<String, String> map = new HashMap<>();
            map.put("status", String.valueOf(status));
            map.put("stock_warning", alertNum);
            map.put("is_send_sms", String.valueOf(isSendSms));
            map.put("phone", phone);
            map.put("is_method_delivery", String.valueOf(isMethodDelivery));
            map.put("is_method_self", String.valueOf(isMethodSelf));
            // A successful update comes back as the "putShopSet" success, which closes the screen.
            apiService.updateSettings(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(mePresenter.view.bindAutoDispose())
                    .subscribe(new ApiObserver(ActivityStack.getTopActivity(), mePresenter.view,
                            new ShopSetPutCallback(mePresenter)));
        }
    }

    @Override
    public void onError(String code) {
        showNormalDialog(code, true, false);
    }

    @Override
    public void onSuccess(String data, String tag) {
        // The tag decides the branch: "getShopSet" fills the form and "putShopSet" confirms the
        // save. Other tags are ignored.
        if ("getShopSet".equals(tag)) {
            Gson gson = new Gson();
            ShopSetBean shopSetBean = gson.fromJson(data, ShopSetBean.class);
            initData(shopSetBean);
        } else if ("putShopSet".equals(tag)) {
            ToastUtils.show("商铺设置修改成功");
            finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Each switch changes only its own field and label. Nothing is sent until confirm is
        // pressed.
        switch (compoundButton.getId()) {
            case R.id.image_switch_status:
                if (b) {
                    status = 1;
                    tvStatus.setText("营业中");
                } else {
                    status = 0;
                    tvStatus.setText("休息中");
                }
                break;
            case R.id.image_switch_alert:
                // Turning alerts on empties both inputs, so a threshold and phone number must be
                // typed again before saving will pass the checks.
                if (b) {
                    isSendSms = "1";
                    tvAlert.setText("打开");
                    llAlertNum.setVisibility(View.VISIBLE);
                    llSms.setVisibility(View.VISIBLE);
                    etAlertNum.setText("");
                    etPhone.setText("");
                } else {
                    // Turning alerts off stores "0" and hides the inputs, and the next save then
                    // sends empty strings for the threshold and phone number.
                    isSendSms = "0";
                    tvAlert.setText("关闭");
                    llAlertNum.setVisibility(View.GONE);
                    llSms.setVisibility(View.GONE);
                }
                break;
            case R.id.image_switch_express:
                if (b){
                    isMethodDelivery = 1;
                    tvExpress.setText("打开");
                } else{
                    isMethodDelivery = 0;
                    tvExpress.setText("关闭");
                }
                break;
            case R.id.image_switch_self_pick:
                if (b){
                    isMethodSelf = 1;
                    tvSelfPick.setText("打开");
                } else{
                    isMethodSelf = 0;
                    tvSelfPick.setText("关闭");
                }
                break;
            default:
        }
    }
}
