/*
 * Tests the goods tab of HomeActivity and GoodDetailActivity for listing, filtering, adding,
 * editing, taking products off sale, putting them back and deleting them. openList builds home
 * through its controller and keeps both the controller and the GoodsFragment in fields that open,
 * back, drawer and expectList all use. The list is compared by product name through the adapter's
 * data; after a detail screen closes, back() pauses and resumes home so the list reloads from page
 * 1. Fields with choices open a MyBottomDialog whose rows are picked by position.
 */
package com.pelvivik.wwtrademerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import com.pelvivik.wwtrademerchant.adapter.GoodsAdapter;
import com.pelvivik.wwtrademerchant.bean.GoodsBean;
import com.pelvivik.wwtrademerchant.dialog.MyBottomDialog;
import com.pelvivik.wwtrademerchant.view.activity.GoodDetailActivity;
import com.pelvivik.wwtrademerchant.view.activity.HomeActivity;
import com.pelvivik.wwtrademerchant.view.activity.LoginActivity;
import com.pelvivik.wwtrademerchant.view.fragment.GoodsFragment;
import com.pelvivik.wwtrademerchant.view.fragment.GoodsRightFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 10-12: the product list, adding a product, editing one. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest extends Host {
    /**
     * The ten names of the first page in list order; the second page adds two more.
     */
    private static final String[] PAGE_1 = {"猪小排", "韭菜", "土鸡蛋", "五花肉", "麒麟西瓜", "香蕉", "红富士苹果", "胡萝卜", "土豆", "上海青"};
    /**
     * Kept so home can be paused and resumed, which reloads the list.
     */
    private ActivityController<HomeActivity> home;
    private GoodsFragment goods;

    @Test
    public void listPagesTabsAndFilters() {
        openList();
        // A row's texts: name with spec, sales, stock or off-sale state, and price.
        assertEquals(Arrays.asList("猪小排(500g)", "销量： 4", "已下架", "￥29.8"), texts(row(goods.recyclerView, 0)));
        // The next load-more request fails, yet the list must end with the twelve products of both
        // pages.
        failLoadMore(goods.refreshLayout, "/api/shop/products");
        loadMore();
        expectList(concat(PAGE_1, "生菜", "菠菜"));
        assertFalse("no page after the last", goods.refreshLayout.autoLoadMore());
        // The reload drops page 2 and leaves only the first ten.
        home.pause().resume(); // back in the app: the list reloads from page 1
        expectList(PAGE_1);

        // The filter opens a drawer fragment whose category grid loads five categories.
        click(goods.imageFiltrate);
        GoodsRightFragment filter = drawer();
        await("the category grid", () -> filter.recyclerView.getAdapter() != null && filter.recyclerView.getAdapter().getItemCount() == 5);
        type(filter.etProductName, "土");
        type(filter.etProductKey, "粉糯");
        // A minimum without a maximum is refused, and so is the reverse; only with both set does
        // the filter run.
        type(filter.etMin, "4");
        click(filter.tvConfirm);
        assertEquals("请输入最大金额", toast());
        type(filter.etMin, "");
        type(filter.etMax, "5");
        click(filter.tvConfirm);
        assertEquals("请输入最小金额", toast());
        type(filter.etMin, "4");
        click(row(filter.recyclerView, 1)); // 根茎类
        click(filter.tvConfirm);
        // Name, keyword, a price range of 4 to 5 and the category together leave a single product.
        expectList("土豆");
        // Clearing the filter restores page 1.
        click(filter.tvClear);
        expectList(PAGE_1);

        click(goods.tvOnOffer);
        // The on-offer list has nine names, including the two from page 2, so the tabs are not
        // limited to the loaded page.
        expectList("土鸡蛋", "麒麟西瓜", "香蕉", "红富士苹果", "胡萝卜", "土豆", "上海青", "生菜", "菠菜");
        click(goods.tvAlertInventory);
        expectList("香蕉", "胡萝卜", "生菜");
        click(goods.tvSoldOut);
        expectList("猪小排", "韭菜", "五花肉");
        click(goods.tvAll);
        expectList(PAGE_1);
    }

    @Test
    public void addNamesEachMissingFieldThenSaves() {
        openList();
        loadMore();
        press(goods.imageAdd);
        GoodDetailActivity add = next(GoodDetailActivity.class);
        assertEquals("添加商品", add.tvTitle.getText().toString());
        // The form is ready once btnOne reads its add label and the categories' loading dialog has
        // closed.
        await("the first-level categories", () -> "添加".contentEquals(add.btnOne.getText()) && !dialog().isShowing());

        // Each press of save toasts the first missing field in form order: first-level category,
        // second-level category, product, spec, description, pictures, stock, price.
        press(add.btnOne);
        assertEquals("一级分类不能为空", toast());
        // The second-level picker refuses to open before the first level is set.
        click(add.tvProductId);
        assertEquals("请先选择一级分类", toast());
        pick(add.tvParentId, 1);
        assertEquals("水果", add.tvParentId.getText().toString());
        press(add.btnOne);
        assertEquals("二级分类不能为空", toast());
        pick(add.tvProductId, 0);
        press(add.btnOne);
        assertEquals("商品不能为空", toast());
        pick(add.tvProductName, 0); // 红富士苹果, then another product: its pictures start unpicked
        click(row(add.recyclerView, 0));
        pick(add.tvProductName, 2);
        assertEquals("麒麟西瓜", add.tvProductName.getText().toString());
        assertEquals("商品图片 (0/8)", add.tvShow.getText().toString());

        press(add.btnOne);
        assertEquals("商品规格不能为空", toast());
        type(add.etProductSpec, "1个");
        press(add.btnOne);
        assertEquals("商品描述不能为空", toast());
        type(add.etProductDescription, "8字头西瓜");
        press(add.btnOne);
        assertEquals("商品图片不能为空", toast());
        // Picture rows toggle: one pick shows 1/8, trying rows 1 to 6 stops at six with a toast,
        // and tapping row 0 again deselects it, 6 to 5.
        click(row(add.recyclerView, 0));
        assertEquals("商品图片 (1/8)", add.tvShow.getText().toString());
        for (int i = 1; i < 7; i++) click(row(add.recyclerView, i));
        assertEquals("您最多可选择6张图片", toast());
        assertEquals("商品图片 (6/8)", add.tvShow.getText().toString());
        click(row(add.recyclerView, 0));
        assertEquals("商品图片 (5/8)", add.tvShow.getText().toString());
        press(add.btnOne);
        assertEquals("商品库存不能为空", toast());
        type(add.etProductStock, "20");
        press(add.btnOne);
        assertEquals("商品价格不能为空", toast());
        type(add.etProductPrice, "26.5");
        press(add.btnOne);

        back(add, "新增商品成功");
        // The reload shows page 1 again: the new product first, then the first nine of PAGE_1, ten
        // in all.
        expectList(concat(new String[]{"麒麟西瓜"}, Arrays.copyOf(PAGE_1, 9)));
        assertEquals(Arrays.asList("麒麟西瓜(1个)", "销量： 0", "库存：20", "￥26.5"), texts(row(goods.recyclerView, 0)));
    }

    @Test
    public void editSavesThenTakesOffSale() {
        openList();
        // Row 2 is on sale; its form shows the saved spec, stock, price and two of two pictures
        // picked.
        GoodDetailActivity edit = open(2);
        assertEquals(Arrays.asList("30枚/盒", "25", "36.0", "商品图片 (2/2)", "出售中", "保存", "下架"), Arrays.asList(edit.etProductSpec.getText().toString(),
                edit.etProductStock.getText().toString(), edit.etProductPrice.getText().toString(), edit.tvShow.getText().toString(),
                edit.tvProductStatus.getText().toString(), edit.btnOne.getText().toString(), edit.btnTwo.getText().toString()));
        type(edit.etProductSpec, "15枚/盒");
        type(edit.etProductDescription, "散养");
        type(edit.etProductStock, "7");
        type(edit.etProductPrice, "19.9");
        // One of the two pictures is unpicked.
        click(row(edit.recyclerView, 1));
        assertEquals("商品图片 (1/2)", edit.tvShow.getText().toString());
        press(edit.btnOne);
        back(edit, "更新商品成功");
        // For example, the typed 19.9 must appear as price=1990.0 in the request.
        assertTrue(server.requestLog().stream().anyMatch(l -> l.matches(".* price=1990\\.0[,}].*"))); // whole cents
        assertEquals(Arrays.asList("土鸡蛋(15枚/盒)", "销量： 27", "库存：7", "￥19.9"), texts(row(goods.recyclerView, 2)));

        GoodDetailActivity again = open(2);
        // The reopened form keeps only the one picture picked.
        assertEquals("商品图片 (1/2)", again.tvShow.getText().toString());
        // btnTwo takes an on-sale product off sale, and the row then shows off-sale in place of
        // its stock.
        press(again.btnTwo);
        back(again, "下架商品成功");
        assertEquals(Arrays.asList("土鸡蛋(15枚/盒)", "销量： 27", "已下架", "￥19.9"), texts(row(goods.recyclerView, 2)));
    }

    @Test
    public void offSaleProductIsPutBackOrDeleted() {
        openList();
        // Row 0 is off sale: btnOne puts it back on sale, btnTwo deletes it.
        GoodDetailActivity off = open(0);
        assertEquals(Arrays.asList("已下架", "重新上架", "删除商品"), Arrays.asList(off.tvProductStatus.getText().toString(),
                off.btnOne.getText().toString(), off.btnTwo.getText().toString()));
        type(off.etProductStock, "30");
        press(off.btnOne);
        await("the update", off::isFinishing);
        assertEquals("更新商品成功", toast());
        // opened again before the list reloads, from a row that still says off sale: the buttons
        // and what they do follow the product as loaded, on sale
        GoodDetailActivity stale = open(0);
        assertEquals(Arrays.asList("30", "出售中", "下架"), Arrays.asList(stale.etProductStock.getText().toString(),
                stale.tvProductStatus.getText().toString(), stale.btnTwo.getText().toString()));
        press(stale.btnTwo);
        back(stale, "下架商品成功");
        // After the reload the row shows off-sale again with its stock hidden.
        assertEquals(Arrays.asList("猪小排(500g)", "销量： 4", "已下架", "￥29.8"), texts(row(goods.recyclerView, 0)));

        GoodDetailActivity gone = open(1);
        assertEquals("韭菜", gone.tvProductName.getText().toString());
        // Deleting this product removes it, and page 1 refills with the first product of page 2.
        press(gone.btnTwo);
        back(gone, "删除商品成功");
        expectList(concat(new String[]{"猪小排", "土鸡蛋", "五花肉", "麒麟西瓜", "香蕉", "红富士苹果", "胡萝卜", "土豆", "上海青"}, "生菜"));
    }

    /** Logs in through LoginActivity; the home screen it asks for is kept to resume it later. */
    private void openList() {
        home = Robolectric.buildActivity(HomeActivity.class, logIn(PHONE)).setup();
        // The GoodsFragment is taken from home's fragments after setup.
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) if (f instanceof GoodsFragment) goods = (GoodsFragment) f;
        expectList(PAGE_1);
    }

    /** Scrolls to the end as the user would; SmartRefreshLayout calls its load-more listener. */
    private void loadMore() {
        goods.refreshLayout.autoLoadMore();
        // Runs the clock so the request and its result are applied.
        advance(2000);
    }

    private GoodsRightFragment drawer() {
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) if (f instanceof GoodsRightFragment) return (GoodsRightFragment) f;
        throw new AssertionError("no filter drawer");
    }

    private GoodDetailActivity open(int row) {
        click(row(goods.recyclerView, row));
        GoodDetailActivity detail = next(GoodDetailActivity.class);
        // Waits for the name and for the loading dialog to close, so the buttons act on the loaded
        // product.
        await("the product", () -> detail.tvProductName.getText().length() > 0 && !dialog().isShowing());
        return detail;
    }

    /** The detail closes with its toast; Android then resumes the list. */
    private void back(Activity detail, String toast) {
        await(toast, detail::isFinishing);
        assertEquals(toast, toast());
        home.pause().resume();
        // The reload's loading dialog must close before the list is read.
        await("the list's reload", () -> !dialog().isShowing());
    }

    private void pick(View field, int item) {
        // Opens the field's bottom sheet, then taps the item at that position in its list.
        click(field);
        await("a bottom sheet", () -> dialog() instanceof MyBottomDialog && dialog().isShowing());
        click(row(dialog().findViewById(R.id.recycler_view), item));
    }

    private static View row(RecyclerView list, int i) {
        // Scrolls the row into view and runs the clock 100 ms so its holder is bound; fails if
        // none is found.
        list.scrollToPosition(i);
        advance(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, holder);
        return holder.itemView;
    }

    private void expectList(String... want) {
        try {
            await("the list " + Arrays.toString(want), () -> Arrays.asList(want).equals(names()));
        } catch (AssertionError e) {
            // On timeout the lists are compared again, so the failure shows the expected and the
            // actual names rather than only the wait's label.
            assertEquals(Arrays.asList(want), names());
        }
    }

    private List<String> names() {
        List<String> out = new ArrayList<>();
        // Names come from the adapter's data, so rows off screen are included.
        for (GoodsBean.Data d : ((GoodsAdapter) goods.recyclerView.getAdapter()).getData()) out.add(d.product_name);
        return out;
    }

    private static String[] concat(String[] a, String... b) {
        // Appends b after a; PAGE_1 plus two names gives the twelve of both pages.
        List<String> out = new ArrayList<>(Arrays.asList(a));
        out.addAll(Arrays.asList(b));
        return out.toArray(new String[0]);
    }
}
