/*
 * Switches the visible tab page inside R.id.fragment_main by hiding every cached page, then
 * showing or creating the one for the chosen index. Each of the four nullable fields caches one
 * page. A page is built and added only the first time it is selected, so later switches reuse the
 * same instance and keep its state. One transaction per call carries all the hides plus the single
 * show or add.
 */
package app.api;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.base.BaseActivity;
import com.pelvivik.wwtrademerchant.view.fragment.BillFragment;
import com.pelvivik.wwtrademerchant.view.fragment.GoodsFragment;
import com.pelvivik.wwtrademerchant.view.fragment.MainFragment;
import com.pelvivik.wwtrademerchant.view.fragment.MeFragment;

public class FragmentSwitcher {
    //主页
    @Nullable
    public MainFragment mainFragment;
    //商品
    @Nullable
    public GoodsFragment goodsFragment;
    //订单
    @Nullable
    public BillFragment billFragment;


    //我的
    @Nullable
    public MeFragment meFragment;


    /**
     * Indices 0 to 3 map to main, goods, bill and me; any other index hides every page and shows
     * none, yet still commits.
     */
    public void showTab(BaseActivity context, int index) {
        FragmentTransaction transaction = context.getSupportFragmentManager().beginTransaction();

        if (mainFragment != null) {
            transaction.hide(mainFragment);
        }
        if (goodsFragment != null) {
            transaction.hide(goodsFragment);
        }
        if (billFragment != null) {
            transaction.hide(billFragment);
        }

        if (meFragment != null) {
            transaction.hide(meFragment);
        }

        // Example: the first showTab(ctx, 1) hides an existing main page and adds a new
        // GoodsFragment; a second showTab(ctx, 1) only shows the cached one.
        switch (index) {
            case 0:
                if (mainFragment != null) {
                    transaction.show(mainFragment);
                } else {
                    MainFragment frag = new MainFragment();
                    mainFragment = frag;
                    transaction.add(R.id.fragment_main, frag);
                }
                break;
            case 1:
                if (goodsFragment != null) {
                    transaction.show(goodsFragment);
                } else {
                    GoodsFragment frag = new GoodsFragment();
                    goodsFragment = frag;
                    transaction.add(R.id.fragment_main, frag);
                }
                break;
            case 2:
                if (billFragment != null) {
                    transaction.show(billFragment);
                } else {
                    BillFragment frag = new BillFragment();
                    billFragment = frag;
                    transaction.add(R.id.fragment_main, frag);
                }
                break;

            case 3:
                if (meFragment != null) {
                    transaction.show(meFragment);
                } else {
                    MeFragment frag = new MeFragment();
                    meFragment = frag;
                    transaction.add(R.id.fragment_main, frag);
                }
                break;

        }
        // Commits even after the activity has saved its state, accepting that this hide and show
        // may be lost when the activity is restored.
        transaction.commitAllowingStateLoss();

    }

}
