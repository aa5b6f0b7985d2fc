/*
 * Relays an SMS-send reply to the PwdPresenter's view tagged "sendSms", the same tag the login and
 * shop SMS callbacks report.
 */
package app.api;

import app.net.ApiObserver;

public class PwdSendSmsCallback implements ApiObserver.ResultCallback {
    public final PwdPresenter presenter;
    public PwdSendSmsCallback(PwdPresenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void onSuccess(String result) {
        presenter.view.onSuccess(result,"sendSms");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }
}
