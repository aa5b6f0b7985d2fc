/*
 * Shows a shop list screen that only inflates activity_shop_list; its back image and title fields
 * are filled by binding, and it sets up no views or click handlers of its own.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.base.BaseActivity;

/**
 * Holds the header views that ShopListActivity_ViewBinding binds.
 */
public class ShopListActivity extends BaseActivity {

    @BindView(R.id.imageBack)
    public ImageView imageBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initClick() {
    }
}
