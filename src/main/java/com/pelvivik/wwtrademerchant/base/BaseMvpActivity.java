/*
 * Activity base for presenter-driven screens. Subclasses assign mPresenter and report failures
 * through onError. On destroy, the presenter's view reference is cleared before the base teardown
 * runs. bindAutoDispose returns a converter that disposes subscriptions at the activity's
 * ON_DESTROY event.
 */
package com.pelvivik.wwtrademerchant.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import c.g.a.base.Presenter;
import c.g.a.base.AutoDisposeProvider;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BaseMvpActivity<T extends Presenter> extends BaseActivity implements AutoDisposeProvider {
    public T mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 失败的回调
     */
    public abstract void onError(String error);

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            // Stops the presenter reaching this destroyed screen through view.
            mPresenter.view = null;
        }
        super.onDestroy();
    }

    /**
     * 这里你需要重写绑定传入 activity 销毁时间，以自动解绑观察者
     */
    @Override
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
