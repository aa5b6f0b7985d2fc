/*
 * Routes a contract reply to the ShopPresenter's view: success goes to onSuccess under the
 * "contract" tag, and failure text goes to onError.
 */
package app.api;

import app.net.ApiObserver;

public class ContractCallback implements ApiObserver.ResultCallback {

    public final ShopPresenter presenter;
    public ContractCallback(ShopPresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(String result) {
        presenter.view.onSuccess(result,"contract");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }

}
