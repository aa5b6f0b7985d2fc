/*
 * Forwards a shop reply to the ProductPresenter's view tagged "shop"; ShopPresenter.loadShop uses
 * the same tag but reports to a ShopView.
 */
package app.api;

import app.net.ApiObserver;

public class ShopCallback implements ApiObserver.ResultCallback {

    public final ProductPresenter presenter;
    public ShopCallback(ProductPresenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void onSuccess(String result) {
        presenter.view.onSuccess(result,"shop");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }

}
