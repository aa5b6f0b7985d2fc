/*
 * Passes an update-products reply to the ProductPresenter's view tagged "updateProducts"; a
 * failure message is handed to onError as received.
 */
package app.api;

import app.net.ApiObserver;

public class UpdateProductsCallback implements ApiObserver.ResultCallback {
    public final ProductPresenter presenter;
    public UpdateProductsCallback(ProductPresenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void onSuccess(String result) {
        presenter.view.onSuccess(result,"updateProducts");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }
}
