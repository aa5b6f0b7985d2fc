/*
 * Hands a delete-products reply to the ProductPresenter's view, tagging the success string
 * "deleteProducts"; failures reach onError with the message as received.
 */
package app.api;

import app.net.ApiObserver;

public class DeleteProductsCallback implements ApiObserver.ResultCallback {
    public final ProductPresenter presenter;
    public DeleteProductsCallback(ProductPresenter presenter){
        this.presenter=presenter;
    }


    @Override
    public void onSuccess(String result) {
        presenter.view.onSuccess(result,"deleteProducts");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }
}
