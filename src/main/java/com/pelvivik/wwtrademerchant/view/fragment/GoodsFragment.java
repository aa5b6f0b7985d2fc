/*
 * Lists the merchant shop's products under four stock-condition tabs, with a right-hand drawer
 * that sets name, description, category and price filters. While the shop's name is unknown,
 * loadData fetches the shop first. The "shop" success stores the name and calls loadData again,
 * which then requests products with the condition, page size, page number and filters. The
 * "products" success replaces the list on page 1 or appends on later pages, and switches load-more
 * on or off by last_page. Tab clicks, new filters, resuming and becoming visible all start again
 * at page 1, while load-more advances the page and onError steps it back.
 */
package com.pelvivik.wwtrademerchant.view.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvivik.wwtrademerchant.MyApplication;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.adapter.GoodsAdapter;
import com.pelvivik.wwtrademerchant.base.BaseMvpFragment;
import com.pelvivik.wwtrademerchant.bean.GoodRequestBean;
import com.pelvivik.wwtrademerchant.bean.GoodsBean;
import com.pelvivik.wwtrademerchant.bean.ShopInfoBean;

import app.api.ProductPresenter;
import app.api.ProductsCallback;
import app.api.ShopCallback;
import app.net.ApiObserver;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.ui.DebounceClickListener;
import app.util.ActivityStack;
import app.view.ProductView;

import java.util.ArrayList;

/**
 * Serves as the ProductView of its own ProductPresenter, which also styles the tab row, and as the
 * click listener of the four condition tabs.
 */
public class GoodsFragment extends BaseMvpFragment<ProductPresenter> implements ProductView, View.OnClickListener {
    @BindView(R.id.image_filtrate)
    public ImageView imageFiltrate;
    @BindView(R.id.rl)
    public RelativeLayout rl;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.tv_on_offer)
    public TextView tvOnOffer;
    @BindView(R.id.tv_alert_inventory)
    public TextView tvAlertInventory;
    @BindView(R.id.tv_sold_out)
    public TextView tvSoldOut;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.image_add)
    public ImageView imageAdd;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.viewConstraintLayout)
    public ConstraintLayout viewConstraintLayout;
    @BindView(R.id.content_right)
    public FrameLayout contentRight;
    private ProductPresenter marketPresenter;
    private GoodsAdapter goodsAdapter;
    /**
     * Condition sent with the product request: "-1" for tv_all, "1" for tv_on_offer, "2" for
     * tv_alert_inventory and "0" for tv_sold_out.
     */
    private String condition = "-1";
    private String per_page = "10";
    /**
     * 1-based page number of the next request.
     */
    private int mPage = 1;
    /**
     * Filter values set from the drawer; an empty price means no bound, and loadData converts
     * prices before sending them.
     */
    private String product_name = "";
    private String description = "";
    private String product_category_id = "";
    private String min_price = "";
    private String max_price = "";
    private ArrayList<GoodsBean.Data> datas = new ArrayList<>();
    /**
     * Stays empty until the "shop" response arrives; while it is empty, loadData fetches the shop
     * instead of products.
     */
    private String shopName = "";
    private int shopId = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    public void initView(View mRootView) {
        // The presenter is built with the activity and pointed at this fragment before any load,
        // because loadData checks isViewAttached on it.
        marketPresenter = new ProductPresenter(getActivity());
        marketPresenter.view = this;
        initClick();
        initData();
    }


    private void initData() {
        viewConstraintLayout.setVisibility(View.GONE);
        goodsAdapter = new GoodsAdapter();
        goodsAdapter.setMContext(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Resets paging before leaving; onResume reloads page 1 on return in any case.
                mPage = 1;
                // The whole row item goes to the detail screen with flag "detail"; the add button
                // opens the same route with flag "add".
                ARouter.getInstance()
                        .build("/activity/GoodDetailActivity")
                        .withObject("data", datas.get(position))
                        .withString("flag", "detail")
                        .navigation();
            }
        });
    }

    public void initClick() {

        imageFiltrate.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                openDraw();
            }
        });
        tvAll.setOnClickListener(this);
        tvOnOffer.setOnClickListener(this);
        tvAlertInventory.setOnClickListener(this);
        tvSoldOut.setOnClickListener(this);
        // Pull-to-refresh is switched off, so load-more alone drives paging.
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before requesting it; onError steps it back if the request
                // fails.
                mPage += 1;
                loadData();
            }
        });

        imageAdd.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ARouter.getInstance()
                        .build("/activity/GoodDetailActivity")
                        .withString("flag", "add")
                        .navigation();
            }
        });
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Enables the drawer's own view each time the drawer opens.
                drawerView.setEnabled(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_all:
                // Each tab only sets the condition; refreshUi then restyles the tabs and reloads
                // from page 1. An id outside these four leaves the condition unchanged but still
                // reloads.
                condition = "-1";
                break;
            case R.id.tv_on_offer:
                condition = "1";

                break;
            case R.id.tv_alert_inventory:
                condition = "2";

                break;
            case R.id.tv_sold_out:
                condition = "0";

                break;
        }
        refreshUi();
    }

    private void refreshUi() {
        // In each case just one of the four flags is true, matching the condition; "2", for
        // example, highlights tv_alert_inventory. A condition outside these cases skips styling
        // but still loads from page 1.
        switch (condition) {
            case "-1":
                marketPresenter.styleTabs(tvAll, tvOnOffer, tvAlertInventory, tvSoldOut, true, false, false, false);
                break;
            case "1":
                marketPresenter.styleTabs(tvAll, tvOnOffer, tvAlertInventory, tvSoldOut, false, true, false, false);
                break;
            case "2":
                marketPresenter.styleTabs(tvAll, tvOnOffer, tvAlertInventory, tvSoldOut, false, false, true, false);
                break;
            case "0":
                marketPresenter.styleTabs(tvAll, tvOnOffer, tvAlertInventory, tvSoldOut, false, false, false, true);
                break;
        }
        mPage = 1;
        loadData();
    }

    @Override
    public void onSuccess(String data, String key) {
        if ("products".equals(key)) {
            GoodsBean bean = new Gson().fromJson(data, GoodsBean.class);
            // Page 2 or later appends its rows and ends the load-more spinner; page 1 drops the
            // old rows and takes the new list.
            if (mPage > 1) {
                datas.addAll(bean.data);
                refreshLayout.finishLoadMore();
            } else {
                datas.clear();
                datas = bean.data;
            }

            // Load-more stays on until the page just loaded equals last_page. With last_page 2,
            // for example, loading page 2 turns it off.
            if (mPage == bean.last_page) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            goodsAdapter.setList(datas);
        } else if ("shop".equals(key)) {
            ShopInfoBean bean = new Gson().fromJson(data, ShopInfoBean.class);
            // Once the name is stored, the next loadData requests products instead of the shop.
            shopName = bean.getShop().getShop_name();
            shopId = bean.getShop().getShop_id();
            loadData();
        }
    }

    @Override
    public void onError(String msg) {
        // A failed load-more ends its spinner, and the page is asked for again next time.
        if (refreshLayout.isLoading()) {
            mPage--;
            refreshLayout.finishLoadMore(false);
        }
        showNormalDialog(msg, true, false);
    }

    private void loadData() {
        if (TextUtils.isEmpty(shopName)) {
            // The shop is fetched first; the product list follows once its name is known
            if (marketPresenter.isViewAttached()) {
                RetrofitClient.getInstance().createShopApi().getShop().compose(new SchedulerTransformer())
                        .to(marketPresenter.view.bindAutoDispose())
                        .subscribe(new ApiObserver(ActivityStack.getTopActivity(), marketPresenter.view, new ShopCallback(marketPresenter)));
            }
        } else {
            // The shop name is set on the title each time products are requested.
            tvName.setText(shopName);
            // Price filters are sent multiplied by 100
            String p1 = "";
            String p2 = "";
            // For example, "12.5" is sent as "1250.0" and "0.29" as "29.0", because a double of
            // whole cents is concatenated into the string. A non-numeric value throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(min_price)) {
                p1 = p1 + (double) Math.round(Double.parseDouble(min_price) * 100);
            }
            if (!TextUtils.isEmpty(max_price)) {
                p2 = p2 + (double) Math.round(Double.parseDouble(max_price) * 100);
            }
            if (marketPresenter.isViewAttached()) {
                // Arguments follow the getProducts order: condition, page size, page, name,
                // description, category, then the converted minimum and maximum price.
                RetrofitClient.getInstance().createShopApi().getProducts(condition, per_page, String.valueOf(mPage), product_name, description, product_category_id, p1, p2).compose(new SchedulerTransformer())
                        .to(marketPresenter.view.bindAutoDispose())
                        .subscribe(new ApiObserver(ActivityStack.getTopActivity(), marketPresenter.view, new ProductsCallback(marketPresenter)));
            }

        }
    }

    private void openDraw() {
        // Every opening puts a new filter fragment into content_right in place of the last one. The
        // new fragment reports back through update or clear.
        GoodsRightFragment goodsActivityRight = new GoodsRightFragment();
        goodsActivityRight.setFragment(this);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.content_right, goodsActivityRight);
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state, though the change is then not kept in that saved state.
        transaction.commitAllowingStateLoss();
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    public void update(GoodRequestBean bean) {
        // Applies the filters sent from the drawer fragment after closing the drawer; the chosen
        // condition tab is kept.
        drawerLayout.closeDrawer(Gravity.RIGHT);
        refreshUpdate(bean);
    }

    private void refreshUpdate(GoodRequestBean bean) {
        // New filters start again from page 1, also after load-more.
        mPage = 1;
        // All five filters are replaced together from bean before the reload.
        product_name = bean.product_name;
        description = bean.description;
        product_category_id = bean.product_category_id;
        min_price = bean.min_price;
        max_price = bean.max_price;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming reloads from page 1.
        mPage = 1;
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // A goodsCondition of "-1" means no tab was asked for elsewhere, so the current
            // condition simply reloads, at page 1 because hiding reset it. Any other value is
            // taken once, reset to "-1", and applied through refreshUi, which restyles the tabs
            // and loads.
            if (MyApplication.goodsCondition.equals("-1")) {
                loadData();
            } else {
                condition = MyApplication.goodsCondition;
                MyApplication.goodsCondition = "-1";
                refreshUi();
            }
        } else {
            // Hiding only resets the page, so the next showing starts at page 1.
            mPage = 1;
        }
    }

    public void clear() {
        drawerLayout.closeDrawer(Gravity.RIGHT);
        // Clears the filters by applying whatever a fresh GoodRequestBean holds, through the same
        // path that update uses.
        refreshUpdate(new GoodRequestBean());
    }
}
