/*
 * Runs the user info screen and then the phone change screen against the test server. The info
 * screen must show the seeded user; the change screen must refuse a malformed number and a wrong
 * code, then accept the SMS code and close. After the change, the info screen shows the new phone
 * on resume, and a fresh login with that phone works.
 */
package com.pelvivik.wwtrademerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pelvivik.wwtrademerchant.view.activity.PhoneUpdateActivity;
import com.pelvivik.wwtrademerchant.view.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 19 and 20: user info and the phone change. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends Host {
    /**
     * Eleven digits, the same length as PHONE; the malformed case below drops the last digit.
     */
    private static final String NEW_PHONE = "13900139000";

    @Test
    public void userInfoThenPhoneChangeNeedsTheCodeAndTheNewPhoneLogsIn() {
        logIn(PHONE);
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity info = controller.get();
        await("the user", () -> PHONE.equals(info.tvPhone.getText().toString()));
        assertEquals("张三", info.tvName.getText().toString());
        assertEquals("330102198805061234", info.tvCardNo.getText().toString());

        click(info.btnConfirm);
        ActivityController<PhoneUpdateActivity> screen = nextScreen(PhoneUpdateActivity.class);
        PhoneUpdateActivity update = screen.get();
        // The info screen is paused while the change screen covers it, so the later resume is what
        // must bring in the new phone.
        controller.pause();
        assertFalse(update.btnConfirm.isEnabled());
        // Ten digits, one short of a phone number, so asking for a code must give the format
        // toast.
        type(update.etPhone, "1390013900");
        press(update.tvSendSms);
        assertEquals("手机号码格式不正确", toast());

        type(update.etPhone, NEW_PHONE);
        press(update.tvSendSms);
        await("the code sent", () -> update.btnConfirm.isEnabled());
        assertEquals("下发验证码成功", toast());
        assertFalse(update.tvSendSms.isEnabled());
        // Leaving and returning must not stop the resend countdown started by the send.
        leaveAndReturn(screen, update.tvSendSms);
        String code = server.lastSmsCode(NEW_PHONE);
        // Prefixing a digit makes an entry that differs from the code the server sent, so the
        // change is refused and the screen stays open.
        type(update.etSmsCode, "1" + code);
        press(update.btnConfirm);
        await("the wrong code's refusal", () -> shows("验证码错误"));
        dialog().dismiss();
        assertFalse(update.isFinishing());

        type(update.etSmsCode, code);
        press(update.btnConfirm);
        await("the phone change", update::isFinishing);
        assertEquals("手机号修改成功", toast());
        controller.resume();
        await("the new phone", () -> NEW_PHONE.equals(info.tvPhone.getText().toString()));

        // Clearing the token signs the app out, so the next login has to pass with the new phone
        // and the seed password.
        MyApplication.token = null;
        logIn(NEW_PHONE);
    }

}
