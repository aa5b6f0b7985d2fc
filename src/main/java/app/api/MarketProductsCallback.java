/*
 * Forwards a market-products reply to the ProductPresenter's view, tagged "marketProducts" on
 * success; a failure message goes to onError as received.
 */
package app.api;

import app.net.ApiObserver;

public class MarketProductsCallback implements ApiObserver.ResultCallback {
    public final ProductPresenter presenter;
    public MarketProductsCallback(ProductPresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(String result) {
        presenter.view.onSuccess(result,"marketProducts");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }
}
