/*
 * Tests the start path: privacy consent, version check with its countdown, app update with storage
 * permission and download, and the guide. splash() launches StartActivity from the manifest's
 * launcher intent and keeps each controller. leave() can then pause and stop every splash after
 * the test. launchedBefore() writes the preference that makes a launch count as a later one, so
 * those tests get no consent dialog. Server-side effects are checked through logged(), which
 * matches request-log lines by prefix.
 */
package com.pelvivik.wwtrademerchant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.util.PrefsUtils;
import c.g.a.dialog.MessageDialog;
import c.g.a.dialog.PrivacyDialog;

import com.pelvivik.wwtrademerchant.view.activity.GuideActivity;
import com.pelvivik.wwtrademerchant.view.activity.LoginActivity;
import com.pelvivik.wwtrademerchant.view.activity.StartActivity;
import com.pelvivik.wwtrademerchant.view.activity.WebViewActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 1-4: consent, version check and splash, app update, guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends Host {
    /**
     * The one permission the update path requests, as an array because requestPermissions reports
     * arrays and onRequestPermissionsResult takes them.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Every splash started in the current test, so leave() can stop each one.
     */
    private final List<ActivityController<StartActivity>> starts = new ArrayList<>();

    /** The app as Android starts it: MyApplication, then the manifest's launcher activity. */
    private ActivityController<StartActivity> splash() {
        assertTrue(app() instanceof MyApplication);
        Intent main = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(StartActivity.class.getName(), main.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its dialog and timer are
        // live on return.
        ActivityController<StartActivity> c = Robolectric.buildActivity(StartActivity.class, main).setup();
        starts.add(c);
        return c;
    }

    /** Android stops a splash once it is left, which cancels its countdown timer. */
    @After
    public void leave() {
        for (ActivityController<StartActivity> c : starts) c.pause().stop();
    }

    /** A later launch: the guide was seen once. */
    private static void launchedBefore() {
        // Mode 0 is private; commit writes at once, so the splash launched next reads the value.
        app().getSharedPreferences("share_data", 0).edit().putBoolean("launcherStatus", false).commit();
    }

    private boolean logged(String prefix) {
        // Log lines begin with the method and path, so a prefix match checks both, and a longer
        // prefix can also check the body and code.
        return server.requestLog().stream().anyMatch(l -> l.startsWith(prefix));
    }

    @Test
    public void firstLaunchConsentLinksCancelAndAgree() {
        ActivityController<StartActivity> c = splash();
        PrivacyDialog privacy = (PrivacyDialog) dialog();
        assertTrue(privacy.isShowing());
        // For each link: the span's text, the expected ending of the web page's title, and the
        // expected ending of its URL.
        String[][] links = {{"《用户服务协议》", "用户服务协议", "_service_agreement.html"}, {"《隐私保护政策》", "隐私保护政策", "_private_agreement.html"}};
        for (String[] link : links) {
            Spanned text = (Spanned) privacy.policyText.getText();
            // The span is found at the link's first character and must cover exactly the bracketed
            // title.
            int at = text.toString().indexOf(link[0]);
            ClickableSpan span = text.getSpans(at, at + 1, ClickableSpan.class)[0];
            assertEquals(link[0], text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
            span.onClick(privacy.policyText);
            WebViewActivity web = next(WebViewActivity.class);
            assertTrue(web.tvTitle.getText().toString().endsWith(link[1]));
            assertTrue(shadowOf(web.webView).getLastLoadedUrl().endsWith(link[2]));
            click(web.imageBack);
            assertTrue(web.isFinishing());
            c.pause().resume(); // back on the splash: the consent is asked again
            assertTrue(privacy.isShowing());
        }
        // Cancelling the consent finishes the splash before any version request is made.
        click(privacy.cancelView);
        assertTrue(c.get().isFinishing());
        assertFalse(logged("GET /api/app-version"));

        StartActivity start = splash().get();
        // Agreeing starts the version check for app_id 4; the countdown then reads 跳过 followed by
        // one digit and s.
        click(((PrivacyDialog) dialog()).okView);
        await("the version check", () -> logged("GET /api/app-version?app_id=4 code 200")
                && start.goMain.getText().toString().matches("跳过\\ds"));
        click(start.goMain); // skip at once: first run goes to the guide
        assertTrue(start.isFinishing());
        next(GuideActivity.class);
    }

    @Test
    public void splashCountsDownThenLogin() {
        launchedBefore();
        StartActivity start = splash().get();
        assertFalse(dialog() instanceof PrivacyDialog);
        // A LinkedHashSet keeps each distinct countdown text once, in order seen; only these four
        // ticks must appear.
        Set<String> seen = new LinkedHashSet<>();
        await("the countdown", () -> {
            seen.add(start.goMain.getText().toString());
            return start.isFinishing();
        });
        // The set's text is the failure message, showing which ticks were seen.
        assertTrue(seen.toString(), seen.containsAll(List.of("跳过5s", "跳过3s", "跳过1s", "跳过0s")));
        next(LoginActivity.class);
    }

    @Test
    public void updateAsksStoragePermissionThenOffersDownload() {
        launchedBefore();
        // The server reports version 5 with flag 0; here the offer has a cancel button, while the
        // forced-update test below passes 1.
        server.setAppVersion("5", 0);
        StartActivity start = splash().get();
        await("the permission request", () -> shadowOf(start).getLastRequestedPermission() != null);
        assertArrayEquals(STORAGE, shadowOf(start).getLastRequestedPermission().requestedPermissions);

        start.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        MessageDialog denied = (MessageDialog) dialog();
        assertEquals("权限申请未通过，请前往设置界面设置相应权限", denied.messageView.getText().toString());
        click(denied.confirmButton);
        // Confirming the denial dialog opens the system's app list settings screen.
        assertEquals("android.settings.MANAGE_ALL_APPLICATIONS_SETTINGS", shadowOf(app()).getNextStartedActivity().getAction());

        // The grant is recorded on the application shadow first, so a later permission check
        // agrees with the callback's result.
        shadowOf(app()).grantPermissions(STORAGE);
        start.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        // Waits for a showing MessageDialog that is not the denial dialog.
        await("the update offer", () -> dialog() instanceof MessageDialog && dialog() != denied && dialog().isShowing());
        MessageDialog offer = (MessageDialog) dialog();
        assertEquals("您的APP版本过低，请下载安装更新最新版本", offer.messageView.getText().toString());
        assertEquals("下载", offer.confirmButton.getText().toString());
        click(offer.cancelButton);
        assertFalse(offer.isShowing());
        // After cancelling, the countdown resumes and the download panel stays hidden.
        await("the countdown", () -> start.goMain.getText().toString().matches("跳过\\ds"));
        assertEquals(View.GONE, start.llDown.getVisibility());
    }

    @Test
    public void forcedUpdateDownloadsAndOpensInstaller() throws Exception {
        launchedBefore();
        server.setAppVersion("5", 1);
        server.dropDownloads(2, 40000); // the download and its resume are both cut: the user is told
        shadowOf(app()).grantPermissions(STORAGE);
        StartActivity start = splash().get();
        await("the failed download", () -> start.upgrade.getVisibility() == View.VISIBLE);
        assertEquals("网络异常！请重新下载！", toast());

        server.dropDownloads(1, 40000);
        click(start.upgrade); // 重新下载: cut once more, then resumed with a Range request
        await("the download", start::isFinishing);
        idle();
        // Success leaves no update dialog, and the panel shows 100% with a full bar.
        assertFalse(dialog() instanceof MessageDialog);
        assertEquals(View.VISIBLE, start.llDown.getVisibility());
        assertEquals("100%", start.textView.getText().toString());
        assertEquals(100, start.progressBar.getProgress());

        // The installer intent views the APK through a content URI from the app's file provider.
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals(app().getPackageName() + ".fileProvider", install.getData().getAuthority());
        assertTrue(logged("GET /files/app/merchant.apk -> 206")); // the rest, asked for with a Range
        File saved = new File(app().getFilesDir(), install.getData().getLastPathSegment()); // the app's own folder
        // The saved file must match the served APK byte for byte, which shows the resumed part
        // joined on correctly.
        try (InputStream served = new URL(server.baseUrl() + "files/app/merchant.apk").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
    }

    @Test
    public void guideLastPageReportsDownloadAndOpensLogin() {
        GuideActivity guide = launch(GuideActivity.class, new Intent(app(), GuideActivity.class));
        ViewPager pager = guide.viewPager;
        assertEquals(3, pager.getAdapter().getCount());
        assertNull(guide.findViewById(R.id.tv_shuming)); // the image pages come first
        // Index 2 is the last of the three pages; idle lets it lay out so its button can be found.
        pager.setCurrentItem(2);
        idle();
        click(guide.findViewById(R.id.tv_shuming));
        // Finishing alone is not enough: the wait also needs the download-count PUT for app_id 4
        // with code 200.
        await("the download report", () -> guide.isFinishing() && logged("PUT /api/app-download-times {app_id=4} code 200"));
        // Afterwards the launcher flag is false, the same value launchedBefore() writes.
        assertFalse(PrefsUtils.getLauncherStatus());
        next(LoginActivity.class);
    }
}
