/*
 * Relays a feedback submission's reply to the ShopPresenter's view, tagged "feedBack" on success,
 * with any failure text sent to onError.
 */
package app.api;

import app.net.ApiObserver;

public class FeedBackCallback implements ApiObserver.ResultCallback {

    public final ShopPresenter presenter;
    public FeedBackCallback(ShopPresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(String result) {
        presenter.view.onSuccess(result,"feedBack");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }



}
