/*
 * Fragment base for presenter-driven screens, where subclasses set mPresenter and implement
 * onError. When the fragment's view is torn down, the presenter's view field is cleared. The
 * converter from bindAutoDispose ties subscriptions to the fragment's own ON_DESTROY, which can
 * come later than the view teardown.
 */
package com.pelvivik.wwtrademerchant.base;

import androidx.lifecycle.Lifecycle;

import c.g.a.base.Presenter;
import c.g.a.base.AutoDisposeProvider;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BaseMvpFragment<T extends Presenter> extends BaseFragment implements AutoDisposeProvider {
    public T mPresenter;

    /**
     * 失败的回调
     */
    public abstract void onError(String error);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.view = null;
        }
        super.onDestroyView();
    }

    /**
     * 这里你需要重写绑定传入 fragment 销毁时间，以自动解绑观察者
     */
    @Override
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
