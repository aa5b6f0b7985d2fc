/*
 * Forwards an update-shop reply to the ShopPresenter's view tagged "updateShop", with failure text
 * passed straight through to onError.
 */
package app.api;

import app.net.ApiObserver;

public class UpdateShopCallback implements ApiObserver.ResultCallback {

    public final ShopPresenter presenter;
    public UpdateShopCallback(ShopPresenter  presenter){
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(String result) {
        presenter.view.onSuccess(result,"updateShop");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }

}
