/*
 * Shows one order's details and lets the merchant confirm a pickup or a shipment. orderId comes
 * from the launch intent, and initView sends the detail request. onSuccess receives the replies
 * and dispatches by type: "ordersDetail" parses the order and fills the screen through initData,
 * while "setDelivery" and "ordersUpdate" carry the later steps of the confirm flow. initData sets
 * the fields data and status, which onClick, showChoseDialog and onSuccess read later, so the
 * confirm button has no effect until the detail has loaded.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import c.g.a.dialog.InputDialog;
import app.net.ApiObserver;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.api.OrderPresenter;
import app.api.OrdersDetailCallback;
import app.util.ActivityStack;
import app.util.ToastUtils;
import app.view.OrderView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.adapter.BillItemAdapter;
import com.pelvivik.wwtrademerchant.base.BaseMvpActivity;
import com.pelvivik.wwtrademerchant.bean.OrdersBean;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;

@Route(path = "/activity/BillDetailActivity")
public class BillDetailActivity extends BaseMvpActivity<OrderPresenter> implements OrderView, View.OnClickListener {

    /**
     * ButterKnife binds these fields to the views of activity_bill_detail; initData shows or hides
     * the rows and divider views among them for each status.
     */
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.image_back)
    public ImageView imageBack;
    @BindView(R.id.image_logo)
    public ImageView imageLogo;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_receiver)
    public TextView tvReceiver;
    @BindView(R.id.tv_info)
    public TextView tvInfo;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_logistics_code)
    public TextView tvLogisticsCode;
    @BindView(R.id.tv_bill_code)
    public TextView tvBillCode;
    @BindView(R.id.tv_create_time)
    public TextView tvCreateTime;
    @BindView(R.id.tv_pay_time)
    public TextView tvPayTime;
    @BindView(R.id.tv_pay_type)
    public TextView tvPayType;
    @BindView(R.id.tv_send_time)
    public TextView tvSendTime;
    @BindView(R.id.tv_delivery_type)
    public TextView tvDeliveryType;
    @BindView(R.id.tv_code)
    public TextView tvCode;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    @BindView(R.id.view_four)
    public View viewFour;
    @BindView(R.id.view_five)
    public View viewFive;
    @BindView(R.id.view_seven)
    public View viewSeven;
    @BindView(R.id.view_mid)
    public View viewMid;
    @BindView(R.id.ll_logistics_code)
    public LinearLayout llLogisticsCode;
    @BindView(R.id.ll_send_time)
    public LinearLayout llSendTime;
    @BindView(R.id.ll_pay_time)
    public LinearLayout llPayTime;
    @BindView(R.id.view_night)
    public View viewNight;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.ll_delivery_type)
    public LinearLayout llDeliveryType;
    @BindView(R.id.ll_pay_type)
    public LinearLayout llPayType;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.ll_bill_code)
    public LinearLayout llBillCode;
    @BindView(R.id.ll_create_time)
    public LinearLayout llCreateTime;
    /**
     * -1 means no id arrived, and initView then shows an error dialog instead of sending a
     * request.
     */
    @Autowired
    public int orderId = -1;

    private OrderPresenter billPresenter;
    private BillItemAdapter billItemAdapter;
    /**
     * Action key for the confirm button, set by initData only for statuses 2 and 5; it decides
     * what onClick starts and which toast the update reply shows.
     */
    private String status;
    /**
     * Holds the parsed order; it stays null until the "ordersDetail" reply arrives.
     */
    private OrdersBean.Data data;

    /**
     * Sends the detail request only when orderId was supplied and the presenter reports its view
     * attached; nothing is drawn until the reply reaches onSuccess.
     */
    @Override
    public void initView() {
        tvTitle.setText("订单详情");
        // The presenter is created here and given this view by hand, before anything uses it.
        billPresenter = new OrderPresenter();
        billPresenter.view = this;
        if (orderId != -1) {
            String id = String.valueOf(orderId);
            // request the order detail, bound to this view's lifecycle
            if (billPresenter.isViewAttached()) {
                RetrofitClient.getInstance().createShopApi().getOrder(id).compose(new SchedulerTransformer())
                        .to(billPresenter.view.bindAutoDispose())
                        .subscribe(new ApiObserver(ActivityStack.getTopActivity(), billPresenter.view, new OrdersDetailCallback(billPresenter)));
            }
        } else {
            // Nothing is requested in this case, so data and status both stay null.
            showNormalDialog("数据传输异常",true,true);
        }
    }

    /**
     * Needs data to be set. express_type 2 gets the recipient name, phone and address, and any
     * other value gets the pickup time and contact phone.
     */
    private void initData() {
        if (data.express_type == 2) {
            tvReceiver.setText("收货信息");
            tvInfo.setText(data.receiver_name + "           " + data.receiver_phone);
            tvAddress.setText("收货地址：" + data.receiver_address);
        } else {
            tvReceiver.setText("取件信息");
            tvInfo.setText("自提时间：" + data.self_delivery_at);
            tvAddress.setText("联系电话：" + data.self_delivery_phone);
        }
        // Status codes: 0 awaiting payment, 1 shipped, 2 awaiting pickup, 3 completed, 4 timed
        // out, 5 awaiting shipment, 6 cancelled. Each case sets the visibility of the logistics,
        // bill code, pay time and send time rows and their dividers. Only cases 2 and 5 leave the
        // confirm button as the layout has it and give it a label and an action. A code outside 0
        // to 6 changes none of these and leaves status null.
        switch (data.status) {
            case 0:
                imageLogo.setImageDrawable(getResources().getDrawable(R.drawable.pend));
                tvName.setText("待付款");
                tvContent.setText(getResources().getString(R.string.order_un_pay));
                llLogisticsCode.setVisibility(View.GONE);
                viewFour.setVisibility(View.GONE);
                llBillCode.setVisibility(View.VISIBLE);
                viewSeven.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.GONE);
                viewNight.setVisibility(View.GONE);
                llSendTime.setVisibility(View.GONE);
                viewFive.setVisibility(View.GONE);
                // The confirm button is hidden for each status that has no merchant action.
                btnConfirm.setVisibility(View.GONE);
                break;
            case 1:
                imageLogo.setImageDrawable(getResources().getDrawable(R.drawable.pick));
                tvName.setText("已发货");
                tvContent.setText("物流单号：" + data.delivery_no);
                llLogisticsCode.setVisibility(View.VISIBLE);
                viewFour.setVisibility(View.VISIBLE);
                llBillCode.setVisibility(View.VISIBLE);
                viewSeven.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                viewNight.setVisibility(View.VISIBLE);
                llSendTime.setVisibility(View.VISIBLE);
                viewFive.setVisibility(View.VISIBLE);
                btnConfirm.setVisibility(View.GONE);
                break;
            case 2:
                imageLogo.setImageDrawable(getResources().getDrawable(R.drawable.pick_p));
                tvName.setText("待自提");
                tvContent.setText("自取时间：" + data.self_delivery_at);
                llLogisticsCode.setVisibility(View.GONE);
                viewFour.setVisibility(View.GONE);
                llBillCode.setVisibility(View.VISIBLE);
                viewSeven.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                viewNight.setVisibility(View.VISIBLE);
                llSendTime.setVisibility(View.GONE);
                viewFive.setVisibility(View.GONE);
                // viewMid and tvCode are made visible only here and in the self-pickup branch of
                // case 3, so other statuses keep the layout's default for them.
                viewMid.setVisibility(View.VISIBLE);
                tvCode.setVisibility(View.VISIBLE);
                tvCode.setText("取货码：" + data.delivery_code);
                btnConfirm.setText("确认自提");
                status = "confirmPick";
                break;
            case 3:
                imageLogo.setImageDrawable(getResources().getDrawable(R.drawable.complete));
                tvName.setText("已完成");
                tvContent.setText(getResources().getString(R.string.order_finish));
                llBillCode.setVisibility(View.VISIBLE);
                viewSeven.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                viewNight.setVisibility(View.VISIBLE);
                // A completed delivery order shows the logistics and send-time rows; any other
                // express type shows the pickup code instead.
                if (data.express_type == 2) {
                    llLogisticsCode.setVisibility(View.VISIBLE);
                    viewFour.setVisibility(View.VISIBLE);
                    llSendTime.setVisibility(View.VISIBLE);
                    viewFive.setVisibility(View.VISIBLE);
                } else {
                    llLogisticsCode.setVisibility(View.GONE);
                    viewFour.setVisibility(View.GONE);
                    viewMid.setVisibility(View.VISIBLE);
                    tvCode.setVisibility(View.VISIBLE);
                    tvCode.setText("取货码：" + data.delivery_code);
                    llSendTime.setVisibility(View.GONE);
                    viewFive.setVisibility(View.GONE);
                }
                btnConfirm.setVisibility(View.GONE);
                break;
            case 4:
                imageLogo.setImageDrawable(getResources().getDrawable(R.drawable.overtime));
                tvName.setText("订单超时");
                tvContent.setText(getResources().getString(R.string.order_time_out));
                llLogisticsCode.setVisibility(View.GONE);
                viewFour.setVisibility(View.GONE);
                llBillCode.setVisibility(View.VISIBLE);
                viewSeven.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.GONE);
                viewNight.setVisibility(View.GONE);
                llSendTime.setVisibility(View.GONE);
                viewFive.setVisibility(View.GONE);
                btnConfirm.setVisibility(View.GONE);
                break;
            case 5:
                imageLogo.setImageDrawable(getResources().getDrawable(R.drawable.await_c));
                tvName.setText("待发货");
                tvContent.setText(getResources().getString(R.string.order_all));
                llLogisticsCode.setVisibility(View.GONE);
                viewFour.setVisibility(View.GONE);
                llBillCode.setVisibility(View.VISIBLE);
                viewSeven.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                viewNight.setVisibility(View.VISIBLE);
                llSendTime.setVisibility(View.GONE);
                viewFive.setVisibility(View.GONE);
                btnConfirm.setText("确认发货");
                status = "confirmSend";
                break;
            case 6:
                imageLogo.setImageDrawable(getResources().getDrawable(R.drawable.cancel));
                tvName.setText("已取消");
                tvContent.setText(getResources().getString(R.string.order_cancel));
                llLogisticsCode.setVisibility(View.GONE);
                viewFour.setVisibility(View.GONE);
                llBillCode.setVisibility(View.VISIBLE);
                viewSeven.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.GONE);
                viewNight.setVisibility(View.GONE);
                llSendTime.setVisibility(View.GONE);
                viewFive.setVisibility(View.GONE);
                btnConfirm.setVisibility(View.GONE);
                break;
        }
        // These rows are filled for every status, even when initData has hidden them.
        tvLogisticsCode.setText(data.delivery_no);
        tvBillCode.setText(data.no);
        // The ×1000 turns the stored seconds into the milliseconds SimpleDateFormat takes, so 1
        // becomes 1000 ms; 0 is shown as empty text.
        tvCreateTime.setText(data.created_at == 0L ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(data.created_at * 1000L));
        tvPayTime.setText(data.pay_at != 0L ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(data.pay_at * 1000L) : "");
        tvPayType.setText(data.payment_type_name);
        tvSendTime.setText(data.deliver_at);
        tvDeliveryType.setText(data.express_type_name);
        // The amount is divided by 100 as a double: 1999 shows as ￥19.99 and 1000 as ￥10.0.
        tvMoney.setText("￥" + data.total_amount / 100.0);
        // A fresh adapter is built on every call, so a repeated detail reply replaces the item
        // list rather than adding to it.
        billItemAdapter = new BillItemAdapter();
        billItemAdapter.setMContext(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(billItemAdapter);
        billItemAdapter.setList(data.product_order_items);
    }

    /**
     * The entered text goes to setDeliveryNo as its second argument. The order status is updated
     * only after the "setDelivery" success returns.
     */
    private void showChoseDialog() {
        InputDialog dialog = new InputDialog(this);
        dialog.listener = new InputDialog.OnInputListener() {
            @Override
            public void onInput(String content) {
                // The input dialog closes before the request starts, so a failed request surfaces
                // through onError after the input is gone.
                dialog.dismiss();
                billPresenter.setDeliveryNo(String.valueOf(data.product_order_id),content);
            }
        };
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_detail;
    }

    @Override
    public void initClick() {
        imageBack.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // initClick registers only the back image and the confirm button, so these two ids are the
        // only ones handled.
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.btn_confirm:
                // "confirmPick" updates the order with "3" (已完成) right away. "confirmSend" takes
                // two round trips: input, setDeliveryNo, then updateOrderStatus with "1" in onSuccess.
                // Before the detail has loaded, or for a status with no action, status is null.
                if (status == null) break;
                switch (status) {
                    case "confirmPick":
                        billPresenter.updateOrderStatus(String.valueOf(data.product_order_id),"3");
                        break;
                    case "confirmSend":
                        showChoseDialog();
                        break;
                }
                break;
        }
    }

    @Override
    public void onSuccess(String data, String type) {
        if ("ordersDetail".equals(type)) {
            // Gson maps the JSON onto OrdersBean.Data, and initData then redraws the whole screen
            // from it.
            this.data = new Gson().fromJson(data, OrdersBean.Data.class);
            initData();
        } else if ("ordersUpdate".equals(type)) {
            // status holds the action chosen by the confirm click that led here; after its toast,
            // the detail screen closes.
            switch (status) {
                case "confirmPick":
                    ToastUtils.show("确认自提成功");
                    break;
                case "confirmSend":
                    ToastUtils.show("确认发货成功");
                    break;
            }
            finish();
        } else if ("setDelivery".equals(type)) {
            // this.data is needed because the parameter named data shadows the order field; "1" is
            // the code that initData shows as 已发货 (shipped).
            billPresenter.updateOrderStatus(String.valueOf(this.data.product_order_id),"1");
        }
    }

    @Override
    public void onError(String msg) {
        // Errors only show the message, and data and status are left as they were, so confirm can
        // be pressed again.
        showNormalDialog(msg,true,false);
    }
}
