/*
 * Shows the merchant's orders in a paged list. A row of four status tabs filters the list, and
 * rows can be opened, dragged into a new order, or confirmed for pick-up or dispatch. Each load
 * goes through loadData, which sends the current status, page size and page number. onSuccess then
 * either replaces the list on page 1 or appends to it on later pages, and hands it to the adapter.
 * Tab clicks, resuming and becoming visible all reset paging to page 1 and reload; load-more
 * raises the page and onError steps it back. The dispatch flow stores the order id and status,
 * asks for a delivery number, and applies the status in the "setDelivery" success branch.
 */
package com.pelvivik.wwtrademerchant.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import c.g.a.dialog.InputDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvivik.wwtrademerchant.MyApplication;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.adapter.BillAdapter;
import com.pelvivik.wwtrademerchant.base.BaseMvpFragment;
import com.pelvivik.wwtrademerchant.bean.OrdersBean;
import com.pelvivik.wwtrademerchant.view.MyRecyclerView;

import app.api.OrderPresenter;
import app.api.OrdersListCallback;
import app.net.ApiObserver;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.ui.SelectionListener;
import app.util.ActivityStack;
import app.view.OrderView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Serves as the OrderView of its own OrderPresenter, as the click listener of the four tab
 * TextViews, and as the SelectionListener handed to the adapter through setItemClick.
 */
public class BillFragment extends BaseMvpFragment<OrderPresenter> implements OrderView, View.OnClickListener, SelectionListener {
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public MyRecyclerView recyclerView;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.tv_stay_send)
    public TextView tvStaySend;
    @BindView(R.id.tv_stay_pick_up)
    public TextView tvStayPickUp;
    @BindView(R.id.tv_completed)
    public TextView tvCompleted;
    /**
     * Created in initView rather than supplied from outside; its view field points back at this
     * fragment, and loadData only sends a request while the presenter reports the view attached.
     */
    private OrderPresenter billPresenter;
    private BillAdapter billAdapter;
    /**
     * Row clicks and drag swaps both index this list by adapter position.
     */
    private ArrayList<OrdersBean.Data> data = new ArrayList<>();
    /**
     * Status code sent with each request; "-1" is the value setCheck gives tab 1, so a load before
     * any tab click asks for that tab's orders.
     */
    private String status = "-1";
    private String mPerPage = "10";
    /**
     * 1-based page number of the next request; every fresh load resets it to 1, and only load-more
     * raises it.
     */
    private int mPage = 1;
    private OrdersBean ordersBean;
    /**
     * Order id and target status kept by confirmSend, so that the dialog callback and the later
     * "setDelivery" success can use them after that call has returned.
     */
    private String mOrderId = "";
    private String mStatus = "";


    // Lets the order list be reordered by long-press drag
    public ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Rows drag up and down within the vertical list; swiping left or right is allowed
            // too, but onSwiped puts the row back.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Swaps the two rows in data before animating, so that taps read the item shown at
            // each position. Swap exchanges only the two positions given: swapping 0 and 2 leaves
            // row 1 where it was.
            Collections.swap(data, viewHolder.getAdapterPosition(),
                    target.getAdapterPosition());
            billAdapter.notifyItemMoved(viewHolder.getAdapterPosition(),
                    target.getAdapterPosition());

            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // A swipe removes nothing: the row comes back into place.
            billAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bill;
    }

    @Override
    public void initView(View mRootView) {
        // The presenter must exist and point at this fragment before anything calls loadData.
        billPresenter = new OrderPresenter();
        billPresenter.view = this;
        // initData must run before initClick, because initClick sets a listener on the adapter
        // that initData creates.
        initData();
        initClick();
        // A dashboard counter that opens this tab before it exists leaves its tab here; the
        // first onResume then loads it. "0" means none was asked for: "1" is the 全部订单 tab.
        if (!MyApplication.orderStatus.equals("0")) {
            setCheck(Integer.parseInt(MyApplication.orderStatus));
            // Reset so that a later showing does not apply the same tab a second time.
            MyApplication.orderStatus = "0";
        }

    }

    private void initData() {
        billAdapter = new BillAdapter();
        billAdapter.setMContext(getActivity());
        billAdapter.setItemClick(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(billAdapter);
        helper.attachToRecyclerView(recyclerView);

    }

    /**
     * Maps a tab index to its server status (1 to "-1", 2 to "5", 3 to "2", 4 to "3"). It colours
     * the chosen tab colorTheme and the other three s6. It does not load anything; callers reset
     * mPage and call loadData. Any other index leaves status and the colours as they were.
     */
    private void setCheck(int i) {
        switch (i) {
            case 1:
                status = "-1";
                tvAll.setTextColor(getActivity().getResources().getColor(R.color.colorTheme));
                tvStaySend.setTextColor(getActivity().getResources().getColor(R.color.s6));
                tvStayPickUp.setTextColor(getActivity().getResources().getColor(R.color.s6));
                tvCompleted.setTextColor(getActivity().getResources().getColor(R.color.s6));
                break;
            case 2:
                status = "5";
                tvAll.setTextColor(getActivity().getResources().getColor(R.color.s6));
                tvStaySend.setTextColor(getActivity().getResources().getColor(R.color.colorTheme));
                tvStayPickUp.setTextColor(getActivity().getResources().getColor(R.color.s6));
                tvCompleted.setTextColor(getActivity().getResources().getColor(R.color.s6));
                break;
            case 3:
                status = "2";
                tvAll.setTextColor(getActivity().getResources().getColor(R.color.s6));
                tvStaySend.setTextColor(getActivity().getResources().getColor(R.color.s6));
                tvStayPickUp.setTextColor(getActivity().getResources().getColor(R.color.colorTheme));
                tvCompleted.setTextColor(getActivity().getResources().getColor(R.color.s6));
                break;
            case 4:
                status = "3";
                tvAll.setTextColor(getActivity().getResources().getColor(R.color.s6));
                tvStaySend.setTextColor(getActivity().getResources().getColor(R.color.s6));
                tvStayPickUp.setTextColor(getActivity().getResources().getColor(R.color.s6));
                tvCompleted.setTextColor(getActivity().getResources().getColor(R.color.colorTheme));
                break;
        }
    }

    public void initClick() {
        tvAll.setOnClickListener(this);
        tvStaySend.setOnClickListener(this);
        tvStayPickUp.setOnClickListener(this);
        tvCompleted.setOnClickListener(this);

        billAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Opens the detail screen for the product_order_id of the row read from data at
                // the tapped position.
                ARouter.getInstance().build("/activity/BillDetailActivity")
                        .withInt("orderId", data.get(position).product_order_id)
                        .navigation();
            }
        });

        // Pull-to-refresh is switched off, so only load-more drives paging from this layout.
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances to the next page before requesting it; onError undoes this if the
                // request fails.
                mPage += 1;
                loadData();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                setCheck(1);
                break;
            case R.id.tv_stay_send:
                setCheck(2);
                break;
            case R.id.tv_stay_pick_up:
                setCheck(3);
                break;
            case R.id.tv_completed:
                setCheck(4);
                break;
        }
        // Every tab click starts over at page 1, even on the tab already chosen.
        mPage = 1;
        loadData();
    }


    @Override
    public void confirmPick(String orderId, String status) {
        // Pick-up goes straight to a status update; no delivery number is asked for.
        billPresenter.updateOrderStatus(orderId, status);
    }

    @Override
    public void confirmSend(String orderId, String status) {
        this.mOrderId = orderId;
        this.mStatus = status;
        showChoseDialog();
    }

    private void showChoseDialog() {
        InputDialog dialog = new InputDialog(getActivity());
        // The listener closes the dialog, then sends the entered text as the delivery number for
        // the order stored in mOrderId.
        dialog.listener = new InputDialog.OnInputListener() {
            @Override
            public void onInput(String msg) {
                dialog.dismiss();
                billPresenter.setDeliveryNo(mOrderId, msg);
            }
        };
        dialog.show();
    }

    @Override
    public void onSuccess(String data, String key) {

        if ("ordersList".equals(key)) {
            ordersBean = new Gson().fromJson(data, OrdersBean.class);
            // Page 2 or later appends its rows and ends the load-more spinner; page 1 drops the
            // old rows and takes the new list as data.
            if (mPage > 1) {
                this.data.addAll(ordersBean.data);
                refreshLayout.finishLoadMore();
            } else {
                this.data.clear();
                this.data = ordersBean.data;
            }
            // Load-more stays on until the page just loaded equals last_page. With last_page 3,
            // for example, loading page 3 turns it off.
            if (mPage == ordersBean.last_page) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            billAdapter.setList(this.data);
        } else if ("ordersUpdate".equals(key)) {
            // After a status change the list reloads from page 1 under the current tab's status.
            mPage = 1;
            loadData();
        } else if ("setDelivery".equals(key)) {
            // Once the delivery number is saved, the status stored by confirmSend is applied to
            // the same order.
            billPresenter.updateOrderStatus(mOrderId, mStatus);
        }
    }

    @Override
    public void onError(String msg) {
        // A failed load-more ends its spinner, and the page is asked for again next time.
        if (refreshLayout.isLoading()) {
            mPage--;
            refreshLayout.finishLoadMore(false);
        }
        // The message is shown for every error, whether or not a load-more was running.
        showNormalDialog(msg, true, false);
    }

    private void loadData() {
        if (billPresenter.isViewAttached()) {
            // bindAutoDispose ties the request to the view's lifecycle. The response goes to an
            // OrdersListCallback built on billPresenter.
            RetrofitClient.getInstance().createShopApi().getOrders(status, mPerPage, String.valueOf(mPage)).compose(new SchedulerTransformer())
                    .to(billPresenter.view.bindAutoDispose())
                    .subscribe(new ApiObserver(ActivityStack.getTopActivity(), billPresenter.view, new OrdersListCallback(billPresenter)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming reloads the current status from page 1.
        mPage = 1;
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // "0" means no tab was requested. Any other value is parsed as a setCheck index and is
            // consumed once. For example, "3" selects the third tab and sends status "2", and "1"
            // (全部订单) the All tab. A non-numeric value throws NumberFormatException.
            if (!MyApplication.orderStatus.equals("0")) {
                // For values outside 1 to 4, setCheck changes nothing, so the raw value is itself
                // sent as the status; "7", for example, is sent as "7".
                status = MyApplication.orderStatus;
                setCheck(Integer.parseInt(status));
                MyApplication.orderStatus = "0";
            }
            mPage = 1;
            loadData();
        } else {
            // Hiding only resets the page, so the next showing starts at page 1.
            mPage = 1;
        }
    }

    @Override
    public void onSelect(int orderId) {
        // Uses the same detail route as a row tap, but takes the id the adapter passes in.
        ARouter.getInstance()
                .build("/activity/BillDetailActivity")
                .withInt("orderId", orderId)
                .navigation();
    }
}
