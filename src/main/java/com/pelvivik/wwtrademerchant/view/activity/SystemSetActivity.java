/*
 * Settings screen that shows the app's version name and current cache size, and routes taps to
 * contact, feedback, privacy-policy, account-deletion and cache-clearing actions. initView fills
 * the text views from the package info and CacheUtils, and initClick attaches the listeners.
 * onClick dispatches by view id for the rows that use this activity as their listener. Errors
 * reported to the view are shown in a dialog, and onSuccess ignores results.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.view.ShopView;
import app.api.ShopPresenter;
import app.util.CommonUtils;
import app.ui.DebounceClickListener;
import app.ui.DialogCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.base.BaseMvpActivity;

import cache.CacheUtils;

/**
 * 系统设置Activity
 */
@Route(path = "/activity/SystemSetActivity")
public class SystemSetActivity extends BaseMvpActivity<ShopPresenter> implements ShopView, View.OnClickListener {

    @BindView(R.id.imageBack)
    public ImageView imageBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.llContactUs)
    public LinearLayout llContactUs;
    @BindView(R.id.llFeedback)
    public LinearLayout llFeedback;
    @BindView(R.id.llDelete)
    public LinearLayout llDelete;
    @BindView(R.id.llPrivacy)
    public LinearLayout llPrivacy;
    @BindView(R.id.llCurrentVersion)
    public LinearLayout llCurrentVersion;
    @BindView(R.id.llClear)
    public LinearLayout llClear;
    @BindView(R.id.tvVersion)
    public TextView tvVersion;
    @BindView(R.id.tvClear)
    public TextView tvClear;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_set;
    }

    @Override
    public void initClick() {
        imageBack.setOnClickListener(this);
        // Rows that open another screen use DebounceClickListener with a route path. The back,
        // delete, version and clear rows go through onClick instead.
        llContactUs.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                toActivity("/activity/ContactUsActivity");
            }
        });
        llFeedback.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                toActivity("/activity/FeedbackActivity");
            }
        });


        llDelete.setOnClickListener(this);


        llPrivacy.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // Opens the web view route with the "titles" and "url" extras, which
                // WebViewActivity's injector copies into mTitle and mUrl. Request code 1 starts it
                // for a result.
                ARouter.getInstance().build("/activity/WebViewActivity")
                        .withString("titles", "示例商户端隐私保护政策")
                        .withString("url", "https://www.merchant-portal.example/user-agreements/privacy_agreement.html")
                        .navigation(SystemSetActivity.this, 1);
            }
        });


        llCurrentVersion.setOnClickListener(this);
        llClear.setOnClickListener(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("系统设置");
        // Concatenating with "" shows a null versionName as the text "null" instead of throwing.
        tvVersion.setText("" + CommonUtils.getPackageInfo(this).versionName);
        try {
            // getCacheSize may throw, and any exception falls back to a fixed zero label.
            tvClear.setText(CacheUtils.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
            tvClear.setText("0MB");
        }
    }

    @Override
    public void onClick(View view) {
        // isCancel is passed only to the account-deletion dialog, while the clear-cache dialog
        // passes false directly.
        boolean isCancel = true;
        switch (view.getId()) {
            case R.id.imageBack:
                finish();
                break;
            case R.id.llClear:
                showNormalDialog("是否确定清理缓存", false, new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // The internal cache is always deleted. The external directory is deleted
                        // only when the storage state equals MEDIA_MOUNTED, since
                        // getExternalCacheDir can return null when external storage is not
                        // mounted.
                        CacheUtils.deleteDir(SystemSetActivity.this.getCacheDir());
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            CacheUtils.deleteDir(SystemSetActivity.this.getExternalCacheDir());
                        }
                        try {
                            // The size is recomputed after deletion so the row shows what remains.
                            tvClear.setText(CacheUtils.getCacheSize(SystemSetActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                            tvClear.setText("0K");
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.llDelete:
                showNormalDialog( "账号注销后所有信息将无法恢复\r\n如需注销账号，请联系客服。将在15个工作日内完成操作。", isCancel, new DialogCallback() {
                    @Override
                    public void onConfirm() {
                    }
                    @Override
                    public void cancel() {
                    }
                });
                break;
        }
    }

    @Override
    public void onSuccess(String result, String type) {
    }

    @Override
    public void onError(String msg) {
        showNormalDialog(msg, true, false);
    }
}
