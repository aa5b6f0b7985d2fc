/*
 * Relays a reply to the ShopPresenter's view tagged "putShopSet", so the view can separate it from
 * "getShopSet"; failures reach onError.
 */
package app.api;

import app.net.ApiObserver;

public class ShopSetPutCallback  implements ApiObserver.ResultCallback{
    public final ShopPresenter presenter;
    public ShopSetPutCallback(ShopPresenter presenter){
        this.presenter=presenter;
    }


    @Override
    public void onSuccess(String result) {
        presenter.view.onSuccess(result,"putShopSet");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }
}
