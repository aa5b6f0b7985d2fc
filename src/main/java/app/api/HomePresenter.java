/*
 * Issues home-screen network requests and reports each reply to the attached HomeView under a
 * string tag. Both methods follow one chain. They build a ShopApi from
 * RetrofitClient.getInstance(), apply SchedulerTransformer and bind the subscription through the
 * view's bindAutoDispose. They then subscribe an ApiObserver built with the top activity and the
 * view.
 */
package app.api;

import c.g.a.base.Presenter;
import app.net.ApiObserver;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.net.ShopApi;
import app.stub.HomeModel;
import app.util.ActivityStack;
import app.view.HomeView;

public class HomePresenter extends Presenter<HomeView> {
    public HomeModel model=new HomeModel();
    /*
    版本更新
     */
    public void loadAppVersion(String version){
        // Without an attached view nothing is sent, because the chain below needs view both for
        // auto-dispose and for reporting.
        if (!isViewAttached()) return;
        ShopApi shopApi= RetrofitClient.getInstance().createShopApi();
        shopApi.getAppVersion(version)
                .compose(new SchedulerTransformer())
                .to(view.bindAutoDispose())
                .subscribe(new ApiObserver(ActivityStack.getTopActivity(),view, new ApiObserver.ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // The "getAppVersion" tag lets the view's shared onSuccess tell this reply
                        // apart from "home" and "updateDownload".
                        view.onSuccess(result,"getAppVersion");
                    }
                    @Override
                    public void onFailure(String e) {
                        view.onError(e);
                    }
                }));
    }


    /*
    获取首页数据
    */
    public void loadHome(){
        if (!isViewAttached()) return;
        ShopApi shopApi= RetrofitClient.getInstance().createShopApi();
        shopApi.getShopHome()
                .compose(new SchedulerTransformer())
                .to(view.bindAutoDispose())
                .subscribe(new ApiObserver(ActivityStack.getTopActivity(),view, new ApiObserver.ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        view.onSuccess(result,"home");
                    }
                    @Override
                    public void onFailure(String e) {

                        view.onError(e);
                    }
                }));
    }


}
