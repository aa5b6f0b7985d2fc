/*
 * Sends order-changing requests and reports each reply to the attached OrderView under a string
 * tag. Each method builds a fresh field map and passes the order id separately from it. Both then
 * run the same chain as the other presenters: SchedulerTransformer, the view's bindAutoDispose,
 * then an ApiObserver bound to the top activity. The order list and detail callbacks also report
 * through this presenter's view.
 */
package app.api;

import c.g.a.base.Presenter;
import app.net.ApiObserver;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.net.ShopApi;
import app.stub.OrderModel;
import app.util.ActivityStack;
import app.view.OrderView;

import java.util.HashMap;

public class OrderPresenter extends Presenter<OrderView>{
    public OrderModel model=new OrderModel();
    /*
      更改订单状态
    */
    public void updateOrderStatus(String id, String status){
        // Returns before building the request when no view is attached, so no call is made and
        // nothing is reported.
        if (!isViewAttached()) return;

        ShopApi shopApi=RetrofitClient.getInstance().createShopApi();
        HashMap<String,String> apps=new HashMap<>();
        // The status string is sent unchecked as the "status" field; success is tagged
        // "ordersUpdate".
        apps.put("status",status);

        shopApi.setOrderStatus(id,apps)
                .compose(new SchedulerTransformer())
                .to(view.bindAutoDispose())
                .subscribe(new ApiObserver(ActivityStack.getTopActivity(),view, new ApiObserver.ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // Failures carry no tag, so the view cannot tell which request a given
                        // onError came from.
                        view.onSuccess(result,"ordersUpdate");
                    }
                    @Override
                    public void onFailure(String e) {
                        view.onError(e);
                    }
                }));
    }

    /*
      指派到外卖配送
    */
    public void setDeliveryNo(String orderId,String deliveryNo){
        if (!isViewAttached()) return;

        ShopApi shopApi=RetrofitClient.getInstance().createShopApi();
        HashMap<String,String> apps=new HashMap<>();
        // The deliveryNo argument is sent as the "delivery_no" field; its reply is tagged "setDelivery".
        apps.put("delivery_no",deliveryNo);

        // Same shape as updateOrderStatus, but it goes through setOrderDelivery and reports under
        // its own tag.
        shopApi.setOrderDelivery(orderId,apps)
                .compose(new SchedulerTransformer())
                .to(view.bindAutoDispose())
                .subscribe(new ApiObserver(ActivityStack.getTopActivity(),view, new ApiObserver.ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        view.onSuccess(result,"setDelivery");
                    }
                    @Override
                    public void onFailure(String e) {
                        view.onError(e);
                    }
                }));
    }



}
