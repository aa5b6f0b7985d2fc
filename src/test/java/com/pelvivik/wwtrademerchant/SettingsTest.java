/*
 * Covers the shop settings, system settings, contact and feedback screens against the seeded
 * server. The shop-settings tests reopen ShopSetActivity through openShopSet, which waits on a
 * caller-chosen loaded field. They then compare the eight status texts and switch states that
 * state() gathers in a fixed order. A save is confirmed by the activity finishing and its toast; a
 * refused save shows a toast and leaves the activity open. The server's request log shows which
 * calls were made and which were not.
 */
package com.pelvivik.wwtrademerchant;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import c.g.a.dialog.MessageDialog;

import com.pelvivik.wwtrademerchant.view.activity.ContactUsActivity;
import com.pelvivik.wwtrademerchant.view.activity.FeedbackActivity;
import com.pelvivik.wwtrademerchant.view.activity.ShopSetActivity;
import com.pelvivik.wwtrademerchant.view.activity.SystemSetActivity;
import com.pelvivik.wwtrademerchant.view.activity.WebViewActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 22–25: shop settings, system settings, contact us, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends Host {

    /** Job 22: the settings load, the toggles change the texts, the saved values come back. */
    @Test
    public void shopSettingsLoadToggleSaveAndReload() {
        logIn(PHONE);
        ShopSetActivity set = openShopSet(s -> s.etPhone.length() > 0);
        // The seeded shop starts with every switch on, an alert value of 10, and the login phone
        // as the SMS number.
        assertEquals(asList("营业中", true, "打开", true, "打开", true, "打开", true), state(set));
        assertEquals(asList("10", PHONE), asList(set.etAlertNum.getText().toString(), set.etPhone.getText().toString()));

        // One click on each switch turns all four off; with alerts off, the alert-value row is
        // hidden.
        for (View s : asList(set.imageSwitchStatus, set.imageSwitchAlert, set.imageSwitchExpress, set.imageSwitchSelfPick)) click(s);
        assertEquals(asList("休息中", false, "关闭", false, "关闭", false, "关闭", false), state(set));
        assertEquals(View.GONE, set.llAlertNum.getVisibility());
        // Turning alerts back on shows the value and SMS rows again, with the value field emptied.
        click(set.imageSwitchAlert);
        assertEquals(asList("打开", View.VISIBLE, View.VISIBLE, ""), asList(set.tvAlert.getText().toString(),
                set.llAlertNum.getVisibility(), set.llSms.getVisibility(), set.etAlertNum.getText().toString()));
        type(set.etAlertNum, "5");
        type(set.etPhone, "13900139000");
        click(set.btnConfirm);
        ShopSetActivity saved = set;
        await("the save", saved::isFinishing);
        assertEquals("商铺设置修改成功", toast());

        // Reopening waits for the saved phone; status, express and pickup stayed off, and alerts
        // are on with value 5.
        set = openShopSet(s -> s.etPhone.getText().toString().equals("13900139000"));
        assertEquals(asList("休息中", false, "打开", true, "关闭", false, "关闭", false), state(set));
        assertEquals("5", set.etAlertNum.getText().toString());
    }

    /** Job 22's rules: with alerts on the value and phone are checked; with alerts off they are not. */
    @Test
    public void shopSettingsSaveChecksAlertFieldsOnlyWhenAlertsAreOn() {
        logIn(PHONE);
        // Each case holds value, phone and expected toast: an empty value, a blank phone, then an
        // eleven-digit number the format check refuses.
        String[][] cases = {{"", PHONE, "预警值不能为空"}, {"5", " ", "接收短信手机号码不能为空"}, {"5", "12345678901", "手机号码格式不正确"}};
        for (String[] c : cases) {
            ShopSetActivity set = openShopSet(s -> s.etPhone.length() > 0);
            type(set.etAlertNum, c[0]);
            type(set.etPhone, c[1]);
            click(set.btnConfirm);
            assertEquals(c[2], toast());
            assertFalse(set.isFinishing());
        }
        server.failNext("/api/shop/settings"); // the settings never loaded: there is nothing to save
        // A failed load shows a MessageDialog, which is dismissed so the confirm click reaches the
        // screen.
        ShopSetActivity unloaded = openShopSet(s -> dialog() instanceof MessageDialog && dialog().isShowing());
        dialog().dismiss();
        click(unloaded.btnConfirm);
        assertFalse(unloaded.isFinishing());
        // No PUT appears in the log, so confirm on an unloaded screen sends nothing.
        assertFalse(server.requestLog().toString().contains("PUT /api/shop/settings"));

        ShopSetActivity set = openShopSet(s -> s.etPhone.length() > 0);
        // With alerts off, the malformed phone is not checked and the save goes through.
        click(set.imageSwitchAlert);
        type(set.etPhone, "bad");
        click(set.btnConfirm);
        await("the save", set::isFinishing);
        set = openShopSet(s -> s.tvStatus.getText().toString().equals("营业中"));
        // Only the alert switch changed from the seeded state, so its text reads 关闭 and the SMS
        // row is hidden.
        assertEquals(asList("营业中", true, "关闭", false, "打开", true, "打开", true), state(set));
        assertEquals(View.GONE, set.llSms.getVisibility());
    }

    /** Job 23: version, cache size and clearing, deletion notice, privacy, contact and feedback pages. */
    @Test
    public void systemSettings() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // Writes 2560 zero bytes into the cache folder: 2560 / 1024 = 2.5, which the screen shows
        // as 2.50KB.
        Files.write(new File(cache, "pictures.tmp").toPath(), new byte[2560]);
        SystemSetActivity sys = launch(SystemSetActivity.class, new Intent());
        assertEquals("1.0.4", sys.tvVersion.getText().toString());
        assertEquals("2.50KB", sys.tvClear.getText().toString());

        click(sys.llClear);
        MessageDialog ask = (MessageDialog) dialog();
        assertEquals("是否确定清理缓存", ask.messageView.getText().toString());
        click(ask.confirmButton);
        assertEquals("0K", sys.tvClear.getText().toString());
        assertFalse(new File(cache, "pictures.tmp").exists());

        click(sys.llDelete);
        // Account deletion only opens a notice dialog that points to customer service.
        assertTrue(((MessageDialog) dialog()).messageView.getText().toString().contains("如需注销账号，请联系客服"));

        click(sys.llPrivacy);
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals("示例商户端隐私保护政策", web.tvTitle.getText().toString());
        assertEquals("https://www.merchant-portal.example/user-agreements/privacy_agreement.html",
                shadowOf(web.webView).getLastLoadedUrl());
        click(sys.llContactUs);
        // Here the contact and feedback entries only need to open their screens; their content is
        // checked in the tests below.
        next(ContactUsActivity.class);
        click(sys.llFeedback);
        next(FeedbackActivity.class);
    }

    /** Job 24: the contact details come from the server. */
    @Test
    public void contactUsShowsTheServersDetails() {
        logIn(PHONE);
        ContactUsActivity c = launch(ContactUsActivity.class, new Intent());
        // Waits on the company field, the first of the five fields filled from the server reply.
        await("the contact details", () -> c.tvCompany.length() > 0);
        assertEquals(asList("杭州示例农贸科技有限公司", "杭州市西湖区文三路88号", "0571-88881234", "310012", "https://www.market.example"),
                asList(c.tvCompany.getText().toString(), c.tvAddress.getText().toString(), c.tvPhone.getText().toString(),
                        c.tvZipCode.getText().toString(), c.tvWebsite.getText().toString()));
    }

    /** Job 25: blank text is refused; text reaches the server, a toast thanks, the screen closes. */
    @Test
    public void feedbackIsSentOnlyWithText() {
        FeedbackActivity f = launch(FeedbackActivity.class, new Intent());
        // Content of two spaces counts as blank, so it is refused and no feedback request is
        // logged.
        type(f.etContent, "  ");
        click(f.btnSubmit);
        assertEquals("请输入反馈内容", toast());
        assertFalse(server.requestLog().toString().contains("/api/feedback"));

        // The leading and trailing spaces are trimmed: the logged POST carries the text without
        // them and got code 200.
        type(f.etContent, " 希望增加批量上架 ");
        click(f.btnSubmit);
        await("the feedback reply", f::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        assertTrue(server.requestLog().toString().contains("POST /api/feedback {content=希望增加批量上架} code 200"));
    }

    /** Opens shop settings afresh (its save button ignores a second press within 3 s). */
    private static ShopSetActivity openShopSet(Predicate<ShopSetActivity> loaded) {
        // Each call launches a new activity and waits until the predicate holds, so each caller
        // chooses which loaded field means ready.
        ShopSetActivity set = launch(ShopSetActivity.class, new Intent());
        await("the settings", () -> loaded.test(set));
        return set;
    }

    private static List<Object> state(ShopSetActivity s) {
        // Eight values in a fixed order: status, alert, express and self-pickup, each as its text
        // followed by its switch's checked state.
        return asList(s.tvStatus.getText().toString(), s.imageSwitchStatus.isChecked(), s.tvAlert.getText().toString(),
                s.imageSwitchAlert.isChecked(), s.tvExpress.getText().toString(), s.imageSwitchExpress.isChecked(),
                s.tvSelfPick.getText().toString(), s.imageSwitchSelfPick.isChecked());
    }
}
