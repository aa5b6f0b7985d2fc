/*
 * Relays a shop-categories reply to the ProductPresenter's view, tagged "shopCategories", which
 * differs from the "categories" tag of ProductPresenter.loadCategories.
 */
package app.api;

import app.net.ApiObserver;

public class ShopCategoriesCallback implements ApiObserver.ResultCallback {

    public final ProductPresenter presenter;
    public ShopCategoriesCallback(ProductPresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(String result) {
        presenter.view.onSuccess(result,"shopCategories");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }
}
