/*
 * Shows a shop's revenue summary for a chosen date range, in one of two modes picked by flag: 0
 * shows total sales amount and the top-amount list in orange, any other value shows paid order
 * count and the top-order list in the accent colour. The first onResume fills in today's range,
 * styles the views through setUI and loads data; later resumes reload the range already held in
 * startAt and endAt. The Today, Week and Month tabs and the custom-range dialog rewrite that range
 * through updateUI or clickList, and each then calls loadData. The reply arrives in onSuccess,
 * which swaps in the new lists and rebuilds the RecyclerView through initData.
 */
package com.pelvivik.wwtrademerchant.view.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.view.RevenueView;
import app.net.ApiObserver;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.api.ShopRevenuesCallback;
import app.api.RevenuePresenter;
import app.util.ActivityStack;
import app.util.CommonUtils;
import app.ui.DebounceClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.adapter.ShopSalesRankEntityAdapter;
import com.pelvivik.wwtrademerchant.base.BaseMvpFragment;
import com.pelvivik.wwtrademerchant.bean.RevenuesBean;
import com.pelvivik.wwtrademerchant.bean.ViewpagerFragmentEntity;
import com.pelvivik.wwtrademerchant.dialog.DateBottomDialog;

import java.util.ArrayList;

/**
 * Acts as its own presenter view, tab click listener and date-dialog listener, so every callback
 * lands in this one object and shares its flag and range fields.
 */
public class ViewPagerFragment extends BaseMvpFragment<RevenuePresenter> implements RevenueView, View.OnClickListener, DateBottomDialog.DateClickListener {

    @BindView(R.id.tv_num)
    public TextView tvNum;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.ll_ranking)
    public LinearLayout llRanking;

    @BindView(R.id.tv_time)
    public TextView tvTime;

    @BindView(R.id.image_bg)
    public ImageView imageBg;

    @BindView(R.id.tv_show)
    public TextView tvShow;

    @BindView(R.id.tv_detail)
    public TextView tvDetail;

    @BindView(R.id.tv_today)
    public TextView tvToday;

    @BindView(R.id.tv_week)
    public TextView tvWeek;

    @BindView(R.id.tv_month)
    public TextView tvMonth;

    @BindView(R.id.tv_set)
    public TextView tvSet;

    @BindView(R.id.tv_one)
    public TextView tvOne;

    @BindView(R.id.tv_two)
    public TextView tvTwo;

    @BindView(R.id.tv_show_one)
    public TextView tvShowOne;

    @BindView(R.id.tv_show_two)
    public TextView tvShowTwo;

    /**
     * Recreated on each initData call rather than updated in place.
     */
    private ShopSalesRankEntityAdapter shopSalesRankEntityAdapter;

    private RevenuePresenter shopSalesPresenter;

    /**
     * Replaced wholesale by the parsed response lists in onSuccess, so the initial empty list is
     * only a placeholder until the first reply.
     */
    private ArrayList<RevenuesBean.Amount> amounts = new ArrayList<>();

    private ArrayList<RevenuesBean.Order> orders = new ArrayList<>();

    /**
     * Backing list of the adapter: one head row followed by one content row per amount or order.
     */
    private ArrayList<ViewpagerFragmentEntity> datas = new ArrayList<>();

    /**
     * Mode switch read by setUI, updateUI, initData, onSuccess and the dialog's cancel-button
     * colour; it must be set through setFlag before the first onResume, since setUI runs only
     * then.
     */
    private int flag = 0;

    /**
     * Start and end of the current range, sent to the revenue request and passed on to the detail
     * screen; an empty startAt marks the fragment as not yet loaded.
     */
    private String startAt;

    private String endAt;

    private DateBottomDialog dateBottomDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_view_pager;
    }

    @Override
    public void initView(View view) {
        // The presenter and its view link are created here, and onResume does nothing until they
        // exist.
        shopSalesPresenter = new RevenuePresenter();
        shopSalesPresenter.view = this;
        initClick();
    }

    private void initData() {
        // Cleared first so repeated replies don't stack rows; e.g. three amounts give four rows,
        // the head at position 0 and three content rows.
        datas.clear();
        datas.add(new ViewpagerFragmentEntity(ViewpagerFragmentEntity.TYPE_HEAD));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Any non-zero flag takes the orders branch here, matching the adapter, which is told the
        // same flag.
        if (flag == 0) {
            for (int i = 0; i < amounts.size(); i++) {
                ViewpagerFragmentEntity viewpagerFragmentEntity = new ViewpagerFragmentEntity(ViewpagerFragmentEntity.TYPE_CONTENT);
                viewpagerFragmentEntity.setAmount(amounts.get(i));
                datas.add(viewpagerFragmentEntity);
            }

        } else {
            for (int i = 0; i < orders.size(); i++) {
                ViewpagerFragmentEntity viewpagerFragmentEntity = new ViewpagerFragmentEntity(ViewpagerFragmentEntity.TYPE_CONTENT);
                viewpagerFragmentEntity.setOrder(orders.get(i));
                datas.add(viewpagerFragmentEntity);
            }
        }

        shopSalesRankEntityAdapter = new ShopSalesRankEntityAdapter(getActivity(), datas);
        shopSalesRankEntityAdapter.setFlag(flag);
        recyclerView.setAdapter(shopSalesRankEntityAdapter);
    }

    private void setUI() {
        // Styles every mode-dependent view at once; the Today tab is drawn as selected because the
        // first load always uses today's range.
        imageBg.setImageDrawable(getActivity().getResources().getDrawable(flag == 0 ? R.drawable.shape_sales_bg_orange : R.drawable.shape_sales_bg_blue));
        tvShow.setText(flag == 0 ? "总销售额" : "总销售量");
        tvShow.setTextColor(getActivity().getResources().getColor(flag == 0 ? R.color.c_sales_orange : R.color.colorAccent));
        tvNum.setTextColor(getActivity().getResources().getColor(flag == 0 ? R.color.c_sales_orange : R.color.colorAccent));
        tvDetail.setBackground(getActivity().getResources().getDrawable(flag == 0 ? R.drawable.shape_sales_detail_orange : R.drawable.shape_sales_detail_blue));
        tvToday.setBackground(getActivity().getResources().getDrawable(flag == 0 ? R.drawable.shape_sales_tab_orange_on : R.drawable.shape_sales_tab_blue_on));
        tvToday.setTextColor(getActivity().getResources().getColor(flag == 0 ? R.color.c_sales_orange : R.color.colorAccent));
        tvWeek.setBackground(getActivity().getResources().getDrawable(flag == 0 ? R.drawable.shape_sales_tab_orange_off : R.drawable.shape_sales_tab_blue_off));
        tvWeek.setTextColor(getActivity().getResources().getColor(R.color.text_333333));
        tvMonth.setBackground(getActivity().getResources().getDrawable(flag == 0 ? R.drawable.shape_sales_tab_orange_off : R.drawable.shape_sales_tab_blue_off));
        tvMonth.setTextColor(getActivity().getResources().getColor(R.color.text_333333));
        tvSet.setBackground(getActivity().getResources().getDrawable(flag == 0 ? R.drawable.shape_sales_tab_orange_off : R.drawable.shape_sales_tab_blue_off));
        tvSet.setTextColor(getActivity().getResources().getColor(R.color.text_333333));
        tvOne.setBackgroundColor(getActivity().getResources().getColor(flag == 0 ? R.color.c_sales_orange : R.color.c_line_gray));
        tvTwo.setBackgroundColor(getActivity().getResources().getColor(flag == 0 ? R.color.c_line_gray : R.color.colorAccent));
        tvShowOne.setVisibility(flag == 0 ? View.VISIBLE : View.GONE);
        tvShowTwo.setVisibility(flag == 0 ? View.GONE : View.VISIBLE);
    }

    private void showBottomDialog() {
        dateBottomDialog = new DateBottomDialog(getActivity());
        dateBottomDialog.setContent();
        // The cancel button is recoloured in onShow, once the dialog's window holds its content
        // views.
        dateBottomDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button btncancel = (Button) ((DateBottomDialog) dialogInterface).getWindow().findViewById(R.id.btn_cancel);
                btncancel.setBackgroundColor(flag == 0 ? getResources().getColor(R.color.c_sales_orange) : getResources().getColor(R.color.colorAccent));
            }
        });
        // The chosen dates come back through clickList.
        dateBottomDialog.setClick(this);
        dateBottomDialog.show();
    }

    private void updateUI(int pos) {
        // Every tab is first reset to its off style so that only the chosen one is highlighted
        // afterwards.
        tvToday.setBackground(getActivity().getResources().getDrawable(flag == 0 ? R.drawable.shape_sales_tab_orange_off : R.drawable.shape_sales_tab_blue_off));
        tvWeek.setBackground(getActivity().getResources().getDrawable(flag == 0 ? R.drawable.shape_sales_tab_orange_off : R.drawable.shape_sales_tab_blue_off));
        tvMonth.setBackground(getActivity().getResources().getDrawable(flag == 0 ? R.drawable.shape_sales_tab_orange_off : R.drawable.shape_sales_tab_blue_off));
        tvSet.setBackground(getActivity().getResources().getDrawable(flag == 0 ? R.drawable.shape_sales_tab_orange_off : R.drawable.shape_sales_tab_blue_off));
        tvToday.setTextColor(getActivity().getResources().getColor(R.color.text_333333));
        tvWeek.setTextColor(getActivity().getResources().getColor(R.color.text_333333));
        tvMonth.setTextColor(getActivity().getResources().getColor(R.color.text_333333));
        tvSet.setTextColor(getActivity().getResources().getColor(R.color.text_333333));
        if (pos == 0) {
            tvToday.setBackground(getActivity().getResources().getDrawable(flag == 0 ? R.drawable.shape_sales_tab_orange_on : R.drawable.shape_sales_tab_blue_on));
            tvToday.setTextColor(getActivity().getResources().getColor(flag == 0 ? R.color.c_sales_orange : R.color.colorAccent));
            startAt = CommonUtils.getToday();
            endAt = CommonUtils.getToday();
            tvTime.setText(startAt);
        } else if (pos == 1) {
            tvWeek.setBackground(getActivity().getResources().getDrawable(flag == 0 ? R.drawable.shape_sales_tab_orange_on : R.drawable.shape_sales_tab_blue_on));
            tvWeek.setTextColor(getActivity().getResources().getColor(flag == 0 ? R.color.c_sales_orange : R.color.colorAccent));
            // Week and Month start 7 and 30 days before today and both end today, shown as
            // start——end; Today shows a single date.
            startAt = CommonUtils.getDateBefore(7);
            endAt = CommonUtils.getToday();
            tvTime.setText(startAt + "——" + endAt);
        } else if (pos == 2) {
            tvMonth.setBackground(getActivity().getResources().getDrawable(flag == 0 ? R.drawable.shape_sales_tab_orange_on : R.drawable.shape_sales_tab_blue_on));
            tvMonth.setTextColor(getActivity().getResources().getColor(flag == 0 ? R.color.c_sales_orange : R.color.colorAccent));
            startAt = CommonUtils.getDateBefore(30);
            endAt = CommonUtils.getToday();
            tvTime.setText(startAt + "——" + endAt);
        } else if (pos == 3) {
            tvSet.setBackground(getActivity().getResources().getDrawable(flag == 0 ? R.drawable.shape_sales_tab_orange_on : R.drawable.shape_sales_tab_blue_on));
            tvSet.setTextColor(getActivity().getResources().getColor(flag == 0 ? R.color.c_sales_orange : R.color.colorAccent));
            // The custom range is loaded once the dialog reports the chosen dates
            showBottomDialog();
            return;
        } else {
            return;
        }
        // Reached only for positions 0 to 2, after startAt and endAt have been set.
        loadData();
    }

    @Override
    public void onClick(View view) {
        // Maps each tab to its updateUI position: Today 0, Week 1, Month 2, custom range 3.
        switch (view.getId()) {
            case R.id.tv_today:
                updateUI(0);
                break;
            case R.id.tv_week:
                updateUI(1);
                break;
            case R.id.tv_month:
                updateUI(2);
                break;
            case R.id.tv_set:
                updateUI(3);
                break;

        }
    }

    public void initClick() {
        tvToday.setOnClickListener(this);
        tvWeek.setOnClickListener(this);
        tvMonth.setOnClickListener(this);
        tvSet.setOnClickListener(this);
        // The debounced listener keeps rapid taps from opening the detail screen more than once;
        // the current range is read at click time.
        tvDetail.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ARouter.getInstance()
                        .build("/activity/ShopSalesDetailActivity")
                        .withString("startAt", startAt)
                        .withString("endAt", endAt)
                        .navigation();
            }
        });

    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until initView has built the presenter.
        if (shopSalesPresenter != null) {
            // Only the first resume sets up the range and styling; afterwards the stored range is
            // kept and simply reloaded.
            if (TextUtils.isEmpty(startAt)) {
                startAt = CommonUtils.getToday();
                endAt = CommonUtils.getToday();
                tvTime.setText(startAt);
                setUI();
            }
            loadData();
        }
    }

    private void loadData() {
        // Requests the revenues of the selected range, bound to this fragment's lifecycle
        if (shopSalesPresenter.isViewAttached()) {
            // The scheduler transformer and auto-dispose binding are applied before subscribing;
            // the observer is tied to the current top activity and hands the result to a callback
            // built around this presenter.
            RetrofitClient.getInstance().createShopApi().getRevenues(startAt, endAt).compose(new SchedulerTransformer())
                    .to(shopSalesPresenter.view.bindAutoDispose())
                    .subscribe(new ApiObserver(ActivityStack.getTopActivity(), shopSalesPresenter.view, new ShopRevenuesCallback(shopSalesPresenter)));
        }
    }

    @Override
    public void onSuccess(String body, String baseApi) {
        // Replies tagged with any other API name are ignored.
        if ("shopRevenues".equals(baseApi)) {
            RevenuesBean responseBean = new Gson().fromJson(body, RevenuesBean.class);
            // Either list missing counts as bad data: an error dialog is shown and the previous
            // lists and views stay as they were.
            if(null==responseBean || null== responseBean.top_10_amount || null== responseBean.top_10_order){
                showNormalDialog("数据异常", true, false);
                return;
            }
            amounts = responseBean.top_10_amount;
            orders = responseBean.top_10_order;
            if (flag == 0) {
                // sum_total_amount is read as a numeric string in the smallest currency unit and
                // divided by 100, e.g. "12345" shows 123.45 with the unit suffix; a non-numeric
                // value makes parseDouble throw.
                tvNum.setText(Double.parseDouble(responseBean.sum_total_amount) / 100 + "元");
                // An empty top list hides the RecyclerView and shows the ranking placeholder
                // layout instead, without rebuilding the adapter.
                if (amounts.size() != 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    llRanking.setVisibility(View.GONE);
                    initData();
                } else {
                    recyclerView.setVisibility(View.GONE);
                    llRanking.setVisibility(View.VISIBLE);
                }
            } else if (flag == 1) {
                tvNum.setText(responseBean.paid_order_count + "单");
                if (orders.size() != 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    llRanking.setVisibility(View.GONE);
                    initData();
                } else {
                    recyclerView.setVisibility(View.GONE);
                    llRanking.setVisibility(View.VISIBLE);
                }
            }


        }
    }

    @Override
    public void onError(String errorMessage) {
        // Network and API errors only show the message; the range and current lists are left
        // untouched.
        showNormalDialog(errorMessage, true, false);
    }

    @Override
    public void clickList(String startTime, String endTime) {
        // The dialog's dates are used as given, and the dropped dialog reference lets the next
        // custom-range tap build a fresh one.
        startAt = startTime;
        endAt = endTime;
        tvTime.setText(startAt + "——" + endAt);
        dateBottomDialog = null;
        loadData();
    }
}
