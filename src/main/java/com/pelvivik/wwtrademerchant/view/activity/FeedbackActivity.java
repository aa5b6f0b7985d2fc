/*
 * Lets the user send a feedback text to the shop API. The submit click trims the input and stops
 * with a toast when it is empty. Otherwise it posts the text as the "content" field through
 * ApiObserver with a FeedBackCallback. The "feedBack" reply shows a thank-you toast and closes the
 * screen, while errors show in a dialog.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.api.FeedBackCallback;
import app.api.ShopPresenter;
import app.net.ApiObserver;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.util.ActivityStack;
import app.util.ToastUtils;
import app.view.ShopView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.base.BaseMvpActivity;

import java.util.HashMap;

/**
 * 意见反馈
 */
@Route(path = "/activity/FeedbackActivity")
public class FeedbackActivity extends BaseMvpActivity<ShopPresenter> implements ShopView {

    /**
     * Created in initView; the submit click reads it, so initView must have run before the first
     * click.
     */
    public ShopPresenter mePresenter;

    @BindView(R.id.image_back)
    public ImageView imageBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * 反馈内容
     */
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        tvTitle.setText("意见反馈");
        mePresenter = new ShopPresenter();
        mePresenter.view = this;
    }

    @Override
    public void initClick() {
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedbackActivity.this.finish();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed first, so input of only spaces such as "   " counts as empty: the prompt
                // shows and nothing is sent.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请输入反馈内容");
                    return;
                }
                // When the presenter has no view attached, the click does nothing and shows no
                // message.
                if (mePresenter.isViewAttached()) {
                    HashMap<String, String> map = new HashMap<>();
                    // Only the trimmed text is sent, under the single key "content".
                    map.put("content", content);
                    // 提交反馈, 结果以 "feedBack" 回调 onSuccess
                    RetrofitClient.getInstance().createShopApi().postFeedback(map).compose(new SchedulerTransformer())
                            .to(mePresenter.view.bindAutoDispose())
                            .subscribe(new ApiObserver(ActivityStack.getTopActivity(), mePresenter.view,
                                    new FeedBackCallback(mePresenter)));
                }
            }
        });
    }

    @Override
    public void onError(String errMessage) {
        // The screen stays open with the typed text kept, so the user can submit again.
        showNormalDialog(errMessage, true, false);
    }

    @Override
    public void onSuccess(String result, String type) {
        // Only the feedback reply closes the screen; other tags are ignored.
        if ("feedBack".equals(type)) {
            ToastUtils.show("提交成功，感谢您的反馈");
            finish();
        }
    }
}
