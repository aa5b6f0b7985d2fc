/*
 * Passes a reply to the PwdPresenter's view tagged "signSms", a tag ShopSignSmsCallback also uses;
 * failure text goes to onError.
 */
package app.api;

import app.net.ApiObserver;

public class PwdSignSmsCallback implements ApiObserver.ResultCallback {

    public final PwdPresenter presenter;
    public PwdSignSmsCallback(PwdPresenter presenter){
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
