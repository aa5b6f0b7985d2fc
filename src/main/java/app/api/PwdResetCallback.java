/*
 * Forwards a password-reset reply to the PwdPresenter's view, tagged "resetPwd" on success, with
 * failure text passed on to onError.
 */
package app.api;

import app.net.ApiObserver;

public class PwdResetCallback implements ApiObserver.ResultCallback {
    public final PwdPresenter presenter;
    public PwdResetCallback(PwdPresenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void onSuccess(String result) {
        presenter.view.onSuccess(result,"resetPwd");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }
}
