package com.pelvivik.wwtrademerchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.net.RetrofitClient;
import app.ui.DebounceClickListener;
import app.util.ActivityStack;
import backend.ShopServer;

import c.g.a.dialog.MessageDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvivik.wwtrademerchant.view.activity.HomeActivity;
import com.pelvivik.wwtrademerchant.view.activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part for the tests and the start example: a fresh stand-in back end per test, the
 * app's settings pointed at it, and the steps Android would take (start the activity an Intent
 * names, run the main looper, move the clock).
 */
public abstract class Host {
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "abc123456";

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        // OSS object urls name the endpoint's host without its port (the SDK's presigned urls drop
        // it): the JVM's http proxy takes that host to the stand-in; 127.0.0.1 stays direct.
        System.setProperty("oss.endpoint", "http://oss.test");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(java.net.URI.create(server.baseUrl()).getPort()));
        RetrofitClient.instance = null;
        MyApplication.token = null;
        ActivityStack.activityStack = new Stack<>();
        ActivityStack.activities.clear();
        // each test is a new install with its own data folders: FileProvider forgets the old roots
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopServer() {
        server.stop();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** Starts the activity the Intent names, as Android would, and shows it. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the next activity that the app asked for; fails when there is none. */
    public static <T extends Activity> T next(Class<T> expected) {
        return nextScreen(expected).get();
    }

    /** As next, with the controller that takes the screen through its lifecycle. */
    public static <T extends Activity> ActivityController<T> nextScreen(Class<T> expected) {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started, expected " + expected.getSimpleName());
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** The user leaves the screen (to read the SMS) and comes back: its countdown goes on. */
    public static void leaveAndReturn(ActivityController<?> screen, TextView countdown) {
        screen.pause().stop();
        String stopped = countdown.getText().toString();
        screen.restart().resume();
        await("the countdown going on", () -> !stopped.equals(countdown.getText().toString()));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the back end answers on another thread). */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Signs in through the login screen with the seed password; returns the home screen's Intent. */
    public static Intent logIn(String phone) {
        LoginActivity login = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login.etMobile, phone);
        type(login.etPassword, PASSWORD);
        click(login.btnLogin);
        await("the login of " + phone, login::isFinishing);
        idle();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (home == null || !HomeActivity.class.getName().equals(home.getComponent().getClassName())) throw new AssertionError("no home after the login: " + home);
        return home;
    }

    /** A press after a pause: DebounceClickListener drops presses within 3 s of wall-clock time. */
    public static void press(View view) {
        View.OnClickListener listener = shadowOf(view).getOnClickListener();
        if (listener instanceof DebounceClickListener) ((DebounceClickListener) listener).lastClickTime = 0;
        click(view);
    }

    /** A load-more that the server fails: its error shows, and the list no longer waits for that page. */
    protected void failLoadMore(SmartRefreshLayout list, String path) {
        server.failNext(path);
        list.autoLoadMore();
        await("the failed page", () -> {
            advance(100);
            return dialog() instanceof MessageDialog && dialog().isShowing()
                    && ((MessageDialog) dialog()).messageView.getText().toString().startsWith("HTTP 500");
        });
        click(((MessageDialog) dialog()).confirmButton);
        if (list.isLoading()) throw new AssertionError("the list still waits for the failed page");
    }

    /** Whether the message dialog shows this message. */
    public static boolean shows(String message) {
        Dialog d = dialog();
        return d instanceof MessageDialog && d.isShowing() && message.equals(((MessageDialog) d).messageView.getText().toString());
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Every text a window shows, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Draws a window into target/screens/NAME.png (needs native graphics). */
    public static File screenshot(View decor, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
