/*
 * Passes a contact request's outcome to the ShopPresenter's view, tagging success results
 * "contact" and handing failure text straight to onError.
 */
package app.api;

import app.net.ApiObserver;

public class ContactCallback implements ApiObserver.ResultCallback {

    public final ShopPresenter presenter;
    public ContactCallback(ShopPresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(String result) {
        presenter.view.onSuccess(result,"contact");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }


}
