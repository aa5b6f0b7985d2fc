/*
 * Shows the shop revenue screen: a title, a back button and a ViewPager with two ViewPagerFragment
 * pages. initView sets the title, creates a RevenuePresenter that reports to this activity, and
 * builds the pages. The fragments list is the only page source, and the adapter reads it by
 * position. This screen makes no request of its own, so onSuccess is empty and onError only shows
 * a dialog with the code.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.base.BaseMvpActivity;
import com.pelvivik.wwtrademerchant.base.BaseMvpFragment;
import app.api.RevenuePresenter;
import app.view.RevenueView;
import com.pelvivik.wwtrademerchant.view.fragment.ViewPagerFragment;

import java.util.ArrayList;

@Route(path = "/activity/ShopSalesActivity")
public class ShopSalesActivity extends BaseMvpActivity<RevenuePresenter> implements RevenueView, View.OnClickListener {

    @BindView(R.id.imageBack)
    public ImageView imageBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    public RevenuePresenter shopSalesPresenter;

    /**
     * Page order equals list order: index 0 is the flag-0 fragment and index 1 the flag-1
     * fragment.
     */
    private ArrayList<BaseMvpFragment> fragments = new ArrayList<>();

    @Override
    public void initView() {
        tvTitle.setText("商铺营收");
        // The presenter's view is set by hand so that its isViewAttached checks and callbacks
        // reach this activity.
        shopSalesPresenter = new RevenuePresenter();
        shopSalesPresenter.view = this;

        initViewPager();
    }

    private void initViewPager() {
        ViewPagerFragment viewPagerFragment = new ViewPagerFragment();
        // The same fragment class serves both pages, and the flag set here is what tells the two
        // apart.
        viewPagerFragment.setFlag(0);
        ViewPagerFragment viewPagerFragment1 = new ViewPagerFragment();
        viewPagerFragment1.setFlag(1);
        fragments.add(viewPagerFragment);
        fragments.add(viewPagerFragment1);
        initVpBanner();
    }

    private void initVpBanner() {
        // The adapter returns the same fragment instances each time and never creates new ones, so
        // its count is always the list size, which is 2.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()){

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_sales;
    }

    @Override
    public void initClick() {
        imageBack.setOnClickListener(this);
    }

    @Override
    public void onError(String code) {
        showNormalDialog(code,true,false);
    }

    @Override
    public void onSuccess(String data, String tag) {

    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered, so any other id falls through to the empty default.
        switch (view.getId()) {
            case R.id.imageBack:
                finish();
                break;
            default:
        }
    }
}
