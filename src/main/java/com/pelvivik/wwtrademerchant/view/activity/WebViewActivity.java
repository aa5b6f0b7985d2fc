/*
 * In-app browser screen that shows a title and loads one address in a WebView with JavaScript
 * enabled. mTitle and mUrl arrive from the intent extras "titles" and "url" through the autowired
 * injector. initView falls back to a fixed default title when mTitle is null or empty, then loads
 * mUrl. The back image closes the screen.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.base.BaseActivity;

@Route(path = "/activity/WebViewActivity")
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imageBack)
    public ImageView imageBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.webView)
    public WebView webView;

    /**
     * The "" defaults hold only until injection, which sets null for a missing extra; this is why
     * initView checks with isEmpty.
     */
    @Autowired(name = "titles")
    public String mTitle = "";
    @Autowired(name = "url")
    public String mUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initClick() {
    }

    @Override
    public void initView() {
        tvTitle.setText(TextUtils.isEmpty(mTitle) ? "用户服务协议" : mTitle);
        imageBack.setOnClickListener(this);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setFocusable(true);
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");    //设置网页的编码格式
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(mUrl);  //加载网页，可以是本地的assets文件或者一个网址https
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageBack:
                finish();
                break;
        }
    }
}
