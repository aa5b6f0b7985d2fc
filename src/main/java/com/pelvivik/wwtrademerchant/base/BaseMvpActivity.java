package com.pelvivik.wwtrademerchant.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import c.g.a.base.Presenter;
import c.g.a.base.AutoDisposeProvider;

import e.e_2;
import e.f_2;

/**
 * Activity that owns a presenter. Subclasses assign mPresenter themselves.
 */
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
            // The presenter's view reference is dropped before destruction, so the presenter no
            // longer holds this activity.
            mPresenter.view = null;
        }
        super.onDestroy();
    }

    /**
     * 这里你需要重写绑定传入 activity 销毁时间，以自动解绑观察者
     */
    @Override
    public <X> f_2<X> bindAutoDispose() {
        // The scope is tied to ON_DESTROY of this activity's lifecycle.
        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
        Lifecycle lifecycle = getLifecycle();
        e.m.a.a.a_2 untilEvent = new e.m.a.a.a_2(event);
        e.m.a.a scopeProvider = new e.m.a.a(lifecycle, untilEvent);
        e.a scope = new e.a(scopeProvider);
        g.a.a.g.e.a.a source = new g.a.a.g.e.a.a(scope);
        return new e_2(source);
    }
}
