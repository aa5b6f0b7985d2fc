/*
 * Shows a merchant's shop contract on one read-only screen. initView sets the title, creates a
 * ShopPresenter with this activity as its view and, when the presenter reports the view attached,
 * requests the contract from the shop API; the result goes through ApiObserver and
 * ContractCallback. A successful result reaches onSuccess with the "contract" tag, is parsed into
 * a ContractBean, and fills each TextView; money fields go through CommonUtils.formatDecimal and
 * timestamps through formatTimestamp as yyyy-MM-dd dates. Failures reach onError, which shows a
 * dialog, and the back image closes the screen.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.api.ContractCallback;
import app.api.ShopPresenter;
import app.net.ApiObserver;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.util.ActivityStack;
import app.util.CommonUtils;
import app.view.ShopView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.base.BaseMvpActivity;
import com.pelvivik.wwtrademerchant.bean.ContractBean;

import com.google.gson.Gson;


/**
 * Registered with ARouter under this path, so other screens can open it by the path string.
 */
@Route(path = "/activity/ShopContractActivity")
public class ShopContractActivity extends BaseMvpActivity<ShopPresenter> implements ShopView {

    /**
     * Created in initView, not injected; its view field serves both as the auto-dispose source and
     * as the observer's view.
     */
    public ShopPresenter mePresenter;

    @BindView(R.id.image_back)
    public ImageView imageBack;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * 合同编号
     */
    @BindView(R.id.tv_contract_no)
    public TextView tvContractNo;

    /**
     * 经营户名称
     */
    @BindView(R.id.tv_shop_manager_name)
    public TextView tvShopManagerName;

    /**
     * 经营户身份证
     */
    @BindView(R.id.tv_shop_id_card)
    public TextView tvShopIdCard;

    /**
     * 经营户电话
     */
    @BindView(R.id.tv_shop_phone)
    public TextView tvShopPhone;

    /**
     * 店铺名称
     */
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;

    /**
     * 店铺位置
     */
    @BindView(R.id.tv_shop_area)
    public TextView tvShopArea;

    /**
     * 编号
     */
    @BindView(R.id.tv_shop_area_code)
    public TextView tvShopAreaCode;

    /**
     * 经营类别
     */
    @BindView(R.id.tv_shop_commercial)
    public TextView tvShopCommercial;

    /**
     * 租金
     */
    @BindView(R.id.tv_rent_amt)
    public TextView tvRentAmt;

    /**
     * 缴费费用
     */
    @BindView(R.id.tv_pay_cost_amt)
    public TextView tvPayCostAmt;

    /**
     * 缴费类型
     */
    @BindView(R.id.tv_pay_cost_type)
    public TextView tvPayCostType;

    /**
     * 物业管理费
     */
    @BindView(R.id.tv_property_management_fee)
    public TextView tvPropertyManagementFee;

    /**
     * 保证金
     */
    @BindView(R.id.tv_margin)
    public TextView tvMargin;

    /**
     * 签约时间
     */
    @BindView(R.id.tv_sign_time)
    public TextView tvSignTime;

    /**
     * 起始时间
     */
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;

    /**
     * 结束时间
     */
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;

    /**
     * 市场
     */
    @BindView(R.id.tv_market_name)
    public TextView tvMarketName;


    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_contract;
    }

    @Override
    public void initView() {
        tvTitle.setText("商户合同");

        mePresenter = new ShopPresenter();
        // Must be assigned before the attach check below, or the request would not start.
        mePresenter.view = this;
        // The contract request starts only when the presenter reports an attached view. view is
        // set just before this check.
        if (mePresenter.isViewAttached()) {
            // 请求合同数据, 结果以 "contract" 回调 onSuccess
            RetrofitClient.getInstance().createShopApi().getContract().compose(new SchedulerTransformer())
                    .to(mePresenter.view.bindAutoDispose())
                    .subscribe(new ApiObserver(ActivityStack.getTopActivity(), mePresenter.view,
                            new ContractCallback(mePresenter)));
        }
    }

    @Override
    public void initClick() {
        // The back arrow only finishes this activity; no result is returned to the caller.
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopContractActivity.this.finish();
            }
        });
    }

    @Override
    public void onError(String errMessage) {
        // Shows the error text in the base activity's dialog, with the two flags passed as true
        // and false.
        showNormalDialog(errMessage, true, false);
    }

    /**
     * The result with the "contract" tag is parsed into ContractBean; other tags are ignored.
     */
    @Override
    public void onSuccess(String result, String type) {
        // The tag is compared with a constant first, so a null type simply fails the match.
        if ("contract".equals(type)) {
            // Gson fills ContractBean by matching JSON keys to its field names; keys with no
            // matching field are skipped.
            ContractBean bean = new Gson().fromJson(result, ContractBean.class);
            //合同编号
            tvContractNo.setText(bean.getContract_no());

            //经营户名称
            tvShopManagerName.setText(bean.getUser_shop_name());

            //经营户电话
            tvShopPhone.setText(bean.getPhone());

            //经营户身份证
            tvShopIdCard.setText(bean.getCard_no());

            //店铺名称
            tvShopName.setText(bean.getShop_name());

            //店铺位置
            tvShopArea.setText(bean.getPosition());

            //编号
            tvShopAreaCode.setText(bean.getPosition_no());

            //经营类别
            tvShopCommercial.setText(bean.getShop_category_name());

            //缴费费用
            tvPayCostAmt.setText(CommonUtils.formatDecimal(bean.getRent(), 100.00, 2));

            //缴费类型 每月1 每季3 半年6 每年12
            if (bean.getPeriod() == 1) {
                // The four labels are Chinese for monthly, quarterly, half-yearly and yearly, for
                // periods 1, 3, 6 and 12.
                tvPayCostType.setText("月付");
            } else if (bean.getPeriod() == 3) {
                tvPayCostType.setText("季付");
            } else if (bean.getPeriod() == 6) {
                tvPayCostType.setText("半年付");
            } else if (bean.getPeriod() == 12) {
                tvPayCostType.setText("年付");
            } else {
                // Any other period is shown as a bare number, so a period of 2 appears as "2"
                // rather than a label.
                tvPayCostType.setText(String.valueOf(bean.getPeriod()));
            }

            //租金
            tvRentAmt.setText(CommonUtils.formatDecimal(bean.getRent_total(), 100.00, 2));

            //物业管理费
            tvPropertyManagementFee.setText(CommonUtils.formatDecimal(bean.getProperty_fee(), 100.00, 2));

            //保证金
            tvMargin.setText(CommonUtils.formatDecimal(bean.getDeposit(), 100.00, 2));

            //签约时间
            tvSignTime.setText(CommonUtils.formatTimestamp(bean.getContract_sign_at(), "yyyy-MM-dd"));

            //起始时间
            tvStartTime.setText(CommonUtils.formatTimestamp(bean.getContract_start_at(), "yyyy-MM-dd"));

            //结束时间
            tvEndTime.setText(CommonUtils.formatTimestamp(bean.getContract_end_at(), "yyyy-MM-dd"));

            //市场
            tvMarketName.setText(bean.getMarket_name());
        }
    }

}
