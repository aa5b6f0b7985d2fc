/*
 * Relays an order-list reply to the OrderPresenter's view, tagging success "ordersList" and
 * sending failure text to onError unchanged.
 */
package app.api;

import app.net.ApiObserver;

public class OrdersListCallback implements ApiObserver.ResultCallback{
    public final OrderPresenter presenter;
    public OrdersListCallback(OrderPresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(String result) {
        presenter.view.onSuccess(result,"ordersList");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }
}
