/*
 * Resets a forgotten password in two steps shown within one activity. In the first step, sending a
 * code enables next and starts a 60-second countdown on the send label, and next asks the server
 * to check the phone and code. When the check succeeds, updateUI saves phone and code, hides the
 * first step, and shows two password fields with confirm. Confirm validates the passwords and
 * sends phone, password and code in a reset request; success clears the stored shop id and opens
 * the login route. Server replies come back through onSuccess with a step flag, or through
 * onError.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.api.PwdPresenter;
import app.api.PwdResetCallback;
import app.api.PwdSendSmsCallback;
import app.api.PwdSignSmsCallback;
import app.net.ApiObserver;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.net.ShopApi;
import app.util.ActivityStack;
import app.util.CommonUtils;
import app.util.ToastUtils;
import app.ui.DebounceClickListener;
import app.ui.WeakHandler;
import app.view.PwdView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvivik.wwtrademerchant.MyApplication;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.base.BaseMvpActivity;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/activity/ResetPwdActivity") //忘记密码
public class ResetPwdActivity extends BaseMvpActivity<PwdPresenter> implements View.OnClickListener, PwdView {
    @BindView(R.id.image_back)
    public ImageView imageBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_sms_code)
    public EditText etSmsCode;
    @BindView(R.id.tv_send_sms)
    public TextView tvSendSms;
    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;
    @BindView(R.id.ll_code)
    public LinearLayout llCode;
    @BindView(R.id.ll_pwd_one)
    public LinearLayout llPwdOne;
    @BindView(R.id.et_pwd_one)
    public EditText etPwdOne;
    @BindView(R.id.ll_pwd_two)
    public LinearLayout llPwdTwo;
    @BindView(R.id.et_pwd_two)
    public EditText etPwdTwo;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    @BindView(R.id.btn_next)
    public Button btnNext;

    private PwdPresenter resetPresenter;
    /**
     * Phone and code captured by updateUI once the code has been verified; resetPwd sends these,
     * not the current field text.
     */
    private String phone, sms_code;
    private Timer timer;
    private TimerTask task;
    private WeakHandler looperHandler;
    private final int ONE_TIME = 1000;
    /**
     * Countdown value on the send label. It is reset to 61 on each successful send, and the
     * immediate first tick lowers it to 60.
     */
    public int END_TIME = 61;
    /**
     * True from a successful send until the countdown ends; it drives the send label's look and
     * whether onRestart resumes counting.
     */
    private boolean isSendMsg = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initView() {
        tvTitle.setText("忘记密码");

        resetPresenter = new PwdPresenter();
        // The presenter reports back through view, so it must point at this activity before any
        // request is made.
        resetPresenter.view = this;
    }

    //开始验证码倒计时
    private void startTask() {
        // Starts only when no handler exists, so repeated calls without stopTask do not add
        // timers.
        if (looperHandler == null) {
            looperHandler = new WeakHandler(this, new WeakHandler.ResultListener() {
                @Override
                public void resultMessage() {
                    // Example: starting from 61, the ticks from 0 s to 60 s show 60 down to 0. The
                    // tick at 61 s finds zero and makes the send label usable again.
                    if (END_TIME == 0) {
                        isSendMsg = false;
                        updateSMSUi();
                    } else {
                        END_TIME = END_TIME - 1;
                        tvSendSms.setText(END_TIME + "s后重新获取");
                    }
                }
            });
            timerTask();
        }
    }

    //停止定时任务
    private void stopTask() {
        // Cancels scheduling first, then removes ticks already queued on the handler so none
        // arrive after stopping.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }

        if (null != task) {
            task.cancel();
            task = null;
        }

        if (null != looperHandler) {
            looperHandler.removeCallbacksAndMessages(null);
            looperHandler = null;
        }
    }

    private void timerTask() {
        timer = new Timer();  //实例化Timer类
        // The timer thread keeps the handler it started with; stopTask may null the field.
        final WeakHandler handler = looperHandler;
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = handler.obtainMessage(0);
                handler.sendMessage(message);
            }
        };
        // Runs at once and then every ONE_TIME milliseconds.
        timer.schedule(task, 0, ONE_TIME);
    }

    /**
     * Shows the disabled grey waiting look while a code is pending, and the enabled blue ready
     * look otherwise.
     */
    private void updateSMSUi() {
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

    @Override
    public void initClick() {
        imageBack.setOnClickListener(this);

        tvSendSms.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                sendSms();
            }
        });

        btnNext.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                signSms();
            }
        });
        // Next stays disabled until a code has been sent; onSuccess enables it.
        btnNext.setEnabled(false);

        // updateUI makes confirm visible once the code is verified.
        btnConfirm.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                resetPwd();
            }
        });
    }

    //发送短信
    private void sendSms() {
        // Rejects an empty value, fewer than 11 characters, or a value that
        // CommonUtils.isPhoneNumber refuses, each with its own toast, before any request.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.show("手机号码未输入");
        } else if (etPhone.getText().toString().length() < 11 || !CommonUtils.isPhoneNumber(etPhone.getText().toString())) {
            ToastUtils.show("手机号码格式不正确");
        } else {
            String phoneText = etPhone.getText().toString();
            // Sends only while the presenter still has its view. The reply is tied to the view's
            // lifecycle and passed to PwdSendSmsCallback through ApiObserver.
            if (resetPresenter.isViewAttached()) {
                RetrofitClient.getInstance().createShopApi().requestSmsCode(phoneText, "0").compose(new SchedulerTransformer())
                        .to(resetPresenter.view.bindAutoDispose())
                        .subscribe(new ApiObserver(ActivityStack.getTopActivity(), resetPresenter.view, new PwdSendSmsCallback(resetPresenter)));
            }
        }
    }

    //手机验证码验证接口
    private void signSms() {
        // Repeats the phone checks on untrimmed text, then requires a code before asking the
        // server to check it.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.show("手机号码未输入");
        } else if (etPhone.getText().toString().length() < 11 || !CommonUtils.isPhoneNumber(etPhone.getText().toString())) {
            ToastUtils.show("手机号码格式不正确");
        } else {
            if (TextUtils.isEmpty(etSmsCode.getText().toString())) {
                ToastUtils.show("短信验证码未输入");
            } else {
                String phoneText = etPhone.getText().toString();
                String codeText = etSmsCode.getText().toString();
                if (resetPresenter.isViewAttached()) {
                    RetrofitClient.getInstance().createShopApi().checkSmsCodeValid(phoneText, codeText).compose(new SchedulerTransformer())
                            .to(resetPresenter.view.bindAutoDispose())
                            .subscribe(new ApiObserver(ActivityStack.getTopActivity(), resetPresenter.view, new PwdSignSmsCallback(resetPresenter)));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back://返回
                finish();
                break;
        }
    }

    //重置密码
    private void resetPwd() {
        // Each password must be 6 to 20 characters and both must match. For example, 'abc12' fails
        // the length check, and 'abc123' against 'abc124' fails the match.
        if (TextUtils.isEmpty(etPwdOne.getText().toString())) {
            ToastUtils.show("密码未输入");
        } else if (etPwdOne.getText().toString().length() < 6 || etPwdOne.getText().toString().length() > 20) {
            ToastUtils.show("密码格式不正确");
        } else if (TextUtils.isEmpty(etPwdTwo.getText().toString())) {
            ToastUtils.show("密码未输入");
        } else if (etPwdTwo.getText().toString().length() < 6 || etPwdTwo.getText().toString().length() > 20) {
            ToastUtils.show("密码格式不正确");
        } else if (!etPwdOne.getText().toString().equals(etPwdTwo.getText().toString())) {
            ToastUtils.show("两次密码输入不一致");
        } else {
            String password = etPwdOne.getText().toString();
            if (resetPresenter.isViewAttached()) {
                ShopApi api = RetrofitClient.getInstance().createShopApi();
                HashMap<String, String> map = new HashMap<>();
                // phone and sms_code come from updateUI, so this relies on the signSms step having
                // succeeded.
                map.put("phone", phone);
                map.put("password", password);
                map.put("sms_code", sms_code);
                api.resetPasswordForSms(map).compose(new SchedulerTransformer())
                        .to(resetPresenter.view.bindAutoDispose())
                        .subscribe(new ApiObserver(ActivityStack.getTopActivity(), resetPresenter.view, new PwdResetCallback(resetPresenter)));
            }
        }
    }


    @Override
    public void onError(String error) {
        // A failure in any step shows a dialog and leaves the current step and its inputs in
        // place.
        showNormalDialog(error, true, false);
    }

    @Override
    public void onSuccess(String data, String flag) {
        // Dispatches on the step flag; other flags are ignored.
        if ("sendSms".equals(flag)) {
            isSendMsg = true;
            btnNext.setEnabled(true);
            END_TIME = 61;
            updateSMSUi();
            // Clears any running countdown first, so a resend restarts from 61 with a single
            // timer.
            stopTask();
            startTask();
            ToastUtils.show("下发验证码成功");
        } else if ("signSms".equals(flag)) {
            updateUI();
        } else if ("resetPwd".equals(flag)) {//重置成功
            ToastUtils.show("密码重置成功");
            // After a password reset, the stored shop id is cleared before the login route opens
            // and this screen closes.
            MyApplication.ShopId = "";
            toActivity("/view/LoginActivity");
            finish();
        }
    }

    private void updateUI() {
        // Saved here at verification time, so later edits to these fields do not reach resetPwd.
        phone = etPhone.getText().toString();
        sms_code = etSmsCode.getText().toString();

        // Swaps the phone-and-code step for the password step within the same screen.
        llPhone.setVisibility(View.GONE);
        llCode.setVisibility(View.GONE);
        btnNext.setVisibility(View.GONE);
        llPwdOne.setVisibility(View.VISIBLE);
        llPwdTwo.setVisibility(View.VISIBLE);
        btnConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends the countdown once the screen is no longer visible; onRestart goes on with it.
        stopTask();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Back on the screen, a countdown that onStop ended goes on from where it stopped.
        if (isSendMsg) startTask();
    }

}
