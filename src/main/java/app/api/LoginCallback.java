/*
 * Sends a login reply to the LoginPresenter's view; success arrives tagged "login", and failure
 * text is passed unchanged to onError.
 */
package app.api;

import app.net.ApiObserver;

public class LoginCallback implements ApiObserver.ResultCallback {
    public final LoginPresenter presenter;
    public LoginCallback(LoginPresenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void onSuccess(String result) {

        presenter.view.onSuccess(result,"login");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }
}
