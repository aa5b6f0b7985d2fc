/*
 * Relays an SMS-send reply to the ShopPresenter's view tagged "sendSms", the same tag used by the
 * login and password SMS callbacks.
 */
package app.api;

import app.net.ApiObserver;

/*
发送短信后的Callback
 */
public class ShopSendSmsCallback implements ApiObserver.ResultCallback {

    public final ShopPresenter presenter;
    public ShopSendSmsCallback(ShopPresenter presenter){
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
