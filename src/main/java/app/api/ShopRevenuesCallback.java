/*
 * Passes a shop-revenues reply to the RevenuePresenter's view tagged "shopRevenues"; failure text
 * goes to onError exactly as received.
 */
package app.api;

import app.net.ApiObserver;

public class ShopRevenuesCallback implements ApiObserver.ResultCallback {

    public final RevenuePresenter presenter;
    public ShopRevenuesCallback(RevenuePresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(String result) {
        presenter.view.onSuccess(result,"shopRevenues");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }
}
