package com.pelvivik.wwtrademerchant.base;

import androidx.lifecycle.Lifecycle;

import c.g.a.base.Presenter;
import c.g.a.base.AutoDisposeProvider;

import e.e_2;
import e.f_2;

/**
 * Fragment that owns a presenter. Subclasses assign mPresenter themselves.
 */
public abstract class BaseMvpFragment<T extends Presenter> extends BaseFragment implements AutoDisposeProvider {
    public T mPresenter;

    /**
     * 失败的回调
     */
    public abstract void onError(String error);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter loses its view when the fragment's view is destroyed, which is earlier
        // than onDestroy.
        if (mPresenter != null) {
            mPresenter.view = null;
        }
        super.onDestroyView();
    }

    /**
     * 这里你需要重写绑定传入 fragment 销毁时间，以自动解绑观察者
     */
    @Override
    public <X> f_2<X> bindAutoDispose() {
        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
        // This is the fragment's own lifecycle, not its view lifecycle, so the scope can outlive
        // the view.
        Lifecycle lifecycle = getLifecycle();
        e.m.a.a.a_2 untilEvent = new e.m.a.a.a_2(event);
        e.m.a.a scopeProvider = new e.m.a.a(lifecycle, untilEvent);
        e.a scope = new e.a(scopeProvider);
        g.a.a.g.e.a.a source = new g.a.a.g.e.a.a(scope);
        return new e_2(source);
    }
}
