/*
 * Loads and changes product data for a ProductView and styles the product list's status tabs. The
 * three request methods share one chain: a ShopApi from RetrofitClient.getInstance(),
 * SchedulerTransformer, the view's bindAutoDispose, then an ApiObserver bound to the top activity.
 * Each success is tagged so the view's single onSuccess can tell replies apart. Several product
 * callback classes also report through this presenter's view. The stored Context is read only by
 * styleTabs.
 */
package app.api;

import android.content.Context;
import android.widget.TextView;

import c.g.a.base.Presenter;
import app.net.ApiObserver;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.net.ShopApi;
import app.stub.ProductModel;
import app.util.ActivityStack;
import app.view.ProductView;
import com.pelvivik.wwtrademerchant.R;

import java.util.HashMap;

public class ProductPresenter extends Presenter<ProductView> {
    public ProductModel model=new ProductModel();
    /**
     * Set once by the constructor; styleTabs reads drawables and colours from it, so it must be
     * non-null before any styling.
     */
    public Context context;
    public ProductPresenter(Context context){
        this.context=context;
    }
    public void loadCategories(String id){
        // With no view attached, the request is skipped entirely and no callback fires.
        if (!isViewAttached()) return;
        ShopApi shopApi=RetrofitClient.getInstance().createShopApi();
        shopApi.getMarketProductCategories(id)
                .compose(new SchedulerTransformer())
                .to(view.bindAutoDispose())
                .subscribe(new ApiObserver(ActivityStack.getTopActivity(),view, new ApiObserver.ResultCallback() {
                    @Override
                    public void onSuccess(String result) {

                        // Tagged "categories", unlike ShopCategoriesCallback's "shopCategories",
                        // even though both replies reach this same view.
                        view.onSuccess(result,"categories");
                    }
                    @Override
                    public void onFailure(String e) {
                        view.onError(e);
                    }
                }));
    }
    /*
      上架下架
    */
    public void updateShelves(String id, String sale){
        if (!isViewAttached()) return;

        ShopApi shopApi=RetrofitClient.getInstance().createShopApi();
        HashMap<String,String> map=new HashMap<>();
        // The sale argument becomes the "status" field, while the product id travels as a separate
        // argument to setProductStatus.
        map.put("status",sale);

        shopApi.setProductStatus(id,map)
                .compose(new SchedulerTransformer())
                .to(view.bindAutoDispose())
                .subscribe(new ApiObserver(ActivityStack.getTopActivity(),view, new ApiObserver.ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // One tag serves every status value sent, so the view learns which change
                        // happened from its own state or the reply, not from the tag.
                        view.onSuccess(result,"shelvesAndOff");
                    }
                    @Override
                    public void onFailure(String e) {
                        view.onError(e);
                    }
                }));
    }

    public void loadProduct(String id){
        if (!isViewAttached()) return;
        ShopApi shopApi=RetrofitClient.getInstance().createShopApi();
        shopApi.getProduct(id)
                .compose(new SchedulerTransformer())
                .to(view.bindAutoDispose())
                .subscribe(new ApiObserver(ActivityStack.getTopActivity(),view, new ApiObserver.ResultCallback() {
                    @Override
                    public void onSuccess(String result) {

                        view.onSuccess(result,"getProduct");
                    }
                    @Override
                    public void onFailure(String e) {
                        view.onError(e);
                    }
                }));
    }
    // Highlights the selected tabs: background, text colour and bold text
    public void styleTabs(TextView tabAll, TextView tabShelves, TextView tabOff, TextView tabSold, Boolean all, Boolean shelves, Boolean off, Boolean sold){
        // Each flag picks one of two looks. True gives the blue button shape, white text and bold;
        // false gives the framed shape, dark blue text and normal weight. A null Boolean throws
        // NullPointerException when unboxed.
        tabAll.setBackground(all?this.context.getResources().getDrawable(R.drawable.shape_button_blue):this.context.getResources().getDrawable(R.drawable.shape_rectangle_no_fill_white_lightpurple_frame));
        tabShelves.setBackground(shelves?this.context.getResources().getDrawable(R.drawable.shape_button_blue):this.context.getResources().getDrawable(R.drawable.shape_rectangle_no_fill_white_lightpurple_frame));
        tabOff.setBackground(off?this.context.getResources().getDrawable(R.drawable.shape_button_blue):this.context.getResources().getDrawable(R.drawable.shape_rectangle_no_fill_white_lightpurple_frame));
        tabSold.setBackground(sold?this.context.getResources().getDrawable(R.drawable.shape_button_blue):this.context.getResources().getDrawable(R.drawable.shape_rectangle_no_fill_white_lightpurple_frame));

        tabAll.setTextColor(all?this.context.getResources().getColor(R.color.white):this.context.getResources().getColor(R.color.darkblue));
        tabShelves.setTextColor(shelves?this.context.getResources().getColor(R.color.white):this.context.getResources().getColor(R.color.darkblue));
        tabOff.setTextColor(off?this.context.getResources().getColor(R.color.white):this.context.getResources().getColor(R.color.darkblue));
        tabSold.setTextColor(sold?this.context.getResources().getColor(R.color.white):this.context.getResources().getColor(R.color.darkblue));

        // Passing false clears fake bold, so a tab that was highlighted earlier returns to normal
        // weight. Example: (true, false, false, false) makes only tabAll blue, white and bold. The
        // flags are independent, so several tabs can be highlighted at once.
        tabAll.getPaint().setFakeBoldText(all);
        tabShelves.getPaint().setFakeBoldText(shelves);
        tabOff.getPaint().setFakeBoldText(off);
        tabSold.getPaint().setFakeBoldText(sold);
    }


}
