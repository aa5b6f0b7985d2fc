package com.pelvivik.wwtrademerchant;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.util.ActivityStack;
import app.util.CommonUtils;
import app.util.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's start: holds the login state and the dashboard's tab filters, and keeps
 * ActivityStack.activities for the idle logout.
 */
public class MyApplication extends Application {
    public static String token;
    public static String ShopId;
    /**
     * The tab filter a dashboard counter asks for; GoodsFragment resets it to "-1" and BillFragment
     * to "0" (none asked) after use. The first "1" opens the orders tab on 全部.
     */
    public static String goodsCondition = "-1";
    public static String orderStatus = "1";

    @Override
    public void onCreate() {
        super.onCreate();
        CommonUtils.appContext = this;
        ToastUtils.context = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStack.activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStack.activities.remove(activity);
            }
        });
        ARouter.init(this);
    }
}
