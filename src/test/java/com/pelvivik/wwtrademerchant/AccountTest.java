package com.pelvivik.wwtrademerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.ui.DebounceClickListener;
import c.g.a.dialog.MessageDialog;

import com.pelvivik.wwtrademerchant.view.activity.HomeActivity;
import com.pelvivik.wwtrademerchant.view.activity.LoginActivity;
import com.pelvivik.wwtrademerchant.view.activity.PhoneUpdateActivity;
import com.pelvivik.wwtrademerchant.view.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 19 and 20: user info and the phone change. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends Host {
    private static final String NEW_PHONE = "13900139000";

    @Test
    public void userInfoFromServerAndNewPhoneOnReturn() {
        logIn(PHONE);
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity info = controller.get();
        await("the user", () -> PHONE.equals(info.tvPhone.getText().toString()));
        assertEquals("张三", info.tvName.getText().toString());
        assertEquals("330102198805061234", info.tvCardNo.getText().toString());

        click(info.btnConfirm);
        PhoneUpdateActivity update = next(PhoneUpdateActivity.class);
        controller.pause();
        type(update.etPhone, NEW_PHONE);
        press(update.tvSendSms);
        await("the code sent", () -> update.btnConfirm.isEnabled());
        type(update.etSmsCode, server.lastSmsCode(NEW_PHONE));
        press(update.btnConfirm);
        await("the phone change", update::isFinishing);
        controller.resume();
        await("the new phone", () -> NEW_PHONE.equals(info.tvPhone.getText().toString()));
    }

    @Test
    public void phoneChangeNeedsTheCodeAndTheNewPhoneLogsIn() {
        logIn(PHONE);
        PhoneUpdateActivity update = launch(PhoneUpdateActivity.class, new Intent());
        assertFalse(update.btnConfirm.isEnabled());
        type(update.etPhone, "1390013900");
        press(update.tvSendSms);
        assertEquals("手机号码格式不正确", toast());

        type(update.etPhone, NEW_PHONE);
        press(update.tvSendSms);
        await("the code sent", () -> update.btnConfirm.isEnabled());
        assertEquals("下发验证码成功", toast());
        assertFalse(update.tvSendSms.isEnabled());
        String code = server.lastSmsCode(NEW_PHONE);
        type(update.etSmsCode, "1" + code);
        press(update.btnConfirm);
        await("the wrong code's refusal", () -> shows("验证码错误"));
        dialog().dismiss();
        assertFalse(update.isFinishing());

        type(update.etSmsCode, code);
        press(update.btnConfirm);
        await("the phone change", update::isFinishing);
        assertEquals("手机号修改成功", toast());

        MyApplication.token = null;
        logIn(NEW_PHONE);
    }

    /** Logs in through the login screen with the seed password. */
    private void logIn(String phone) {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login.etMobile, phone);
        type(login.etPassword, PASSWORD);
        click(login.btnLogin);
        await("the login of " + phone, login::isFinishing);
        idle();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    private static void press(View view) {
        View.OnClickListener listener = shadowOf(view).getOnClickListener();
        if (listener instanceof DebounceClickListener) ((DebounceClickListener) listener).lastClickTime = 0;
        click(view);
    }

    private static boolean shows(String message) {
        Dialog d = dialog();
        return d instanceof MessageDialog && d.isShowing()
                && message.equals(((MessageDialog) d).messageView.getText().toString());
    }
}
