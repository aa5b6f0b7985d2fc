/*
 * Base fragment. onCreateView inflates the subclass layout without attaching it, binds ButterKnife
 * views to it, keeps the Unbinder and then calls initView with the new view. onDestroy releases
 * the bindings. The dialog and routing helpers match those of the activity base, but they act on
 * the host activity returned by getActivity().
 */
package com.pelvivik.wwtrademerchant.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import c.g.a.dialog.MessageDialog;
import app.ui.DialogCallback;

import com.alibaba.android.arouter.launcher.ARouter;

public abstract class BaseFragment extends Fragment {

    /**
     * Assigned only in onCreateView, so it stays null if the view was never created. onDestroy
     * checks for that case.
     */
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView(View view);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    /**
     * 提示框
     *
     * @param message   提示语句
     * @param hideCancel 是否隐藏取消
     * @param listener  回调监听
     */
    public void showNormalDialog(String message, boolean hideCancel, DialogCallback listener) {
        // Builds the dialog on the host activity, so call this only while the fragment is
        // attached; getActivity() is null otherwise. listener must be non-null when a button is
        // pressed.
        MessageDialog dialog = new MessageDialog(getActivity());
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
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.message = message;
        dialog.hideCancel = hideCancel;
        dialog.listener = new MessageDialog.ButtonListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                if (finish) {
                    getActivity().finish();
                }
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                if (finish) {
                    getActivity().finish();
                }
            }
        };
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 跳转到页面
     *
     * @param path 别名
     */
    public void toActivity(String path) {
        // Opens the screen registered under path, with no extras and no result expected.
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * 跳转到页面，并且返回值
     *
     * @param path        别名
     * @param activity    返回给哪一个页面
     * @param requestCode 接收值
     */
    public void toActivity(String path, Activity activity, int requestCode) {
        ARouter.getInstance().build(path).navigation(activity, requestCode);
    }
}
