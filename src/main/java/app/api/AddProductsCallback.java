/*
 * Forwards an add-products reply to the ProductPresenter's view: a success reaches onSuccess
 * tagged "addProducts", and failure text reaches onError unchanged.
 */
package app.api;

import app.net.ApiObserver;

public class AddProductsCallback implements ApiObserver.ResultCallback {
    public final ProductPresenter presenter;
    public AddProductsCallback(ProductPresenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void onSuccess(String result) {
        presenter.view.onSuccess(result,"addProducts");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }
}
