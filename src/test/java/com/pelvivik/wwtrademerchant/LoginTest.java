/*
 * Drives the login screen through password login, SMS-code login and the reset-password flow,
 * checking the token left on MyApplication, which activity starts next and what reached the
 * server. Each test launches LoginActivity afresh, types into its fields, presses buttons and then
 * waits on a condition before asserting, because the server's answers arrive asynchronously. The
 * reset test ends by logging in with the new password, so it depends on the server keeping the
 * change made earlier in the same test.
 */
package com.pelvivik.wwtrademerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;


import com.pelvivik.wwtrademerchant.view.activity.HomeActivity;
import com.pelvivik.wwtrademerchant.view.activity.LoginActivity;
import com.pelvivik.wwtrademerchant.view.activity.ResetPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 5, 6, 7: password login, SMS login, reset password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends Host {

    @Test
    public void passwordLoginKeepsTokenAndOpensHome() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // The two input rows must be laid out at the same height before anything is typed.
        assertEquals(login.etPassword.getHeight(), login.etMobile.getHeight());
        type(login.etMobile, PHONE);
        type(login.etPassword, PASSWORD);
        click(login.btnLogin);
        // The activity finishing is the sign that the server accepted the login, so the token is
        // read only after it.
        await("the login", login::isFinishing);
        assertFalse(MyApplication.token.isEmpty());
        // HomeActivity must be the activity started after login.
        next(HomeActivity.class);
    }

    @Test
    public void passwordRulesAsToastsAndWrongPasswordInDialog() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // consecutive cases toast different texts, so a case that toasts nothing is caught
        String[][] cases = {
                {"", PASSWORD, "手机号码未输入"},
                {"1380013800", PASSWORD, "手机号码格式不正确"},
                {PHONE, "abc12", "登录密码格式不正确"},
                {"12800138000", PASSWORD, "手机号码格式不正确"},
                {PHONE, "", "登录密码未输入"},
        };
        // The second row has ten digits and the fourth has eleven but begins with 12, so both must
        // fail the format check, while abc12 is five characters, one short of the six that pass.
        for (String[] c : cases) {
            type(login.etMobile, c[0]);
            type(login.etPassword, c[1]);
            press(login.btnLogin);
            assertEquals(c[0] + " / " + c[1], c[2], toast());
        }
        // None of the refused rows may reach the server: every rule is checked locally first.
        assertTrue(server.requestLog().isEmpty());
        // 6 characters pass the rules and reach the server, which refuses the password
        type(login.etPassword, "abc123");
        press(login.btnLogin);
        // A server refusal appears as shown text in a dialog, not as a toast.
        await("the server's refusal", () -> shows("密码错误"));
        // A refused password leaves no token and keeps the login screen open.
        assertNull(MyApplication.token);
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsLoginWithCountdownAndCode() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // After one toggle the label offers the way back to password login, the code row replaces
        // the password row, and login stays disabled until a code is sent.
        click(login.tvChange);
        assertEquals("切换密码登录", login.tvChange.getText().toString());
        assertEquals(View.VISIBLE, login.llCode.getVisibility());
        assertEquals(View.GONE, login.llPassword.getVisibility());
        assertFalse(login.btnLogin.isEnabled());

        type(login.etMobile, PHONE);
        // Sending a code enables login and disables the send button while its countdown runs.
        press(login.tvSendSms);
        await("the code sent", () -> login.btnLogin.isEnabled());
        assertFalse(login.tvSendSms.isEnabled());
        assertEquals("60s后重新获取", login.tvSendSms.getText().toString());
        // The countdown text drops by one second per tick, from 60s to 59s.
        await("a countdown tick", () -> "59s后重新获取".equals(login.tvSendSms.getText().toString()));
        // the countdown's end (shortened) gives the send button back; a second code restarts it
        login.END_TIME = 1;
        await("the countdown's end", () -> login.tvSendSms.isEnabled());
        assertEquals("发送验证码", login.tvSendSms.getText().toString());
        press(login.tvSendSms);
        await("the second code", () -> !login.tvSendSms.isEnabled());

        // With a code sent but none typed, login is refused locally with a toast.
        press(login.btnLogin);
        assertEquals("短信验证码未输入", toast());
        // The server's last code for this phone; prefixing 1 gives a wrong code that the server
        // must reject.
        String code = server.lastSmsCode(PHONE);
        type(login.etSmsCode, "1" + code);
        press(login.btnLogin);
        await("the wrong code's refusal", () -> shows("验证码错误"));
        // The refusal dialog is closed before the next press.
        dialog().dismiss();
        type(login.etSmsCode, code);
        press(login.btnLogin);
        await("the login", login::isFinishing);
        assertFalse(MyApplication.token.isEmpty());
        next(HomeActivity.class);
    }

    @Test
    public void resetPasswordThenTheNewOneLogsIn() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login.tvReset);
        // The controller is kept so the reset screen can be left and resumed later in the test.
        ActivityController<ResetPwdActivity> screen = nextScreen(ResetPwdActivity.class);
        ResetPwdActivity reset = screen.get();
        // Next stays disabled until a code has been sent.
        assertFalse(reset.btnNext.isEnabled());
        type(reset.etPhone, PHONE);
        press(reset.tvSendSms);
        await("the code sent", () -> reset.btnNext.isEnabled());
        assertEquals("下发验证码成功", toast());
        assertEquals("60s后重新获取", reset.tvSendSms.getText().toString());
        // The screen is left and resumed while the countdown runs, before the code is used.
        leaveAndReturn(screen, reset.tvSendSms);

        String code = server.lastSmsCode(PHONE);
        type(reset.etSmsCode, "1" + code);
        press(reset.btnNext);
        await("the wrong code's refusal", () -> shows("验证码错误"));
        dialog().dismiss();
        // A wrong code keeps the password step hidden.
        assertEquals(View.GONE, reset.llPwdOne.getVisibility());
        type(reset.etSmsCode, code);
        press(reset.btnNext);
        // The correct code swaps the phone step for both password rows.
        await("the password step", () -> reset.llPwdOne.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, reset.llPhone.getVisibility());
        assertEquals(View.VISIBLE, reset.llPwdTwo.getVisibility());

        // Two different passwords are refused locally with a toast.
        type(reset.etPwdOne, "newpass99");
        type(reset.etPwdTwo, "newpass98");
        press(reset.btnConfirm);
        assertEquals("两次密码输入不一致", toast());
        type(reset.etPwdTwo, "newpass99");
        press(reset.btnConfirm);
        await("the reset", reset::isFinishing);
        assertEquals("密码重置成功", toast());

        // The new password must log in, showing that the server stored it.
        LoginActivity again = next(LoginActivity.class);
        type(again.etMobile, PHONE);
        type(again.etPassword, "newpass99");
        click(again.btnLogin);
        await("the login with the new password", again::isFinishing);
        next(HomeActivity.class);
    }

}
