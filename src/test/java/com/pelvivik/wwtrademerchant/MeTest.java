/*
 * Covers the me tab of HomeActivity, the shop-info screen with its logo upload, and the shop
 * contract screen. Each test logs in, launches HomeActivity and finds the MeFragment among its
 * fragments; loaded() waits for the shop name, the sign that the shop request has answered. The
 * home field is shared by meTab and the upload test, which later checks that home is back on top
 * after ShopInfoActivity closes. The upload test reads the request log to learn the uploaded
 * object's URL, saves, then reloads the tab to see the new logo fetched from that URL.
 */
package com.pelvivik.wwtrademerchant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.util.ActivityStack;
import c.g.a.dialog.MessageDialog;
import com.pelvivik.wwtrademerchant.view.activity.HomeActivity;
import com.pelvivik.wwtrademerchant.view.activity.LoginActivity;
import com.pelvivik.wwtrademerchant.view.activity.ShopContractActivity;
import com.pelvivik.wwtrademerchant.view.activity.ShopInfoActivity;
import com.pelvivik.wwtrademerchant.view.activity.ShopSetActivity;
import com.pelvivik.wwtrademerchant.view.activity.SystemSetActivity;
import com.pelvivik.wwtrademerchant.view.activity.UserInfoActivity;
import com.pelvivik.wwtrademerchant.view.fragment.MeFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 17 (me tab), 18 (shop info, new logo) and 21 (contract). */
@RunWith(RobolectricTestRunner.class)
public class MeTest extends Host {

    /**
     * Set by each test that launches home; tab() and the upload test read it.
     */
    private HomeActivity home;

    @Test
    public void meTabShowsTheShopAndItsRowsLeadOnUntilLogout() {
        home = launch(HomeActivity.class, logIn(PHONE));
        // Only the next shop request fails, so the reload after the tab switch succeeds.
        server.failNext("/api/shop"); // the shop has not loaded: its info row has nothing to open yet
        click(home.rbMe);
        // The failed load shows a MessageDialog, which is dismissed before the info row is tried.
        await("the failed load", () -> dialog() instanceof MessageDialog && dialog().isShowing());
        dialog().dismiss();
        click(tab().tvShopInfo);
        // With no shop data, tapping shop info starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Switching to the market tab and back reloads the shop, this time with an answer.
        click(home.rbMarket);
        click(home.rbMe);
        MeFragment me = loaded();
        assertEquals("4.5分", me.tvRate.getText().toString());
        assertEquals("地址：杭州市西湖区文三路88号示例农贸市场A区12号", me.tvAddress.getText().toString());
        assertEquals(View.VISIBLE, me.imagePick.getVisibility());
        assertEquals(View.VISIBLE, me.imageCourier.getVisibility());
        // 4.5 of 5 stars: the coloured layer is cut to 9/10 of the gray one
        assertEquals(me.imageGrayGood.getLayoutParams().width * 9 / 10, ((BitmapDrawable) me.imageGood.getDrawable()).getBitmap().getWidth());
        // The logo arrives after the text fields, so the test waits for its drawable.
        await("the logo", () -> me.imageLogo.getDrawable() != null);

        // Each row must start its own screen, checked in click order.
        click(me.tvUserInfo);
        next(UserInfoActivity.class);
        click(me.llShopSet);
        next(ShopSetActivity.class);
        click(me.llSystemSet);
        next(SystemSetActivity.class);
        // The activity row opens no screen; it only toasts.
        click(me.llAction);
        assertEquals("商铺活动", toast());

        click(me.llLoginOut);
        // Logout asks for confirmation first, and cancelling must start nothing.
        MessageDialog ask = (MessageDialog) dialog();
        assertEquals("是否确定退出登录", ask.messageView.getText().toString());
        click(ask.cancelButton);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(me.llLoginOut);
        // Confirming starts LoginActivity, toasts success and finishes home.
        click(((MessageDialog) dialog()).confirmButton);
        next(LoginActivity.class);
        assertEquals("退出登录成功", toast());
        assertTrue(home.isFinishing());
    }

    @Test
    public void shopInfoUploadsANewLogoFromTheAlbumAndSavesIt() throws Exception {
        System.setProperty("oss.accessKeyId", "test-key");
        System.setProperty("oss.accessKeySecret", "test-secret");
        MeFragment me = meTab();
        click(me.tvShopInfo);
        ActivityController<ShopInfoActivity> screen = nextScreen(ShopInfoActivity.class);
        // The logo row opens the chooser sheet; the recreation that follows must not bring it
        // back.
        click(screen.get().llLogo);
        screen.recreate(); // turned while the sheet shows: the screen comes back without it
        ShopInfoActivity info = screen.get();
        assertNull(info.getSupportFragmentManager().findFragmentByTag("choose"));
        // Every visible text of the recreated screen in layout order, so each shop field is
        // checked at once.
        assertEquals(Arrays.asList("店铺信息", "店铺logo", "店铺名称", "张三鲜蔬店", "店铺编号", "SP0012", "所属市场", "示例农贸市场",
                "经营范围", "蔬菜水果", "店铺位置", "A区", "位置编号", "A-12", "地址", "杭州市西湖区文三路88号示例农贸市场A区12号",
                "店铺电话", "0571-88886666", "经营户", "张三", "经营户电话", PHONE, "保存"), texts(info.getWindow().getDecorView()));

        click(info.llLogo);
        // The tv_two item of the chooser picks from the album, which starts an ACTION_PICK on the
        // media-store images.
        click(dialog().findViewById(R.id.tv_two));
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // A real 64 x 48 PNG is written so the upload has bytes whose count can be matched in the
        // log.
        File picture = new File(info.getCacheDir(), "album.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        byte[] bytes = Files.readAllBytes(picture.toPath());
        // The URL before the upload; the upload counts as done once imageUrl changes.
        String oldUrl = info.imageUrl;
        // the album answers with a content:// uri
        Uri picked = FileProvider.getUriForFile(info, "com.pelvivik.wwtrademerchant.fileProvider", picture);
        // The result is delivered to the activity as if the album had returned it.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        await("the upload", () -> !oldUrl.equals(info.imageUrl));

        // The log must show a PUT of exactly the file's byte count under shop/1/ with a numeric
        // name ending .jpg, answered 200; group 1 captures the key, for example shop/1/123.jpg.
        Matcher put = Pattern.compile("PUT http://oss.test/(shop/1/\\d+\\.jpg) \\(" + bytes.length + " bytes\\) -> 200").matcher(String.join("\n", server.requestLog()));
        assertTrue(put.find());
        String url = "http://oss.test/" + put.group(1);
        assertEquals(url, info.imageUrl);

        // Saving finishes the screen with a success toast.
        click(info.btnSave);
        await("the save", info::isFinishing);
        assertEquals("保存成功", toast());
        assertSame(home, ActivityStack.getTopActivity()); // the next requests' loading shows on home
        // back on the me tab, the reloaded shop's new logo loads from the stand-in
        click(home.rbMarket);
        click(home.rbMe);
        // Both a successful GET of the new URL and a drawable on the logo view are needed.
        await("the new logo", () -> server.requestLog().stream().anyMatch(l -> l.startsWith("GET " + url + " -> 200")) && me.imageLogo.getDrawable() != null);
        // The stored object is read back over HTTP and must equal the PNG written earlier, byte
        // for byte.
        try (InputStream stored = new URL(url).openStream()) {
            assertArrayEquals(bytes, stored.readAllBytes());
        }
    }

    @Test
    public void contractShowsItsFieldsMoneyInYuanAndThePeriod() {
        click(meTab().tvShopContract);
        ShopContractActivity contract = next(ShopContractActivity.class);
        // The fields fill in only after the contract request answers.
        await("the contract", () -> contract.tvContractNo.getText().length() > 0);
        // Money fields read in yuan with two decimals, and the period shows start and end dates.
        assertEquals(Arrays.asList("商户合同", "合同编号", "HT-2023-0012", "市场", "示例农贸市场", "经营户名称", "张三", "经营户电话", PHONE,
                "经营户身份证", "330102198805061234", "店铺名称", "张三鲜蔬店", "店铺位置", "A区", "编号", "A-12", "经营类别", "蔬菜水果",
                "租金（元）", "18000.00", "缴费费用（元）", "4500.00", "缴费类型", "季付", "物业管理费（元）", "360.00", "保证金（元）", "3000.00",
                "签约时间", "2023-02-20", "起始时间", "2023-03-01", "结束时间", "2028-02-29"), texts(contract.getWindow().getDecorView()));
    }

    /** Logs in through LoginActivity, opens home and its me tab, and waits for the shop. */
    private MeFragment meTab() {
        home = launch(HomeActivity.class, logIn(PHONE));
        click(home.rbMe);
        return loaded();
    }

    /**
     * Waits for the shop name, which only the loaded shop supplies.
     */
    private MeFragment loaded() {
        MeFragment tab = tab();
        await("the shop", () -> tab.tvName.getText().toString().equals("张三鲜蔬店"));
        return tab;
    }

    private MeFragment tab() {
        // Fails the test if home has no MeFragment yet.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof MeFragment) return (MeFragment) f;
        throw new AssertionError("no me tab");
    }
}
