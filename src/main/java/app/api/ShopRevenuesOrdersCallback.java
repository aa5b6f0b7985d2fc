/*
 * Forwards a reply to the RevenuePresenter's view tagged "shopRevenuesOrders", which differs from
 * ShopRevenuesCallback's "shopRevenues" so the view can tell the two apart.
 */
package app.api;

import app.net.ApiObserver;

public class ShopRevenuesOrdersCallback implements ApiObserver.ResultCallback {

    public final RevenuePresenter presenter;
    public ShopRevenuesOrdersCallback(RevenuePresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(String result) {
        presenter.view.onSuccess(result,"shopRevenuesOrders");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }
}
