/*
 * Drives a filter panel for goods: name and keyword fields, a min/max price pair and a
 * three-column grid of shop categories. When resumed with no categories yet, it asks the shop API
 * for them, and a result that reaches onSuccess fills the grid; tapping a cell makes it the single
 * selected category. Confirm validates the price pair and passes a GoodRequestBean to the
 * GoodsFragment given through setFragment, while reset only forwards to that fragment. Until
 * setFragment is called, both buttons have no effect beyond the price check.
 */
package com.pelvivik.wwtrademerchant.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.adapter.GoodsFiltrateAdapter;
import com.pelvivik.wwtrademerchant.base.BaseMvpFragment;
import com.pelvivik.wwtrademerchant.bean.GoodRequestBean;
import com.pelvivik.wwtrademerchant.bean.ShopCategories;

import app.api.ProductPresenter;
import app.api.ShopCategoriesCallback;
import app.net.ApiObserver;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.util.ActivityStack;
import app.util.ToastUtils;
import app.view.ProductView;

import java.util.ArrayList;
import java.util.List;

public class GoodsRightFragment extends BaseMvpFragment<ProductPresenter> implements ProductView, View.OnClickListener {

    @BindView(R.id.et_product_name)
    public EditText etProductName;
    @BindView(R.id.et_product_key)
    public EditText etProductKey;
    @BindView(R.id.et_min)
    public EditText etMin;
    @BindView(R.id.et_max)
    public EditText etMax;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_clear)
    public TextView tvClear;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    /**
     * Created in initView; it gates the category request and owns the callback that handles its
     * result.
     */
    private ProductPresenter marketPresenter;

    private GoodsFiltrateAdapter goodsFiltrateAdapter;

    /**
     * Starts empty so the first onResume fetches; each successful category response replaces it as
     * a whole.
     */
    private ArrayList<ShopCategories> categories = new ArrayList<>();

    /**
     * Index into categories of the tapped cell, or -1 when none has been tapped; update turns -1
     * into an empty category id.
     */
    private int selectNum = -1; //选中的item

    private GoodsFragment goodsFragment;

    @Override
    public void initView(View view) {
        // Attaching this fragment as the presenter's view is what isViewAttached checks in
        // onResume, and it is what supplies bindAutoDispose.
        marketPresenter = new ProductPresenter(getActivity());
        marketPresenter.view = this;
        initClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched only while the list is empty, so returning to the fragment after a successful
        // load makes no new request.
        if (categories.size() == 0) {
            //请求分类列表
            // No request is made while the presenter has no attached view.
            if (marketPresenter.isViewAttached()) {
                // The request goes through SchedulerTransformer and is tied to the view's
                // lifecycle through bindAutoDispose. Its result is handed to
                // ShopCategoriesCallback.
                RetrofitClient.getInstance().createShopApi().getProductCategories().compose(new SchedulerTransformer())
                        .to(marketPresenter.view.bindAutoDispose())
                        .subscribe(new ApiObserver(ActivityStack.getTopActivity(), marketPresenter.view, new ShopCategoriesCallback(marketPresenter)));
            }
        }
    }

    @Override
    public void onSuccess(String resultJson, String mark) {
        if ("shopCategories".equals(mark)) { //分类列表
            // Parses a JSON array into the category list; the anonymous TypeToken keeps the
            // generic element type for Gson.
            categories = new Gson().fromJson(resultJson, new TypeToken<List<ShopCategories>>() {
            }.getType());
            initData();
        }
    }

    private void clear() {
        if (goodsFragment != null) {
            goodsFragment.clear();
        }
    }

    private void initData() {
        // A new adapter is built on every category response, so any previous adapter and its click
        // listener are discarded.
        goodsFiltrateAdapter = new GoodsFiltrateAdapter(getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(goodsFiltrateAdapter);
        goodsFiltrateAdapter.setList(categories);
        goodsFiltrateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Keeps exactly one flagged item: for position 2 in a list of 4, items 0, 1 and 3
                // are set false and item 2 true, then the whole grid is redrawn.
                selectNum = position;
                for (int i = 0; i < categories.size(); i++) {
                    if (i == position) {
                        categories.get(i).setSelect(true);
                    } else {
                        categories.get(i).setSelect(false);
                    }
                }
                goodsFiltrateAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Both price bounds must be filled or both left empty. For example, min "10" with max blank
     * shows the max-amount prompt and returns false. Text is trimmed first, so spaces alone count
     * as empty; the numbers themselves are not compared.
     */
    private boolean isSign() {
        if (!TextUtils.isEmpty(etMin.getText().toString().trim()) && TextUtils.isEmpty(etMax.getText().toString().trim())) {
            ToastUtils.show("请输入最大金额");
            return false;
        } else if (!TextUtils.isEmpty(etMax.getText().toString().trim()) && TextUtils.isEmpty(etMin.getText().toString().trim())) {
            ToastUtils.show("请输入最小金额");
            return false;
        }
        return true;
    }

    private void update() {
        GoodRequestBean bean = new GoodRequestBean();
        bean.product_name = etProductName.getText().toString().trim();
        bean.description = etProductKey.getText().toString().trim();
        bean.min_price = etMin.getText().toString().trim();
        bean.max_price = etMax.getText().toString().trim();
        // With selectNum 1, the id of the second category is sent as a string; with -1 the field
        // is an empty string.
        bean.product_category_id = (selectNum == -1) ? "" : String.valueOf(categories.get(selectNum).getProduct_category_id());
        if (goodsFragment != null) {
            goodsFragment.update(bean);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_right;
    }

    public void initClick() {
        tvClear.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear: //重置
                clear();
                break;
            case R.id.tv_confirm: //确认
                if (isSign()) {
                    update();
                }
                break;
        }
    }

    @Override
    public void onError(String message) {
        showNormalDialog(message, true, false);
    }

    /**
     * Links the panel to the goods list it filters; clear and update do nothing until this has
     * been set.
     */
    public void setFragment(GoodsFragment goodsFragment) {
        this.goodsFragment = goodsFragment;
    }
}
