/*
 * Forwards a reply to the ShopPresenter's view tagged "getShopSet", distinct from
 * ShopSetPutCallback's "putShopSet"; failure text goes to onError unchanged.
 */
package app.api;

import app.net.ApiObserver;

public class ShopSetGetCallback implements ApiObserver.ResultCallback {
    public final ShopPresenter presenter;
    public ShopSetGetCallback(ShopPresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(String result) {
        presenter.view.onSuccess(result,"getShopSet");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }

}
