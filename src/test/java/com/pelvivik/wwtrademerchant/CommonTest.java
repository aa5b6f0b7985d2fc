/*
 * Covers three areas of shared behaviour. The idle timer must log out after ten untouched minutes,
 * counted from the last touch, and only on the screen in front. A failed request must show a
 * loading dialog, then a message dialog with the parse, server or timeout text. Small library
 * pieces are also checked: interpolator, unit conversion, one-shot runnables, drawables, the app
 * bar offset listener, message, input and loading dialogs, and the permission helper. The request
 * check points the client at a local HTTP server and rebuilds it for each scenario.
 */
package com.pelvivik.wwtrademerchant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import app.net.RetrofitClient;
import app.util.PermissionHelper;
import c.f.a.a.drawable.*;
import c.f.a.a.util.*;
import c.g.a.dialog.*;

import com.google.android.material.appbar.AppBarLayout;
import com.pelvivik.wwtrademerchant.view.activity.*;
import com.sun.net.httpserver.HttpServer;
import com.widget.pull.layout.impl.Header;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 26-28: idle logout, request feedback, library pieces. */
@RunWith(RobolectricTestRunner.class)
public class CommonTest extends Host {

    /**
     * The Robolectric application, which Intents and permission shadows need.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A web screen on a blank page, which starts without any network traffic.
     */
    private static Intent web() {
        return new Intent(app(), WebViewActivity.class).putExtra("url", "about:blank");
    }

    @Test
    public void idleTenMinutesLogsOut() {
        // Builds the screen that will sit underneath, then stops it the way Android does when
        // another screen covers it.
        ActivityController<WebViewActivity> below = Robolectric.buildActivity(WebViewActivity.class, web()).setup();
        below.pause().stop(); // covered by the next screen
        ActivityController<WebViewActivity> top = Robolectric.buildActivity(WebViewActivity.class, web()).setup();
        // 540,000 ms, short of the ten-minute limit on its own.
        advance(9 * 60_000);
        // A down-and-up pair counts as user activity and restarts the idle count on the top
        // screen.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) top.get().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 200, 400, 0));
        // 18 minutes since start, but only 9 since the touch, so no logout toast may appear yet.
        advance(9 * 60_000); // ten minutes since the start, but not since the touch
        assertNull(toast());
        top.get().finish(); // back: the screen below comes to the front and is left alone
        top.pause().stop().destroy();
        // Bringing the lower screen back must not carry over time from before; the full ten
        // minutes below then trigger the logout.
        below.restart().resume();
        advance(10 * 60_000);
        assertEquals("您长时间未操作，请重新登录", toast());
        next(LoginActivity.class);
        // The logout finishes the remaining screen as well as opening the login screen.
        assertTrue(below.get().isFinishing());
    }

    /** Opens a screen that loads from the given back end and returns the error it shows. */
    private static String errorFrom(String base) {
        // The app reads its API base from this property; clearing the client instance makes the
        // next request build a client for the new base.
        System.setProperty("api.base.url", base);
        RetrofitClient.instance = null;
        launch(ContactUsActivity.class, new Intent(app(), ContactUsActivity.class));
        await("the error dialog", () -> dialog() instanceof MessageDialog && dialog().isShowing());
        MessageDialog shown = (MessageDialog) dialog();
        // Confirming dismisses the dialog, so each call leaves no open error behind for the next
        // one.
        click(shown.confirmButton);
        return shown.messageView.getText().toString();
    }

    @Test
    public void requestShowsLoadingThenErrors() throws Exception {
        // A one-element array, so the server lambda sees each new answer set later in the test.
        String[] answer = {"{\"code\":\"ok\",\"data\":{}}"}; // JSON of the wrong shape
        // Port 0 lets the system choose a free loopback port, which is read back when building the
        // base URL.
        HttpServer tiny = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path gets status 200 and the current answer, so only the body decides which error
        // appears.
        tiny.createContext("/", ex -> {
            byte[] body = answer[0].getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        tiny.start();
        String base = "http://127.0.0.1:" + tiny.getAddress().getPort() + "/";
        assertEquals("数据解析错误", errorFrom(base));
        // Shown dialogs are listed in the order they appeared: the loading dialog at index 0 must
        // already be hidden when the message dialog at index 1 appears.
        List<Dialog> shown = ShadowDialog.getShownDialogs(); // the loading dialog came first and is gone
        assertTrue(shown.get(0) instanceof LoadingDialog && !shown.get(0).isShowing() && shown.get(1) instanceof MessageDialog);

        answer[0] = "{\"code\":422,\"message\":\"\\\\u5bc6\\\\u7801\\\\u9519\\\\u8bef: 13800138000\",\"data\":null}";
        assertEquals("密码错误: 13800138000", errorFrom(base));
        // Stopping with no delay closes the socket, so the next request fails at connect and must
        // map to the timeout text.
        tiny.stop(0); // the port now refuses connections
        assertEquals("请求超时,请重试", errorFrom(base));
    }

    @Test
    public void libraryPiecesDialogsAndPermissions() {
        SmoothInterpolator smooth = new SmoothInterpolator();
        assertEquals(0f, smooth.getInterpolation(0f), 0f);
        assertEquals(1f, smooth.getInterpolation(1f), 1e-4f);
        // Each of the 100 steps must be at least the previous one, so the curve never moves
        // backwards.
        for (int i = 1; i <= 100; i++) assertTrue("at " + i, smooth.getInterpolation(i / 100f) >= smooth.getInterpolation((i - 1) / 100f));

        RuntimeEnvironment.setQualifiers("xxhdpi");
        // xxhdpi has density 3: 10.3 dp is 30.9 px and must round to 31, where truncation would
        // give 30; 45 px back is 15 dp.
        assertEquals(31, DimenUtils.dpToPx(10.3f));
        assertEquals(15f, DimenUtils.pxToDp(45), 1e-4f);

        int[] runs = {0};
        // With a 500 delay the first run does the work and the second does nothing, so the count
        // stays at 1.
        DelayedRunnable once = new DelayedRunnable(() -> runs[0]++, 500);
        once.run();
        once.run(); // done once, then cleared
        assertEquals(1, runs[0]);
        // Each run throws; the throw must not escape, and the action stays in place, so two runs
        // take the count from 1 to 3.
        DelayedRunnable failing = new DelayedRunnable(() -> { runs[0]++; throw new IllegalStateException("fails"); }, 0);
        failing.run(); // swallowed, and kept for another run
        failing.run();
        assertEquals(3, runs[0]);

        ArrowDrawable arrow = new ArrowDrawable();
        arrow.setBounds(0, 0, 225, 300);
        arrow.draw(new Canvas());
        RectF box = new RectF();
        // The arrow's path must fill the whole 225 by 300 bounds set above.
        arrow.path.computeBounds(box, true);
        assertEquals(new RectF(0, 0, 225, 300), box);

        SpinnerDrawable spinner = new SpinnerDrawable();
        spinner.start();
        advance(1500);
        // After 1.5 s the spinner has turned more than one step, and its angle moves in whole
        // 30-degree steps.
        assertTrue(spinner.rotation > 30 && spinner.rotation % 30 == 0);
        spinner.stop();
        assertFalse(spinner.isRunning());

        WebViewActivity host = launch(WebViewActivity.class, web());
        AppBarLayout bar = new AppBarLayout(host);
        AppBarLayout.LayoutParams lp = new AppBarLayout.LayoutParams(-1, 300);
        lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        bar.addView(new View(host), lp);
        // EXACTLY is a mode bit, so OR-ing it with 500 gives an exact 500 px width; the height is
        // left free so the 300 px child sets it.
        bar.measure(500 | View.MeasureSpec.EXACTLY, View.MeasureSpec.UNSPECIFIED);
        bar.layout(0, 0, 500, 300);
        Header header = new Header();
        AppBarOffsetListener offsets = new AppBarOffsetListener(header);
        // With one 300 px scrolling child, offset 0 is fully expanded, -120 is neither state, and
        // -300 is the full scroll range, so it counts as collapsed.
        for (int[] c : new int[][]{{0, 1, 0}, {-120, 0, 0}, {-300, 0, 1}}) { // offset, expanded, collapsed
            offsets.onOffsetChanged(bar, c[0]);
            assertEquals(c[1] == 1, header.expanded);
            assertEquals(c[2] == 1, header.collapsed);
        }

        List<String> calls = new ArrayList<>();
        MessageDialog message = new MessageDialog(host);
        message.message = "确定删除该商品？";
        message.confirmText = "删除";
        message.listener = new MessageDialog.ButtonListener() {
            public void onCancel() { calls.add("cancel"); }
            public void onConfirm() { calls.add("confirm"); }
        };
        message.show();
        // Visible texts in layout order: the message, the default cancel label, then the custom
        // confirm label.
        assertEquals(List.of("确定删除该商品？", "取消", "删除"), texts(message.getWindow().getDecorView()));
        click(message.confirmButton);
        click(message.cancelButton);
        assertEquals(List.of("confirm", "cancel"), calls);
        // The close view dismisses the dialog without calling either listener method.
        click(message.closeView);
        assertFalse(message.isShowing());
        // hideCancel must hide the cancel button, so its label drops out of the visible texts.
        message.hideCancel = true;
        message.show();
        assertEquals(List.of("确定删除该商品？", "删除"), texts(message.getWindow().getDecorView()));

        InputDialog input = new InputDialog(host);
        input.listener = text -> calls.add(text);
        input.show();
        // Input made only of spaces counts as empty and gives the prompt toast instead of calling
        // the listener.
        type(input.inputField, "   ");
        click(input.confirmButton);
        assertEquals("请输入订单编号", toast());
        // Surrounding spaces are trimmed before the text reaches the listener, as the expected
        // SF1234 shows.
        type(input.inputField, " SF1234 ");
        click(input.confirmButton);
        assertEquals(List.of("confirm", "cancel", "SF1234"), calls);

        LoadingDialog loading = new LoadingDialog(host);
        loading.show();
        // Running the looper lets the dialog's posted start and stop of its animation happen
        // before each check.
        idle();
        assertTrue(loading.isShowing() && loading.animation.isRunning());
        loading.dismiss();
        idle();
        assertFalse(loading.isShowing() || loading.animation.isRunning());

        calls.clear();
        PermissionHelper.PermissionCallback callback = new PermissionHelper.PermissionCallback() {
            public void onGranted() { calls.add("granted"); }
            public void onDenied() { calls.add("denied"); }
        };
        String[] wanted = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // getInstance returns a shared helper, so the callback from the last request is the one
        // that results are sent to.
        PermissionHelper helper = PermissionHelper.getInstance();
        shadowOf(app()).grantPermissions(wanted);
        helper.requestPermissions(host, wanted, callback);
        // With both permissions already granted, no request is made and the callback reports
        // granted straight away.
        assertNull(shadowOf(host).getLastRequestedPermission());
        shadowOf(app()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        helper.requestPermissions(host, wanted, callback);
        // Once any permission is missing, the request uses code 1 and asks again for the whole
        // list, not only the missing one.
        assertEquals(1, shadowOf(host).getLastRequestedPermission().requestCode);
        assertArrayEquals(wanted, shadowOf(host).getLastRequestedPermission().requestedPermissions);
        // Any denied entry gives denied; an all-granted result gives granted; a result under
        // another request code calls nothing.
        helper.onRequestPermissionsResult(1, new int[]{0, -1}); // granted, denied
        helper.onRequestPermissionsResult(1, new int[]{0, 0});
        helper.onRequestPermissionsResult(2, new int[]{-1}); // another request's
        assertEquals(List.of("granted", "denied", "granted"), calls);
    }
}
