package com.pelvivik.wwtrademerchant.view.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import app.api.FragmentSwitcher;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvivik.wwtrademerchant.MyApplication;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.base.BaseActivity;

/**
 * Home screen with four bottom radio tabs. showTab indices are 0 main, 1 market, 2 bill and 3 me.
 */
@Route(path = "/app/HomeActivity")
public class HomeActivity extends BaseActivity {
    private FragmentSwitcher fragmentSwitcher;

    @BindView(R.id.rb_bill)
    public RadioButton rbBill;
    @BindView(R.id.rb_main)
    public RadioButton rbMain;
    @BindView(R.id.rb_market)
    public RadioButton rbMarket;
    @BindView(R.id.rb_me)
    public RadioButton rbMe;

    @BindView(R.id.rg_bottom)
    public RadioGroup rgBottom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        fragmentSwitcher = new FragmentSwitcher();
        // Starts on the market tab, index 1, the same index the rb_market case uses in initClick.
        rbMarket.setChecked(true);
        fragmentSwitcher.showTab(this, 1);
    }

    @Override
    public void initClick() {
        rgBottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Any other checked id leaves the current tab as it is.
                switch (checkId) {
                    case R.id.rb_main:
                        fragmentSwitcher.showTab(HomeActivity.this, 0);
                        break;
                    case R.id.rb_market:
                        fragmentSwitcher.showTab(HomeActivity.this, 1);
                        break;
                    case R.id.rb_bill:
                        fragmentSwitcher.showTab(HomeActivity.this, 2);
                        break;
                    case R.id.rb_me:
                        fragmentSwitcher.showTab(HomeActivity.this, 3);
                        break;
                }
            }
        });
    }

    /**
     * Switches tabs by checking the radio button, so the group listener calls showTab. Market and
     * bill flags are stored as strings before the check. For example, type 2 with flag 5 sets
     * orderStatus to "5" and then checks rbBill. If the button is already checked, no change event
     * fires, although the flag is still updated. Types outside 0–3 do nothing.
     */
    public void setSwitchFlag(int type, int flag) {
        switch (type) {
            case 0:
                rbMain.setChecked(true);
                break;
            case 1:
                MyApplication.goodsCondition = "" + flag;
                rbMarket.setChecked(true);
                break;
            case 2:
                MyApplication.orderStatus = "" + flag;
                rbBill.setChecked(true);
                break;
            case 3:
                rbMe.setChecked(true);
                break;
        }
    }
}
