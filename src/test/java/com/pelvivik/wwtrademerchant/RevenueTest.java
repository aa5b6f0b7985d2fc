/*
 * Drives the shop sales screens under Robolectric against the seeded server data. openSales() logs
 * in and launches ShopSalesActivity, and page() takes the amount page (0) and the count page (1)
 * straight from the pager's adapter. The first test checks each page's total, date label and
 * ranking for today, 7 days, 30 days and a custom range. The second test follows the detail button
 * into ShopSalesDetailActivity and checks that the paid orders page in with load-more. Figures
 * arrive from the server, so each step waits on a visible text before it asserts.
 */
package com.pelvivik.wwtrademerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import com.pelvivik.wwtrademerchant.view.activity.ShopSalesActivity;
import com.pelvivik.wwtrademerchant.view.activity.ShopSalesDetailActivity;
import com.pelvivik.wwtrademerchant.view.fragment.ViewPagerFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 15 (revenue pages) and 16 (revenue detail), against the seed's paid orders. */
@RunWith(RobolectricTestRunner.class)
public class RevenueTest extends Host {

    /** Today: amounts 3980 + 1010 + 1230 cents in 3 orders; 7 days 302.4, 30 days 386.4 yuan in 11 orders. */
    @Test
    public void revenuePagesForEachRangeWithRankingOrPlaceholder() {
        ShopSalesActivity sales = openSales();
        ViewPagerFragment amount = page(sales, 0), count = page(sales, 1);
        // Both pages load together: 3980 + 1010 + 1230 = 6220 cents, shown as 62.2元 on the amount
        // page, and those three orders shown as 3单 on the count page.
        await("both pages", () -> amount.tvNum.getText().toString().equals("62.2元") && count.tvNum.getText().toString().equals("3单"));
        assertEquals(CommonUtils.getToday(), amount.tvTime.getText().toString());
        // head, then rows with rank, name and amount (or count); the list's top shows as many as fit
        assertEquals(6, amount.recyclerView.getAdapter().getItemCount());
        // Only the first nine texts are compared: three header cells, then rank, name and value
        // for the top two rows.
        assertEquals(Arrays.asList("排名", "商品", "销售额", "1", "红富士苹果", "39.8元", "2", "上海青", "8.4元"), texts(amount.recyclerView).subList(0, 9));
        assertEquals(Arrays.asList("排名", "商品", "销量", "1", "上海青", "3件", "2", "生菜", "2件"), texts(count.recyclerView).subList(0, 9));
        assertEquals("总销售量", count.tvShow.getText().toString());

        // Switching the range reloads the same fragment's fields, so the wait keys on the new
        // total.
        click(amount.tvWeek);
        await("7 days", () -> amount.tvNum.getText().toString().equals("302.4元"));
        // The 7-day label is the date seven days back and today, joined by a long dash; the detail
        // screen below joins its dates with a single hyphen.
        assertEquals(CommonUtils.getDateBefore(7) + "——" + CommonUtils.getToday(), amount.tvTime.getText().toString());
        click(amount.tvMonth);
        await("30 days", () -> amount.tvNum.getText().toString().equals("386.4元"));

        // the date sheet on the count page: start after end is refused, an empty range shows the placeholder
        sales.viewPager.setCurrentItem(1);
        // The count page is made current first, so the date sheet opened here belongs to that
        // page.
        click(count.tvSet);
        // Cancel is checked first, then the sheet is reopened for real input.
        click(dialog().findViewById(R.id.btn_cancel));
        assertFalse(dialog().isShowing());
        click(count.tvSet);
        DatePicker start = dialog().findViewById(R.id.start_date), end = dialog().findViewById(R.id.end_date);
        // A start year far past today puts start after end; after the refusal toast the sheet must
        // still be open.
        start.updateDate(2099, 0, 1);
        click(dialog().findViewById(R.id.btn_confirm));
        assertEquals("起始时间不能晚于截止时间", toast());
        assertTrue(dialog().isShowing());
        // DatePicker months are zero-based, so 0 is January; this month has no seeded orders, so
        // the range gives 0单.
        start.updateDate(2020, 0, 1);
        end.updateDate(2020, 0, 31);
        click(dialog().findViewById(R.id.btn_confirm));
        assertFalse(dialog().isShowing());
        await("the empty range", () -> count.tvNum.getText().toString().equals("0单"));
        assertEquals("2020-01-01——2020-01-31", count.tvTime.getText().toString());
        assertEquals(View.VISIBLE, count.llRanking.getVisibility());
        assertEquals(View.GONE, count.recyclerView.getVisibility());
    }

    /** 30 days: 11 paid orders, 10 a page; the oldest (order 9, 赵六, 5000 cents, 25 days ago 12:01) comes with page 2. */
    @Test
    public void detailListsTheRangesPaidOrdersWithLoadMore() {
        ShopSalesActivity sales = openSales();
        ViewPagerFragment amount = page(sales, 0);
        await("today", () -> amount.tvNum.getText().toString().endsWith("元"));
        // The detail screen is opened from the 30-day range, so it inherits that range and its
        // total.
        click(amount.tvMonth);
        await("30 days", () -> amount.tvNum.getText().toString().equals("386.4元"));
        click(amount.tvDetail);

        ShopSalesDetailActivity detail = next(ShopSalesDetailActivity.class);
        await("page 1", () -> detail.tvAllDetail.getText().length() > 0);
        // The detail header shows the same 11 orders and 386.4 total as the 30-day page.
        assertEquals("共销售多少11单，总计￥386.4", detail.tvAllDetail.getText().toString());
        assertEquals(CommonUtils.getDateBefore(30) + "-" + CommonUtils.getToday(), detail.tvTime.getText().toString());
        RecyclerView list = detail.recyclerView;
        // Ten rows: the first page holds ten of the eleven orders.
        assertEquals(10, list.getAdapter().getItemCount());
        await("the avatars", () -> avatar(list, 0).getDrawable() != null);

        // A load-more failure is arranged on the revenue-orders path first, so reaching 11 rows
        // shows page 2 still arrives; the wait moves the clock on 100 ms per poll.
        failLoadMore(detail.refreshLayout, "/api/shop/revenue-orders");
        list.scrollToPosition(9);
        idle();
        // Row 9 is the list end, where autoLoadMore reports that it started a load.
        assertTrue(detail.refreshLayout.autoLoadMore());
        await("page 2", () -> {
            advance(100);
            return list.getAdapter().getItemCount() == 11;
        });
        // With all 11 rows loaded, a further autoLoadMore returns false.
        assertFalse("no page 3", detail.refreshLayout.autoLoadMore());
        // A first visible row above 0 shows that appending page 2 did not reset the scroll.
        assertTrue("the list stays where it was", ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        list.scrollToPosition(10);
        idle();
        View last = list.getLayoutManager().findViewByPosition(10);
        // Row 10 is the oldest order: 5000 cents shown as 50.0元, dated 25 days back at 12:01:00.
        assertEquals(Arrays.asList("赵六", CommonUtils.getDateBefore(25) + " 12:01:00", "50.0元"), texts(last));
        advance(1000);
        // A second of clock time lets any image load finish; this customer has no avatar, so the
        // image stays empty.
        assertNull("赵六 has no avatar", avatar(list, 10).getDrawable());
    }

    private static ImageView avatar(RecyclerView list, int row) {
        // findViewByPosition returns null for a row that is not laid out, so callers scroll a row
        // into view first.
        return list.getLayoutManager().findViewByPosition(row).findViewById(R.id.image);
    }

    private ShopSalesActivity openSales() {
        logIn(PHONE);
        // Logs in with the seeded phone before launch, so the screen's requests run as that
        // account.
        return launch(ShopSalesActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopSalesActivity.class));
    }

    private static ViewPagerFragment page(ShopSalesActivity sales, int i) {
        return (ViewPagerFragment) ((FragmentPagerAdapter) sales.viewPager.getAdapter()).getItem(i);
    }
}
