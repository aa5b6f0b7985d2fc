/*
 * Relays an SMS-send reply to the LoginPresenter's view under the "sendSms" tag, which the Pwd and
 * Shop SMS callbacks also use.
 */
package app.api;

import app.net.ApiObserver;

/*
发送短信后的Callback
 */
public class LoginSendSmsCallback implements ApiObserver.ResultCallback {
    public final LoginPresenter presenter;
    public LoginSendSmsCallback(LoginPresenter presenter){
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
