/*
 * Hands a products reply to the ProductPresenter's view under the "products" tag; failures go to
 * onError with their message untouched.
 */
package app.api;

import app.net.ApiObserver;

public class ProductsCallback implements ApiObserver.ResultCallback {

    public final ProductPresenter presenter;
    public ProductsCallback(ProductPresenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void onSuccess(String result) {
        presenter.view.onSuccess(result,"products");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }

}
