/*
 * Lists a shop's revenue orders between startAt and endAt one page at a time, with a header
 * showing the period and totals. initView wires the presenter and requests page 1. Scrolling up
 * loads the next page, and onSuccess handles the "shopRevenuesOrders" response: it appends to or
 * replaces datas, decides whether more pages exist, fills the header and hands the list to the
 * adapter. mPage is shared by every path. Load-more raises it before the request, and onError
 * lowers it again after a failed load-more.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.adapter.ShopSalesAdapter;
import com.pelvivik.wwtrademerchant.base.BaseMvpActivity;
import com.pelvivik.wwtrademerchant.bean.RevenuesOrdersBean;
import app.view.RevenueView;
import app.net.ApiObserver;
import app.net.RetrofitClient;
import app.api.ShopRevenuesOrdersCallback;
import app.api.RevenuePresenter;
import app.util.ActivityStack;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

@Route(path = "/activity/ShopSalesDetailActivity")
public class ShopSalesDetailActivity extends BaseMvpActivity<RevenuePresenter> implements RevenueView {

    @BindView(R.id.imageBack)
    public ImageView imageBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvAllDetail)
    public TextView tvAllDetail;

    private RevenuePresenter shopSalesPresenter;
    /**
     * The page size travels as a string, and so does mPage (String.valueOf), because the API call
     * takes strings.
     */
    private String perPage = "10";
    /**
     * The page number starts at 1, and 1 also marks a fresh list in onSuccess.
     */
    private int mPage = 1;
    private ShopSalesAdapter shopSalesAdapter;
    /**
     * Holds the rows shown so far. Later pages are added to it, and page 1 replaces it with the
     * response's list.
     */
    private ArrayList<RevenuesOrdersBean.Data> datas = new ArrayList<>();

    /**
     * Filled from the intent extras of the same name by the autowired injector, then passed to the
     * request as given.
     */
    @Autowired
    public String startAt;
    @Autowired
    public String endAt;

    @Override
    public void initView() {
        tvTitle.setText("营收详情");
        shopSalesPresenter = new RevenuePresenter();
        shopSalesPresenter.view = this;

        loadData();
    }

    // Requests one page of the shop's revenue orders for the selected period
    private void loadData() {
        // No request goes out unless the presenter still has its view.
        if (shopSalesPresenter.isViewAttached()) {
            RetrofitClient.getInstance().createShopApi()
                    .getRevenueOrders(startAt, endAt, perPage, String.valueOf(mPage))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(shopSalesPresenter.view.bindAutoDispose())
                    .subscribe(new ApiObserver(ActivityStack.getTopActivity(), shopSalesPresenter.view,
                            new ShopRevenuesOrdersCallback(shopSalesPresenter)));
        }
    }

    private void initData() {
        // The adapter and layout manager are set up only once; every later call just gives the
        // adapter the current list.
        if (shopSalesAdapter == null) {
            shopSalesAdapter = new ShopSalesAdapter();
            shopSalesAdapter.setMContext(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(shopSalesAdapter);
        }
        shopSalesAdapter.setList(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_sales_detail;
    }

    @Override
    public void initClick() {
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Pull-to-refresh is turned off, so onRefresh is never triggered from the UI and only
        // load-more starts new requests.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. If the request fails, onError sees the
                // layout still loading and lowers it again.
                mPage++;
                loadData();
            }
        });
    }

    @Override
    public void onError(String code) {
        // A failed load-more ends its spinner, and the page is asked for again next time.
        if (refreshLayout.isLoading()) {
            mPage--;
            refreshLayout.finishLoadMore(false);
        }
        showNormalDialog(code, true, false);
    }

    @Override
    public void onSuccess(String data, String tag) {
        if ("shopRevenuesOrders".equals(tag)) {
            Gson gson = new Gson();
            RevenuesOrdersBean ordersBean = gson.fromJson(data, RevenuesOrdersBean.class);
            // Pages after the first are added to the existing rows, and the load-more spinner is
            // stopped.
            if (mPage > 1) {
                datas.addAll(ordersBean.orders.data);
                refreshLayout.finishLoadMore();
            } else {
                datas.clear();
                datas = ordersBean.orders.data;
            }
            // Load-more stays on until the current page equals last_page; for example, with
            // last_page 3 it turns off after page 3 arrives. With a single page it turns off at
            // once.
            if (mPage == ordersBean.orders.last_page) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            tvTime.setText(startAt + "-" + endAt);
            // sum_total_amount arrives as a string and is parsed and divided by 100, so "12345"
            // shows as 123.45.
            tvAllDetail.setText("共销售多少" + ordersBean.paid_order_count + "单，总计￥" + Double.parseDouble(ordersBean.sum_total_amount) / 100);
            // The first page builds the adapter; every page hands it the current list.
            initData();
        }
    }
}
