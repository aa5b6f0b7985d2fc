/*
 * Drives the home screen after a real login through the test server. Switching the four tabs must
 * keep exactly one fragment visible, and each tab must reuse the same fragment instance. The
 * dashboard must show the server's figures and carousels, with expected month totals worked out
 * from today's date. Its counters must open the bills or goods tab with the matching filter.
 */
package com.pelvivik.wwtrademerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelvivik.wwtrademerchant.adapter.MainCircleAdapter;
import com.pelvivik.wwtrademerchant.bean.Circle;
import com.pelvivik.wwtrademerchant.view.activity.HomeActivity;
import com.pelvivik.wwtrademerchant.view.activity.ShopSalesActivity;
import com.pelvivik.wwtrademerchant.view.activity.ShopSetActivity;
import com.pelvivik.wwtrademerchant.view.fragment.BillFragment;
import com.pelvivik.wwtrademerchant.view.fragment.GoodsFragment;
import com.pelvivik.wwtrademerchant.view.fragment.MainFragment;
import com.pelvivik.wwtrademerchant.view.fragment.MeFragment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 8 (home tabs) and 9 (dashboard). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends Host {

    /**
     * Logs in with the seed phone and starts the home screen from the Intent the login produced.
     */
    private HomeActivity login() {
        return launch(HomeActivity.class, logIn(PHONE));
    }

    /** The one tab fragment on screen. */
    private static Fragment shown(HomeActivity home) {
        // Runs pending fragment transactions first, so hidden and shown states are final before
        // counting.
        idle();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f.isVisible()) shown.add(f);
        assertEquals("tabs on screen " + shown, 1, shown.size());
        return shown.get(0);
    }

    @Test
    public void tabsShowTheirFragmentMadeOnce() {
        HomeActivity home = login();
        assertTrue(home.rbMarket.isChecked());
        Fragment goods = shown(home);
        assertTrue(goods instanceof GoodsFragment);
        RadioButton[] radios = {home.rbMain, home.rbBill, home.rbMe, home.rbMarket};
        Class<?>[] tabs = {MainFragment.class, BillFragment.class, MeFragment.class, GoodsFragment.class};
        // The first round records each tab's fragment; the second must get back the very same
        // instances, so tabs never make a fragment twice.
        Fragment[] first = new Fragment[4];
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < radios.length; i++) {
                click(radios[i]);
                Fragment f = shown(home);
                assertEquals(tabs[i], f.getClass());
                if (round == 0) first[i] = f;
                else assertSame(first[i], f);
            }
        }
        // The goods fragment shown at startup is the same one the goods tab gives later.
        assertSame(goods, first[3]);
    }

    @Test
    public void dashboardShowsTheServersFigures() {
        HomeActivity home = login();
        click(home.rbMain);
        MainFragment main = (MainFragment) shown(home);
        await("the home data", () -> "张三鲜蔬店".equals(main.tvName.getText().toString()));
        assertEquals("营业中", main.tvTop.getText().toString());

        // The seed's orders paid in this month: days ago and amount in cents; today 4, 7 and 11.
        int day = LocalDate.now().getDayOfMonth(), monthCount = 0;
        // Only orders paid fewer days ago than today's day of month fall in this month. For
        // example, on the 5th the orders 0 to 3 days old count: 7 orders worth 23,040 cents, shown
        // as 230.40.
        long monthCents = 0;
        for (int[] paid : new int[][]{{1, 6480}, {6, 7200}, {0, 1010}, {2, 1560}, {3, 7960}, {0, 1230},
                {12, 2500}, {25, 5000}, {0, 3980}, {1, 820}, {8, 900}, {40, 350}}) {
            if (paid[0] < day) {
                monthCount++;
                monthCents += paid[1];
            }
        }
        // Today's three orders total 1010 + 1230 + 3980 = 6220 cents, shown as 62.20, and 62.20 /
        // 3 gives the average 20.73.
        TextView[] figures = {main.tvTodayNum, main.tvTodaySales, main.tvPrice, main.tvMonthNum, main.tvMonthSales,
                main.tvOnOfferNum, main.tvLowInventoryNum, main.tvRemoveGoodsNum,
                main.tvAllBillNum, main.tvStaySendNum, main.tvStayPickUpNum, main.tvCompletedNum};
        List<String> texts = new ArrayList<>();
        for (TextView t : figures) texts.add(t.getText().toString());
        assertEquals(Arrays.asList("3", "62.20", "20.73", "" + monthCount, String.format("%.2f", monthCents / 100.0),
                "9", "3", "3", "15", "3", "2", "5"), texts);

        // Three carousels: a pager of three pages, one dot each, the lit dot following the page.
        ViewPager pager = main.viewpagerBanner;
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, main.imageViewpager.getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        // Moves one page back with wraparound (page 0 becomes 2), so the selection is always
        // different from the current page.
        int page = (pager.getCurrentItem() + 2) % 3;
        pager.setCurrentItem(page);
        List<Circle> dots = ((MainCircleAdapter) main.vpRecyclerview.getAdapter()).getData();
        assertEquals(3, dots.size());
        // Only the dot at the chosen page is lit.
        for (int i = 0; i < 3; i++) assertEquals("dot " + i, i == page, dots.get(i).isBoolean());
        // a load with no pictures hides the banner, a later one with a picture shows it again
        for (int pictures : new int[]{0, 1}) {
            // The server changes its carousel count; leaving and reopening the dashboard tab makes
            // it load again.
            server.showCarousels(pictures);
            click(home.rbMe);
            click(home.rbMain);
            await(pictures + " pictures", () -> main.rlViewpager.getVisibility() == (pictures == 0 ? View.GONE : View.VISIBLE));
        }
        // With a single picture, the dashboard uses the single image view instead of the pager,
        // which was hidden when there were three pages.
        assertEquals(View.VISIBLE, main.imageViewpager.getVisibility());

        // The operating-status row opens shop settings and the sales card opens shop sales.
        click(main.llOperatingStatus);
        next(ShopSetActivity.class);
        click(main.clShopSales);
        next(ShopSalesActivity.class);
    }

    @Test
    public void countersOpenTheirTabFiltered() {
        HomeActivity home = login();
        click(home.rbMain);
        MainFragment main = (MainFragment) shown(home);
        await("the home data", () -> "2".equals(main.tvStayPickUpNum.getText().toString()));

        click(main.llStayPickUp);
        assertTrue(home.rbBill.isChecked());
        BillFragment bill = (BillFragment) shown(home);
        await("the pick-up orders", () -> bill.recyclerView.getAdapter().getItemCount() == 2);
        // The chosen filter takes the theme colour, while the all-orders filter keeps the s6
        // colour.
        assertEquals(home.getColor(R.color.colorTheme), bill.tvStayPickUp.getCurrentTextColor());
        assertEquals(home.getColor(R.color.s6), bill.tvAll.getCurrentTextColor());

        // 全部订单 after another tab was chosen shows every order again.
        click(home.rbMain);
        click(main.llAllBill);
        // The all-bills counter returns to the same bill fragment and resets its filter.
        assertSame(bill, shown(home));
        await("all orders", () -> bill.recyclerView.getAdapter().getItemCount() == 10);
        assertEquals(home.getColor(R.color.colorTheme), bill.tvAll.getCurrentTextColor());

        click(home.rbMain);
        click(main.llLowInventory);
        assertTrue(home.rbMarket.isChecked());
        GoodsFragment goods = (GoodsFragment) shown(home);
        // Three low-stock products match the dashboard counter that showed 3.
        await("the low-stock products", () -> goods.recyclerView.getAdapter().getItemCount() == 3);
    }
}
