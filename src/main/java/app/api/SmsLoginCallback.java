/*
 * Forwards an SMS login reply to the LoginPresenter's view tagged "smsLogin", separate from
 * LoginCallback's "login"; failures reach onError.
 */
package app.api;

import app.net.ApiObserver;

public class SmsLoginCallback implements ApiObserver.ResultCallback {
    public final LoginPresenter presenter;
    public SmsLoginCallback(LoginPresenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void onSuccess(String result) {

        presenter.view.onSuccess(result,"smsLogin");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }
}
