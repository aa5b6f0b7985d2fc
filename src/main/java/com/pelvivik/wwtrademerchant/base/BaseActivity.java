/*
 * Base activity for the app's screens. onCreate sets the subclass layout, adds the screen to
 * ActivityStack.activityStack, injects router arguments and binds views, then calls initView and
 * initClick. A ten-minute idle timer is posted on resume and after each touch release, and removed
 * on touch down and on pause. When it fires, it shows a re-login toast, routes to the login screen
 * and finishes every activity in ActivityStack.activities.
 */
package com.pelvivik.wwtrademerchant.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import c.g.a.dialog.MessageDialog;
import app.util.ActivityStack;
import app.util.ToastUtils;
import app.ui.DialogCallback;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Stack;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * A Handler with no looper argument uses the looper of the thread that builds the activity,
     * the main thread, so the timeout runs on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Idle timeout in milliseconds: 10 × 60 × 1000 = 600000, which is ten minutes.
     */
    private long time = 10 * 60 * 1000;
    /**
     * Removes any other pending post of itself first, so one timeout leads to a single navigation
     * to the login screen.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            ToastUtils.show("您长时间未操作，请重新登录");
            handler.removeCallbacks(runnable);
            toActivity("/view/LoginActivity");
            // Runs after the login route has started, so the activities are closed behind the new
            // screen.
            for (Activity activity : ActivityStack.activities) {
                activity.finish();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());//初始化布局
        // Created lazily so that the first activity of the process can register. Each later
        // BaseActivity adds itself here and removes itself in finish or onDestroy.
        if (ActivityStack.activityStack == null) {
            ActivityStack.activityStack = new Stack<>();
        }
        ActivityStack.activityStack.add(this);
        // ARouter fills @Autowired fields from the intent extras, so they are ready before
        // initView reads them.
        ARouter.getInstance().inject(this);//初始化数据
        // Must follow setContentView, because ButterKnife looks up view ids in the inflated
        // layout. initView runs after it so bound fields are non-null.
        ButterKnife.bind(this);
        initView();//初始化组件
        initClick();//初始化事件（点击事件，滑动监听等任何事件）
    }

    /**
     * 提示框
     *
     * @param message   提示语句
     * @param hideCancel 是否隐藏取消
     * @param listener  回调监听
     */
    public void showNormalDialog(String message, boolean hideCancel, DialogCallback listener) {
        // When hideCancel is true, the cancel button is hidden. Both buttons dismiss the dialog before
        // calling back, and listener must be non-null by then.
        MessageDialog dialog = new MessageDialog(this);
        dialog.message = message;
        dialog.hideCancel = hideCancel;
        dialog.listener = new MessageDialog.ButtonListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                listener.cancel();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                listener.onConfirm();
            }
        };
        dialog.show();
    }

    /**
     * 提示框
     *
     * @param message   提示语句
     * @param hideCancel 是否隐藏取消
     * @param finish    是否finish
     */
    public void showNormalDialog(String message, boolean hideCancel, boolean finish) {
        MessageDialog dialog = new MessageDialog(this);
        dialog.message = message;
        dialog.hideCancel = hideCancel;
        dialog.listener = new MessageDialog.ButtonListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                if (finish) {
                    finish();
                }
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                if (finish) {
                    finish();
                }
            }
        };
        dialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handler.removeCallbacks(runnable);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                startAD();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
        // Removes the entry as soon as finishing starts. When onDestroy repeats the removal, the
        // entry is already gone, and removing an absent entry leaves the stack unchanged.
        ActivityStack.activityStack.remove(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also when the system destroys the screen without finish(), e.g. to recreate it.
        ActivityStack.activityStack.remove(this);
    }

    /**
     * A paused screen never fires the logout. The timer runs again when the screen resumes.
     */
    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        startAD();
    }

    /**
     * 开始计时
     */
    public void startAD() {
        handler.postDelayed(runnable, time);
    }

    //初始化布局
    public abstract int getLayoutId();

    //初始化组件
    public abstract void initView();

    //初始化事件（点击事件，滑动监听等任何事件）
    public abstract void initClick();

    /**
     * 跳转到页面
     *
     * @param path 别名
     */
    public void toActivity(String path) {
        ARouter.getInstance().build(path).navigation();
    }

}
