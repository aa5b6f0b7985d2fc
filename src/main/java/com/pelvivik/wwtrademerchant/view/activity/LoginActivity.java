/*
 * Runs a login screen with two modes, password and SMS code, which tv_change switches through
 * isPwd. In password mode the phone and password are validated and sent to login. In SMS mode a
 * code request must succeed first; onSuccess then enables the login button and starts a countdown
 * on tvSendSms, driven by a Timer that posts to a WeakHandler once per second. Either kind of
 * successful login stores the token in MyApplication and opens the home screen. onStop and
 * onRestart pause and resume the countdown, sharing END_TIME, isSendMsg and the timer fields with
 * startTask and stopTask.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;

import app.api.LoginCallback;
import app.api.LoginPresenter;
import app.api.LoginSendSmsCallback;
import app.api.SmsLoginCallback;
import app.net.ApiObserver;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.net.ShopApi;
import app.ui.DebounceClickListener;
import app.ui.WeakHandler;
import app.util.ActivityStack;
import app.util.CommonUtils;
import app.util.ToastUtils;
import app.view.LoginView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvivik.wwtrademerchant.MyApplication;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.base.BaseMvpActivity;
import com.pelvivik.wwtrademerchant.bean.LoginBean;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/view/LoginActivity")
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView, View.OnClickListener {
    @BindView(R.id.btn_login)
    public Button btnLogin;
    @BindView(R.id.et_mobile)
    public EditText etMobile;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.et_sms_code)
    public EditText etSmsCode;
    @BindView(R.id.image_eye)
    public ImageView imageEye;
    @BindView(R.id.linear_code)
    public LinearLayout llCode;
    @BindView(R.id.linear_password)
    public LinearLayout llPassword;
    @BindView(R.id.tv_change)
    public TextView tvChange;
    @BindView(R.id.tv_reset)
    public TextView tvReset;
    @BindView(R.id.tv_send_sms)
    public TextView tvSendSms;
    private LoginPresenter loginPresenter;
    private boolean isOpen = false;
    /**
     * True selects password login; tv_change flips it and shows either llPassword or llCode.
     */
    private boolean isPwd = true;
    /**
     * Set by a successful code request and cleared when the countdown ends or the mode goes back
     * to password. In SMS mode it decides whether login may proceed.
     */
    private boolean isSendMsg = false;
    private TimerTask task;
    private Timer timer;
    /**
     * Non-null only while a countdown is running, and startTask uses null as its test that no
     * countdown is running.
     */
    private WeakHandler looperHandler;
    private final int ONE_TIME = 1000;//ms
    /**
     * The first tick fires at once and lowers 61 to 60, which matches the "60s" text from
     * updateSMSUi; the 61st tick shows 0, and the next one ends the countdown.
     */
    public int END_TIME = 61;//s 用于倒计时的比较

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        loginPresenter = new LoginPresenter();
        loginPresenter.view = this;
    }

    @Override
    public void initClick() {
        btnLogin.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // In SMS mode the button stays disabled until a code is sent, and this check also
                // rejects a click while isSendMsg is still false.
                if (isPwd || isSendMsg) {
                    login();
                } else {
                    ToastUtils.show("请先发送短信验证码");
                }
            }
        });
        tvReset.setOnClickListener(this);
        imageEye.setOnClickListener(this);
        tvChange.setOnClickListener(this);
        tvSendSms.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                sendSms();
            }
        });

        // The field starts masked, which matches the closed-eye state given by isOpen being false.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    private void login() {
        if (TextUtils.isEmpty(etMobile.getText().toString())) {
            ToastUtils.show("手机号码未输入");
            return;
        }
        // Input shorter than 11 characters is rejected before the format check, and
        // CommonUtils.isPhoneNumber decides the rest.
        if (etMobile.getText().toString().length() < 11 || !CommonUtils.isPhoneNumber(etMobile.getText().toString())) {
            ToastUtils.show("手机号码格式不正确");
            return;
        }
        if (isPwd) {
            if (TextUtils.isEmpty(etPassword.getText().toString())) {
                ToastUtils.show("登录密码未输入");
                return;
            }
            // Accepts 6 to 20 characters inclusive, so "12345" (5 characters) and any 21-character
            // entry both stop here.
            if (etPassword.getText().toString().length() < 6 || etPassword.getText().toString().length() > 20) {
                ToastUtils.show("登录密码格式不正确");
                return;
            }
            String phone = etMobile.getText().toString();
            String password = etPassword.getText().toString();
            // While the presenter is detached, no request is made and no message is shown.
            if (loginPresenter.isViewAttached()) {
                ShopApi api = RetrofitClient.getInstance().createShopApi();
                HashMap<String, String> map = new HashMap<>();
                map.put("phone", phone);
                map.put("password", password);
                api.login(map).compose(new SchedulerTransformer()).to(loginPresenter.view.bindAutoDispose())
                        .subscribe(new ApiObserver(ActivityStack.getTopActivity(), loginPresenter.view,
                                new LoginCallback(loginPresenter)));
            }
        } else {
            if (TextUtils.isEmpty(etSmsCode.getText().toString())) {
                ToastUtils.show("短信验证码未输入");
                return;
            }
            String phone = etMobile.getText().toString();
            String smsCode = etSmsCode.getText().toString();
            if (loginPresenter.isViewAttached()) {
                ShopApi api = RetrofitClient.getInstance().createShopApi();
                HashMap<String, String> map = new HashMap<>();
                map.put("phone", phone);
                map.put("sms_code", smsCode);
                // The SMS code is sent exactly as entered; the only check on it is for emptiness.
                api.loginForSms(map).compose(new SchedulerTransformer()).to(loginPresenter.view.bindAutoDispose())
                        .subscribe(new ApiObserver(ActivityStack.getTopActivity(), loginPresenter.view,
                                new SmsLoginCallback(loginPresenter)));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_eye:
                if (isOpen) {
                    isOpen = false;
                    imageEye.setImageDrawable(getResources().getDrawable(R.drawable.icon_eye_close));
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    isOpen = true;
                    imageEye.setImageDrawable(getResources().getDrawable(R.drawable.icon_eye_open));
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.tv_change:
                // Entering SMS mode disables login until onSuccess for "sendSms" enables it again.
                if (isPwd) {
                    isPwd = false;
                    tvChange.setText("切换密码登录");
                    llPassword.setVisibility(View.GONE);
                    llCode.setVisibility(View.VISIBLE);
                    btnLogin.setEnabled(false);
                } else {
                    isPwd = true;
                    tvChange.setText("切换短信登录");
                    llPassword.setVisibility(View.VISIBLE);
                    llCode.setVisibility(View.GONE);
                    btnLogin.setEnabled(true);
                    // Going back to password mode clears isSendMsg and returns the send button to
                    // its idle look.
                    isSendMsg = false;
                    updateSMSUi();
                }
                break;
            case R.id.tv_reset:
                toActivity("/activity/ResetPwdActivity");
                break;
        }
    }

    private void sendSms() {
        if (TextUtils.isEmpty(etMobile.getText().toString())) {
            ToastUtils.show("手机号码未输入");
            return;
        }
        if (etMobile.getText().toString().length() < 11 || !CommonUtils.isPhoneNumber(etMobile.getText().toString())) {
            ToastUtils.show("手机号码格式不正确");
            return;
        }
        String phone = etMobile.getText().toString();
        if (loginPresenter.isViewAttached()) {
            // Runs the same phone checks as login, so no code is requested for a number that fails
            // them.
            RetrofitClient.getInstance().createShopApi().requestSmsCode(phone, "0").compose(new SchedulerTransformer()).to(loginPresenter.view.bindAutoDispose())
                    .subscribe(new ApiObserver(ActivityStack.getTopActivity(), loginPresenter.view,
                            new LoginSendSmsCallback(loginPresenter)));
        }
    }

    @Override
    public void onError(String error) {
        // Failures reported through onError are shown in a dialog.
        showNormalDialog(error, true, false);
    }

    @Override
    public void onSuccess(String response, String mTag) {
        // Password and SMS logins share one success path: the response JSON is parsed into
        // LoginBean, and only its token is kept.
        if ("login".equals(mTag) || "smsLogin".equals(mTag)) {
            LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);

            MyApplication.token = loginBean.getToken();

            // finish removes the login screen, so pressing Back on the home screen does not return
            // here.
            toActivity("/app/HomeActivity");
            finish();
        } else if ("sendSms".equals(mTag)) {
            isSendMsg = true;
            btnLogin.setEnabled(true);
            // Resets the countdown to full and stops any running timer first, because startTask
            // does nothing while looperHandler is still set.
            END_TIME = 61;
            updateSMSUi();
            stopTask();
            startTask();
        }

    }


    @Override
    public void onStop() {
        super.onStop();
        // The countdown stops while the screen is away; onRestart goes on with it.
        stopTask();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Back on the screen, a countdown that onStop ended goes on from where it stopped.
        if (isSendMsg) startTask();
    }

    private void startTask() {
        if (looperHandler == null) {
            // Each tick either lowers END_TIME and shows the new value, or, at zero, ends the
            // countdown by clearing isSendMsg and restoring the send button.
            looperHandler = new WeakHandler(this, new WeakHandler.ResultListener() {
                @Override
                public void resultMessage() {
                    if (END_TIME == 0) {
                        isSendMsg = false;
                        updateSMSUi();
                    } else {
                        END_TIME--;
                        tvSendSms.setText(END_TIME + "s后重新获取");
                    }
                }
            });
            // Only a newly created handler gets a timer, so calling this while a handler exists
            // does not start a second timer.
            timerTask();
        }
    }

    private void stopTask() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }

        if (looperHandler != null) {
            // Passing null drops every pending tick message, so none of them reaches resultMessage
            // after the stop.
            looperHandler.removeCallbacksAndMessages(null);
            looperHandler = null;
        }
    }

    private void timerTask() {
        timer = new Timer();
        // The timer thread keeps the handler it started with; stopTask may null the field.
        final WeakHandler handler = looperHandler;
        task = new TimerTask() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage(0);
                handler.sendMessage(msg);
            }
        };
        // A delay of 0 gives the first tick immediately, followed by one tick every ONE_TIME (1000
        // ms) on the Timer's background thread.
        timer.schedule(task, 0, ONE_TIME);
    }


    private void updateSMSUi() {
        // The "60s" text matches the value the first tick writes, so the label does not jump when
        // counting starts.
        if (isSendMsg) {
            tvSendSms.setEnabled(false);
            tvSendSms.setText("60s后重新获取");
            tvSendSms.setTextColor(getResources().getColor(R.color.text_B3B3B3));
            tvSendSms.setBackground(getResources().getDrawable(R.drawable.shape_code_gray));
        } else {
            tvSendSms.setEnabled(true);
            tvSendSms.setText("发送验证码");
            tvSendSms.setTextColor(getResources().getColor(R.color.colorAccent));
            tvSendSms.setBackground(getResources().getDrawable(R.drawable.shape_code_blue));
        }
    }
}
