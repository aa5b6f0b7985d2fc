/*
 * Walks the app's start path as a user would and records each screen: privacy consent, splash,
 * guide, login and the three home tabs. Each step waits for its visible result before moving on.
 * show() prints the screen's texts and writes a screenshot named after the step. No assertion is
 * made directly; the casts and waits are what can fail.
 */
package com.pelvivik.wwtrademerchant;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.pelvivik.wwtrademerchant.view.activity.GuideActivity;
import com.pelvivik.wwtrademerchant.view.activity.HomeActivity;
import com.pelvivik.wwtrademerchant.view.activity.LoginActivity;
import com.pelvivik.wwtrademerchant.view.activity.StartActivity;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start example: runs the app as a user starts it, with Robolectric as the host and the
 * stand-in back end on this machine. Prints each screen's texts and saves its screenshot under
 * target/screens/. Run it with
 * mvn -B test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends Host {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("back end stand-in at " + server.baseUrl() + ", app " + app.getClass().getName());
        // The launcher intent comes from the manifest, so the run starts at the activity the
        // package declares, which is cast to StartActivity.
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartActivity start = (StartActivity) launch(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main);

        show("1-consent", dialog().getWindow().getDecorView());
        click(dialog().findViewById(R.id.tv_privacy_ok));
        // The skip text starting with 跳过 marks that the version check has finished and the
        // countdown is running.
        await("the version check", () -> start.goMain.getText().toString().startsWith("跳过"));
        show("2-splash", start.getWindow().getDecorView());
        click(start.goMain);

        GuideActivity guide = next(GuideActivity.class);
        ViewPager pager = guide.viewPager;
        // Jumps to the last guide page, the only page that has the button ending the guide.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        idle();
        show("3-guide", guide.getWindow().getDecorView());
        click(guide.findViewById(R.id.tv_shuming));

        // Clicking the guide's button sends a report first, so login is only looked for after the
        // guide finishes.
        await("the guide's report", () -> guide.isFinishing());
        LoginActivity login = next(LoginActivity.class);
        type(login.etMobile, PHONE);
        type(login.etPassword, PASSWORD);
        show("4-login", login.getWindow().getDecorView());
        click(login.btnLogin);
        await("the login", () -> login.isFinishing());

        HomeActivity home = next(HomeActivity.class);
        show("5-home-goods", home.getWindow().getDecorView());
        String[] tabs = {"main", "bill", "me"};
        View[] buttons = {home.rbMain, home.rbBill, home.rbMe};
        for (int i = 0; i < tabs.length; i++) {
            // For each tab: click it, wait for server traffic, then pause 300 ms and idle so the
            // loaded data is drawn before the screenshot.
            click(buttons[i]);
            await("the " + tabs[i] + " tab's data", () -> !server.requestLog().isEmpty());
            Thread.sleep(300);
            idle();
            show("6-home-" + tabs[i], home.getWindow().getDecorView());
        }
    }

    private static void show(String name, View window) throws Exception {
        // Idles first so pending layout and posted work finish before the texts and screenshot are
        // taken.
        idle();
        System.out.println("== " + name + ": " + texts(window));
        System.out.println("   screenshot " + screenshot(window, name));
    }
}
