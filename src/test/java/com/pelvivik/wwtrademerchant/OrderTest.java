/*
 * Tests the bill tab's order list in HomeActivity and BillDetailActivity for single orders. The
 * list test pages, switches status tabs, and confirms pickup and dispatch from rows; the detail
 * tests check which rows and buttons each order status shows and that confirming moves the order
 * on. Helpers reach a row by scrolling the RecyclerView to it and running the clock, read row
 * texts by view id, and build a drag from raw MotionEvents. sentIn checks the order of requests in
 * the log: the logistics number is saved first, then the status is set to 1.
 */
package com.pelvivik.wwtrademerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import c.g.a.dialog.InputDialog;
import c.g.a.dialog.MessageDialog;

import com.pelvivik.wwtrademerchant.view.activity.BillDetailActivity;
import com.pelvivik.wwtrademerchant.view.activity.HomeActivity;
import com.pelvivik.wwtrademerchant.view.activity.LoginActivity;
import com.pelvivik.wwtrademerchant.view.fragment.BillFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 13 (order list) and 14 (order detail). */
@RunWith(RobolectricTestRunner.class)
public class OrderTest extends Host {

    @Test
    public void listPagesTabsAndConfirms() {
        // Built through its controller so home can be paused and resumed later.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class, logIn(PHONE)).setup();
        HomeActivity home = screen.get();
        click(home.rbBill);
        BillFragment bill = null;
        // The last BillFragment found is kept; it is copied into list because the lambdas below
        // need a variable that is not reassigned.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof BillFragment) bill = (BillFragment) f;
        BillFragment list = bill;
        // The first page holds 10 orders; a null status skips the first-row check.
        expect(list, 10, null);
        swipe(list.recyclerView, row(list, 0)); // a swipe takes no order away: the row comes back
        assertEquals(0f, row(list, 0).getTranslationX(), 0f);
        // The next load-more request fails, yet the list must end with 15 orders: 10 plus the last
        // page's 5.
        failLoadMore(list.refreshLayout, "/api/shop/orders");
        list.refreshLayout.autoLoadMore();
        advance(2000);
        expect(list, 15, null);
        assertFalse("no page after the last", list.refreshLayout.autoLoadMore());
        click(row(list, 12)); // an order opened and closed: the list reloads from page 1
        next(BillDetailActivity.class).finish();
        // Pausing and resuming home is what triggers the reload from page 1.
        screen.pause().resume();
        expect(list, 10, null);

        // Each status tab filters the list, and its first row shows that status.
        click(list.tvCompleted);
        expect(list, 5, "已完成");
        click(list.tvStayPickUp);
        expect(list, 2, "待自提");
        assertEquals("确认自提", text(row(list, 0), R.id.goods_btn));
        // Confirming pickup on a row moves the order out of the pickup tab, 2 to 1, and into
        // completed, 5 to 6.
        click(row(list, 0).findViewById(R.id.goods_btn));
        expect(list, 1, "待自提");
        click(list.tvCompleted);
        expect(list, 6, "已完成");

        click(list.tvStaySend);
        expect(list, 3, "待发货");
        click(row(list, 0));
        // The first order awaiting dispatch is opened to learn its id and number, which the row
        // must also show.
        BillDetailActivity before = next(BillDetailActivity.class);
        await("the order", () -> "待发货".equals(before.tvName.getText().toString()));
        String no = before.tvBillCode.getText().toString();
        assertEquals("订单编号：" + no, text(row(list, 0), R.id.tv_vx_bill_number));

        // Dispatch from a row asks for a logistics number in an InputDialog; an empty confirm
        // toasts and leaves the dialog open.
        click(row(list, 0).findViewById(R.id.goods_btn));
        InputDialog input = (InputDialog) dialog();
        click(input.confirmButton);
        assertEquals("请输入订单编号", toast());
        assertTrue(input.isShowing());
        // Spaces are typed around the number, and sentIn finds SF0001 without them, so the input
        // is trimmed before it is sent.
        type(input.inputField, " SF0001 ");
        click(input.confirmButton);
        // The dispatched order leaves the list, 3 to 2.
        expect(list, 2, "待发货");
        assertTrue(sentIn(before.orderId, "SF0001"));
        // A fresh detail screen shows the new status and number.
        BillDetailActivity after = detail(before.orderId);
        assertEquals("已发货", after.tvName.getText().toString());
        assertEquals("物流单号：SF0001", after.tvContent.getText().toString());
    }

    @Test
    public void detailShowsEachStatus() {
        logIn(PHONE);
        // id, title, first words of the status text, receiver row, button, and which of the rows
        // logistics no., pay time, send time and pickup code show (1) or not (0).
        Object[][] orders = {
                {1, "待付款", "等待买家付款", "收货信息", "", "0000"},
                {2, "已发货", "物流单号：SF1234567890", "收货信息", "", "1110"},
                {4, "待自提", "自取时间：20", "取件信息", "确认自提", "0101"},
                {6, "已完成", "订单已完成", "收货信息", "", "1110"},
                {7, "已完成", "订单已完成", "取件信息", "", "0101"},
                {10, "订单超时", "订单超时未支付", "收货信息", "", "0000"},
                {11, "待发货", "买家已付款", "收货信息", "确认发货", "0100"},
                {14, "已取消", "订单已取消", "取件信息", "", "0000"}};
        // Each order is compared as one joined string, so a failure shows every field at once; for
        // order 4, 0101 means the logistics and send-time rows are hidden while pay time and
        // pickup code show.
        for (Object[] o : orders) {
            BillDetailActivity d = detail((Integer) o[0]);
            String rows = "";
            // Rows are encoded in the order logistics, pay time, send time, pickup code.
            for (View v : new View[]{d.llLogisticsCode, d.llPayTime, d.llSendTime, d.tvCode}) rows += v.getVisibility() == View.VISIBLE ? "1" : "0";
            // A hidden button counts as empty text.
            String shown = d.btnConfirm.getVisibility() == View.VISIBLE ? d.btnConfirm.getText().toString() : "";
            assertEquals("order " + o[0], o[1] + "|" + o[3] + "|" + o[4] + "|" + o[5],
                    d.tvName.getText() + "|" + d.tvReceiver.getText() + "|" + shown + "|" + rows);
            // Only a prefix is checked, since the status text goes on with order-specific details.
            assertTrue("order " + o[0] + ": " + d.tvContent.getText(), d.tvContent.getText().toString().startsWith((String) o[2]));
        }
        assertEquals("every item of order 7 shows", 3, detail(7).recyclerView.getChildCount());
        BillDetailActivity pickup = detail(4);
        assertEquals("取货码：5821", pickup.tvCode.getText().toString());
        assertEquals("￥10.1", pickup.tvMoney.getText().toString());
    }

    @Test
    public void detailConfirmsPickupAndSend() {
        logIn(PHONE);
        // Confirming pickup in the detail closes it, logs status 3 for order 4, and a reload shows
        // the order completed.
        BillDetailActivity pickup = detail(4);
        click(pickup.btnConfirm);
        await("the pick-up", pickup::isFinishing);
        assertEquals("确认自提成功", toast());
        assertTrue(server.requestLog().toString().contains("/api/shop/orders/4/set-status {status=3}"));
        assertEquals("已完成", detail(4).tvName.getText().toString());

        // Order 12 is dispatched from its detail with number YT42, then reopened to show that
        // number.
        BillDetailActivity send = detail(12);
        click(send.btnConfirm);
        InputDialog input = (InputDialog) dialog();
        type(input.inputField, "YT42");
        click(input.confirmButton);
        await("the send", send::isFinishing);
        assertEquals("确认发货成功", toast());
        BillDetailActivity sent = detail(12);
        assertEquals("已发货", sent.tvName.getText().toString());
        assertEquals("YT42", sent.tvLogisticsCode.getText().toString());
        assertTrue(sentIn(12, "YT42"));
    }

    /** The app stored the logistics number, then moved the order to sent (status 1) itself. */
    private boolean sentIn(int orderId, String no) {
        // (?s) lets .* cross lines; the two PUTs must sit on consecutive log lines, delivery
        // number first, both answered 200.
        return String.join("\n", server.requestLog()).matches("(?s).*PUT /api/shop/orders/" + orderId + "/set-delivery \\{delivery_no=" + no
                + "} code 200[^\n]*\nPUT /api/shop/orders/" + orderId + "/set-status \\{status=1} code 200.*");
    }

    @Test
    public void detailErrors() {
        logIn(PHONE);
        // With no orderId extra, the screen reports a data error and finishes when the dialog is
        // confirmed.
        BillDetailActivity none = launch(BillDetailActivity.class, new Intent());
        MessageDialog error = (MessageDialog) dialog();
        assertEquals("数据传输异常", error.messageView.getText().toString());
        click(error.confirmButton);
        assertTrue(none.isFinishing());

        // For an id the server does not know, the error comes from the server, the title keeps its
        // default text and the confirm button does nothing.
        BillDetailActivity unknown = launch(BillDetailActivity.class, new Intent().putExtra("orderId", 999));
        await("the server's answer", () -> dialog() instanceof MessageDialog && dialog().isShowing());
        assertEquals("订单不存在", ((MessageDialog) dialog()).messageView.getText().toString());
        assertEquals("订单状态", unknown.tvName.getText().toString());
        click(unknown.btnConfirm); // no order has loaded: there is nothing to confirm
        assertFalse(unknown.isFinishing());
    }

    private static BillDetailActivity detail(int orderId) {
        BillDetailActivity d = launch(BillDetailActivity.class, new Intent().putExtra("orderId", orderId));
        // A filled bill code is the sign that the order has loaded.
        await("order " + orderId, () -> d.tvBillCode.getText().length() > 0);
        return d;
    }

    /** The list holds count orders; with a status, the first row shows it. */
    private static void expect(BillFragment list, int count, String status) {
        // The adapter's item count is used, so rows off screen count too.
        await(count + " orders", () -> list.recyclerView.getAdapter().getItemCount() == count);
        if (status != null) assertEquals(status, text(row(list, 0), R.id.tv_vx_status));
    }

    /** A finger drags the row most of the way across the list and lets go. */
    private static void swipe(RecyclerView list, View row) {
        // All events share the down time t, and the moves follow at 10 ms steps.
        long t = SystemClock.uptimeMillis();
        // The row's vertical middle; the width is cut into 12 steps and the finger goes from step
        // 1 to step 10, e.g. from 100 px to 1000 px on a 1200 px list.
        float y = row.getTop() + row.getHeight() / 2f, step = list.getWidth() / 12f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, step, y, 0));
        for (int i = 2; i <= 10; i++) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, i * step, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 10 * step, y, 0));
        // The bitmap is only a target for the drawing that advances the swipe animation.
        Bitmap frame = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 2; i++) { // the swipe's animation, drawn frame by frame
            advance(500);
            list.draw(new Canvas(frame));
        }
    }

    private static View row(BillFragment list, int i) {
        // Scrolls first so the holder exists, then runs the clock 100 ms for layout; fails if no
        // holder is bound at that position.
        list.recyclerView.scrollToPosition(i);
        advance(100);
        RecyclerView.ViewHolder holder = list.recyclerView.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
