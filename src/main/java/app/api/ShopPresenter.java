/*
 * Fetches the shop record for the attached ShopView and reports it tagged "shop". Many
 * ShopPresenter callback classes also report through this same view.
 */
package app.api;

import c.g.a.base.Presenter;
import app.net.ApiObserver;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.net.ShopApi;
import app.stub.ShopModel;
import app.util.ActivityStack;
import app.view.ShopView;

public class ShopPresenter extends Presenter<ShopView> {
    public ShopModel model=new ShopModel();
    public void loadShop(){
        // No request is made without an attached view, so an early call yields neither success nor
        // error.
        if (!isViewAttached()) return;
        ShopApi shopApi= RetrofitClient.getInstance().createShopApi();
        shopApi.getShop()
                .compose(new SchedulerTransformer())
                .to(view.bindAutoDispose())
                .subscribe(new ApiObserver(ActivityStack.getTopActivity(),view, new ApiObserver.ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // ShopCallback sends the same "shop" tag, but to a ProductView.
                        view.onSuccess(result,"shop");
                    }
                    @Override
                    public void onFailure(String e) {

                        view.onError(e);
                    }
                }));
    }


}
