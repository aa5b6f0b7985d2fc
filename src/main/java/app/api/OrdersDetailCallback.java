/*
 * Passes an order-detail reply to the OrderPresenter's view, tagging success "ordersDetail"; the
 * view is read from the presenter when the reply arrives.
 */
package app.api;

import app.net.ApiObserver;

public class OrdersDetailCallback implements ApiObserver.ResultCallback{
    public final OrderPresenter presenter;
    public OrdersDetailCallback(OrderPresenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void onSuccess(String result) {
        presenter.view.onSuccess(result,"ordersDetail");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }
}
