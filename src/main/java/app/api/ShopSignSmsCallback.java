/*
 * Passes a reply to the ShopPresenter's view tagged "signSms", the same tag PwdSignSmsCallback
 * reports; failure text goes to onError.
 */
package app.api;

import app.net.ApiObserver;

public class ShopSignSmsCallback implements ApiObserver.ResultCallback {

    public final ShopPresenter presenter;
    public ShopSignSmsCallback(ShopPresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(String result) {

        presenter.view.onSuccess(result,"signSms");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }

}
