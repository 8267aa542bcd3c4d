/*
 * Runs the warehouse user's jobs on the app's screens and checks the results in the
 * ShopTestApp.backend tables and in the text the screens show. Before each test, logIn cuts the
 * seeded orders and collector orders down to ids 1700–1799 and signs in, so list contents and
 * counts are exact. Navigation goes through helpers that find tabs, fragment pages, list rows by
 * visible text and the popup on top. The tall screen qualifier matters for row lookups: a
 * RecyclerView only has child views for rows it has laid out, and row looks only at those.
 */
package com.ixretor.shop.ui.store;

import static com.ixretor.shop.AppDriver.click;
import static com.ixretor.shop.AppDriver.next;
import static com.ixretor.shop.AppDriver.viewWithText;
import static com.ixretor.shop.AppDriver.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixretor.shop.AppDriver;
import com.ixretor.shop.R;
import com.ixretor.shop.ShopTestApp;
import com.ixretor.shop.event.NotifyLabel;
import com.ixretor.shop.model.StockinHistoryResponse;
import com.ixretor.shop.ui.driver.ScanCodeActivity;
import com.ixretor.shop.ui.main.store.StockinFragment;
import com.ixretor.shop.ui.main.store.StockoutFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** The warehouse's jobs (72–79), run from the app's start as the seeded warehouse user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class, qualifiers = "h1600dp")
public class WarehouseJobsTest {
    /**
     * Holds the main screen opened in logIn. The tab and page helpers work on it, and several
     * tests reuse it after going to other screens.
     */
    private Activity main;

    /** Only the orders and collections of seed/store.json (ids 17xx), so the lists below are exact. */
    @Before
    public void logIn() {
        // The integer division keeps only ids 1700 to 1799. For example, 1704 / 100 = 17 is kept
        // and 1801 / 100 = 18 is removed. A row with no id reads as 0 and is also removed.
        ShopTestApp.backend.table("orders").removeIf(o -> ((JSONObject) o).getIntValue("id") / 100 != 17);
        ShopTestApp.backend.table("collectorOrders").removeIf(o -> ((JSONObject) o).getIntValue("id") / 100 != 17);
        main = AppDriver.start("13800000009", "123456");
    }

    /** Taps a tab of the main screen (0 入库, 1 出库, 2 我的). */
    void tab(int position) {
        // Clicks the tab view at this index inside the tab layout, rather than changing the
        // selection in code, so the tab's own click handling runs.
        click(((ViewGroup) main.findViewById(R.id.mTabLayout_3)).getChildAt(position));
    }

    /** The view of the main screen's fragment of this type. */
    View page(Class<?> type) {
        // Returns the view of the first fragment that matches the type, or throws an
        // AssertionError that names the missing type.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type);
    }

    /**
     * Looks a backend row up by id. This overload is separate from the list-row one below.
     */
    static JSONObject row(String table, Object id) {
        return ShopTestApp.backend.byId(table, id);
    }

    static JSONObject last(String table) {
        // Relies on new records being appended at the end of the table. With an empty table the
        // index is -1 and the lookup fails.
        return (JSONObject) ShopTestApp.backend.table(table).get(ShopTestApp.backend.table(table).size() - 1);
    }

    /** The row of a list that shows this text. */
    static View row(RecyclerView list, String text) {
        // Only rows that are laid out exist as children, so a row scrolled out of view is reported
        // as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (viewWithText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        // The message lists the texts that are visible, which shows what the list held instead.
        throw new AssertionError("no row " + text + " in " + visibleTexts(list));
    }

    /** Taps a button or list row of the popup shown last over the screen. */
    static void tapInPopup(Activity activity, String text) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the last child of the content frame to be the popup on top, because views added
        // later sit above earlier ones.
        View view = viewWithText(content.getChildAt(content.getChildCount() - 1), text);
        // Walks up from the text to the nearest view with a click listener. It stops at a list row
        // so that it never climbs into the RecyclerView itself. If the text is not found, view is
        // null and this line throws.
        while (view.getParent() instanceof ViewGroup && !(view.getParent() instanceof RecyclerView) && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    static String texts(Activity activity) {
        // Joins every visible text on the screen into one string. Tests use it both for contains
        // checks and as the failure message.
        return visibleTexts(activity.getWindow().getDecorView()).toString();
    }

    @Test
    public void job72_stockInWhatTheCollectorDelivered() {
        click(page(StockinFragment.class).findViewById(R.id.tv_title_right));
        tapInPopup(main, "揽件员小赵");
        RecyclerView merchants = main.findViewById(R.id.rv_list);
        click(row(merchants, "鲜肉坊"));
        Activity detail = next();
        // The product must be listed before its own stock-in button is tapped.
        assertTrue(texts(detail), texts(detail).contains("猪五花肉"));
        click(row(detail.findViewById(R.id.mRecy), "猪五花肉").findViewById(R.id.tv_stockin));
        tapInPopup(detail, "确定");

        // The new stock-in record names the merchant, and the stocked product leaves the detail
        // list.
        assertEquals("鲜肉坊", last("stockins").getString("merchantName"));
        assertFalse(texts(detail).contains("猪五花肉"));
    }

    @Test
    public void job73_stockOutALineAndHalfDayWithOneKey() {
        tab(1);
        // The line shown on the stock-out tab has goods waiting, shown with the quantity "x4".
        assertTrue(texts(main), texts(main).contains("x4"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.floatbutton_list).getVisibility());
        click(main.findViewById(R.id.floatbutton));
        tapInPopup(main, "确定");

        // One-key stock-out writes a record for order 1704 and moves that order to status 20.
        assertEquals(1704, last("stockouts").getIntValue("orderId"));
        assertEquals(20, row("orders", 1704).getIntValue("status"));
        assertFalse(texts(main).contains("x4"));
    }

    @Test
    public void job74_goodsWaitingForStockIn() {
        tab(1);
        click(main.findViewById(R.id.floatbutton_list));
        String waiting = texts(next());
        assertTrue(waiting, waiting.contains("揽件员小赵") && waiting.contains("东北大米") && waiting.contains("x6"));
        // The waiting list holds what is still uncollected (the "x6" rice) but not the "x4" goods
        // that can already go out.
        assertFalse(waiting, waiting.contains("x4"));
    }

    @Test
    public void theWaitingListPagesOnWithoutRepeats_andAFailedRefreshEnds() {
        // ten more waiting orders like 1703: more records than one page holds
        for (int id = 1781; id <= 1790; id++) {
            // Round-tripping through JSON makes a deep copy. Without it, the edits to the nested
            // item below would also change order 1703's own item.
            JSONObject order = JSON.parseObject(row("orders", 1703).toJSONString());
            order.put("id", id);
            // Item ids follow id * 100 + 1, so order 1781 gets item 178101. That keeps each
            // clone's item id apart from the others and from 1703's item 170301.
            order.getJSONArray("omsOrderItemList").getJSONObject(0).put("id", id * 100 + 1);
            order.getJSONArray("omsOrderItemList").getJSONObject(0).put("orderId", id);
            ShopTestApp.backend.table("orders").add(order);
        }
        tab(1);
        click(main.findViewById(R.id.floatbutton_list));
        Activity waiting = next();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) waiting.findViewById(R.id.recycler)).getAdapter();
        // The first page shows 10 records even though at least 11 wait.
        assertEquals(10, list.getData().size());
        SmartRefreshLayout refresh = waiting.findViewById(R.id.smart_refresh);
        AppDriver.pull(refresh, true);
        int shown = list.getData().size();
        assertTrue(shown > 10);
        // Every shown record has its own item id, which proves the second page did not repeat rows
        // from the first.
        assertEquals(shown, list.getData().stream().map(r -> ((StockinHistoryResponse.Data.Record) r).getSmsStockinItems().get(0).getId()).distinct().count());

        // From here on, the waiting-list route answers every request with a server error.
        ShopTestApp.backend.route("/smsstockin/smsstockined", c -> {
            throw new ShopBackend.ApiError(500, "服务器繁忙");
        });
        AppDriver.pull(refresh, false);
        // The failed pull must end the refresh state rather than leave it spinning, and it must
        // keep the rows already shown.
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(shown, list.getData().size());
    }

    @Test
    public void job75_preStockOutFromTheSharedWarehouse() {
        tab(1);
        click(page(StockoutFragment.class).findViewById(R.id.tv_title_right));
        Activity share = next();
        click(row(share.findViewById(R.id.mRecy), "粮油副食"));
        Activity detail = next();
        assertTrue(texts(detail), texts(detail).contains("东北大米"));
        click(row(detail.findViewById(R.id.mRecy), "东北大米").findViewById(R.id.btnToCollect));
        tapInPopup(detail, "确定");

        // Pre-stock-out moves goods in the shared store from stock into locked stock: 48 are left
        // free and 2 are locked.
        assertEquals(48, row("stores", 1701).getIntValue("stock"));
        assertEquals(2, row("stores", 1701).getIntValue("lockStock"));
        // Item 170301 is order 1703's item (1703 * 100 + 1), so the pre-stock-out record points at
        // the order line that was taken.
        assertEquals(170301, last("preStockouts").getIntValue("orderItemId"));
        assertFalse(texts(detail).contains("东北大米"));
    }

    @Test
    public void job76_historyAndOneStockOutOrder() {
        tab(2);
        click(main.findViewById(R.id.ll_store_history));
        Activity history = next();
        assertTrue(texts(history), texts(history).contains("已入库"));
        click(history.findViewById(R.id.tv_right));
        // The filter popup is set to stock-outs and confirmed, and then the hotel's stock-out
        // record is opened.
        tapInPopup(history, "出库");
        tapInPopup(history, "确定");
        click(row(history.findViewById(R.id.rv_stockout), "大客户酒店"));
        Activity detail = next();
        assertTrue(texts(detail), texts(detail).contains("已出库") && texts(detail).contains("DD202612141705")
                && texts(detail).contains("猪五花肉"));
    }

    @Test
    public void job77_merchantsStockByStoreType() {
        tab(2);
        click(main.findViewById(R.id.ll_storeshare));
        Activity merchants = next();
        click(row(merchants.findViewById(R.id.mRecy), "粮油副食"));
        Activity products = next();
        // The shared store lists the merchant's goods with stock and unit, so "50袋" is checked as
        // one string.
        assertTrue(texts(products), texts(products).contains("50袋") && texts(products).contains("花生油"));
    }

    @Test
    public void job78_completeASalesmansOrder() {
        tab(2);
        click(main.findViewById(R.id.ll_yw_order));
        Activity orders = next();
        // The popup is used to pick the salesman whose orders are listed.
        tapInPopup(orders, "业务员小陈");
        View order = row(orders.findViewById(R.id.mRecy), "订单编号: DD202612161703");
        click(order);
        Activity children = next();
        assertTrue(texts(children), texts(children).contains("东北大米"));

        // The row view found before opening the children screen is reused. Its confirm button
        // still belongs to the orders screen, which stays open underneath.
        click(order.findViewById(R.id.ll_confirm));
        tapInPopup(orders, "确定");
        assertEquals("订单完成成功", ShadowToast.getTextOfLatestToast());
        // A completed order is stored with status 0.
        assertEquals(0, row("orders", 1703).getIntValue("status"));
    }

    @Test
    public void job79_scanAProductToSeeItsLines() {
        // Granting these permissions lets the scan screen open without a permission request
        // getting in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        tab(2);
        click(main.findViewById(R.id.ll_product_scan));
        Activity search = next();
        click(search.findViewById(R.id.img_scan));
        assertTrue(next() instanceof ScanCodeActivity);
        // what the scanner posts when it decodes a code
        EventBus.getDefault().post(new NotifyLabel("6900001001", "EAN_13"));
        AppDriver.settle();
        // The search screen shows the scanned product together with its line and quantity.
        assertTrue(texts(search), texts(search).contains("大白菜") && texts(search).contains("东城一线") && texts(search).contains("4斤"));
    }

    // ---- the rules and error paths the jobs rest on ----

    /** Stock-in takes only ticked goods of the half-day shown, into the merchant's order store. */
    @Test
    public void stockInTakesTheTickedGoodsOfTheHalfDayIntoTheOrderStore() {
        click(row(main.findViewById(R.id.rv_list), "绿源蔬菜"));
        Activity detail = next();
        int records = ShopTestApp.backend.table("stockins").size();
        // Tapping one-key stock-in with nothing ticked must be refused and must store no record.
        click(detail.findViewById(R.id.tv_one_stockin));
        tapInPopup(detail, "确定");
        assertEquals("请选择操作数据", ShadowToast.getTextOfLatestToast());
        assertEquals(records, ShopTestApp.backend.table("stockins").size());

        // The first tap on the right button shows a half-day without the cabbage, and the second
        // tap brings it back. Stock-in then runs on the half-day that is shown.
        click(detail.findViewById(R.id.tv_right));
        assertFalse(texts(detail), texts(detail).contains("大白菜"));
        click(detail.findViewById(R.id.tv_right));
        click(detail.findViewById(R.id.cbItemSelectAll));
        // Select-all ticks the single line shown, and the screen reports one item selected.
        assertTrue(texts(detail), texts(detail).contains("已选1"));
        click(detail.findViewById(R.id.tv_one_stockin));
        tapInPopup(detail, "确定");
        assertEquals(1701, last("stockins").getIntValue("orderId"));
        // The goods are stored in store 1703, the merchant's order store, which then holds exactly
        // 14.
        assertEquals(14.0, row("stores", 1703).getDoubleValue("stock"), 0);
    }

    /** Goods taken in on another screen meanwhile are refused, and nothing is stored twice. */
    @Test
    public void goodsTakenInMeanwhileAreRefused() {
        // Tapping the same merchant row twice opens two detail screens over the same goods.
        View merchant = row(main.findViewById(R.id.rv_list), "鲜肉坊");
        click(merchant);
        Activity first = next();
        click(merchant);
        Activity second = next();
        click(row(first.findViewById(R.id.mRecy), "猪五花肉").findViewById(R.id.tv_stockin));
        tapInPopup(first, "确定");
        // The count is read after the first stock-in succeeds, so the assert below checks only the
        // second attempt.
        int records = ShopTestApp.backend.table("stockins").size();

        click(row(second.findViewById(R.id.mRecy), "猪五花肉").findViewById(R.id.tv_stockin));
        tapInPopup(second, "确定");
        assertEquals("入库商品不存在或已入库", ShadowToast.getTextOfLatestToast());
        assertEquals(records, ShopTestApp.backend.table("stockins").size());
    }

    /** Stock-out gives one record per order; an order goes on to the driver only when all its goods are out. */
    @Test
    public void anOrderGoesOnOnlyWhenAllItsGoodsAreOut() {
        click(row(main.findViewById(R.id.rv_list), "鲜肉坊"));
        Activity detail = next();
        // Stocking in the pork first makes order 1704's goods ready to go out, while order 1701
        // still has goods missing.
        click(row(detail.findViewById(R.id.mRecy), "猪五花肉").findViewById(R.id.tv_stockin));
        tapInPopup(detail, "确定");
        int records = ShopTestApp.backend.table("stockouts").size();
        tab(1);
        click(main.findViewById(R.id.floatbutton));
        tapInPopup(main, "确定");
        // Two stock-out records are added, one each for orders 1704 and 1701. Only 1704 moves on
        // to status 20; 1701 stays at 10 because not all its goods are out.
        assertEquals(records + 2, ShopTestApp.backend.table("stockouts").size());
        assertEquals(20, row("orders", 1704).getIntValue("status"));
        assertEquals(10, row("orders", 1701).getIntValue("status"));

        // A second one-key stock-out finds nothing left and adds no record.
        click(main.findViewById(R.id.floatbutton));
        tapInPopup(main, "确定");
        assertEquals("没有要出库的商品", ShadowToast.getTextOfLatestToast());
        assertEquals(records + 2, ShopTestApp.backend.table("stockouts").size());
    }

    /** The waiting-goods button shows only for a line and half-day that still wait for goods. */
    @Test
    public void theWaitingButtonFollowsTheLine() {
        tab(1);
        // The page view is taken once and reused across both line changes.
        View stockout = page(StockoutFragment.class);
        click(stockout.findViewById(R.id.tv_title_left));
        tapInPopup(main, "东城二线");
        // This line has no waiting goods, so the waiting button is hidden. Switching back to the
        // first line shows it again.
        assertEquals(View.GONE, stockout.findViewById(R.id.floatbutton_list).getVisibility());
        click(stockout.findViewById(R.id.tv_title_left));
        tapInPopup(main, "东城一线");
        assertEquals(View.VISIBLE, stockout.findViewById(R.id.floatbutton_list).getVisibility());
    }

    /** Pre-stock-out beyond what the shared warehouse holds is refused and moves no stock. */
    @Test
    public void preStockOutBeyondTheSharedStockIsRefused() {
        // The shared stock is cut to 1 before the screens load, so the request that follows asks
        // for more than the store holds.
        row("stores", 1701).put("stock", 1);
        tab(1);
        click(page(StockoutFragment.class).findViewById(R.id.tv_title_right));
        Activity share = next();
        click(row(share.findViewById(R.id.mRecy), "粮油副食"));
        Activity detail = next();
        click(row(detail.findViewById(R.id.mRecy), "东北大米").findViewById(R.id.btnToCollect));
        tapInPopup(detail, "确定");
        assertEquals("共享库存不足: 东北大米", ShadowToast.getTextOfLatestToast());
        assertEquals(1, row("stores", 1701).getIntValue("stock"));
        // The preStockouts table must still be empty, which also shows that the seed data holds no
        // pre-stock-outs.
        assertTrue(ShopTestApp.backend.table("preStockouts").isEmpty());
    }

    /** Each store type lists its own merchants; locked stock shows for the shared store only, weighed stock as it is. */
    @Test
    public void eachStoreTypeShowsItsOwnStock() {
        tab(2);
        click(main.findViewById(R.id.ll_storereturn));
        Activity merchants = next();
        // The return store's merchant list leaves out the merchant that only the shared store
        // holds.
        assertFalse(texts(merchants).contains("粮油副食"));
        click(row(merchants.findViewById(R.id.mRecy), "鲜肉坊"));
        Activity products = next();
        View product = row(products.findViewById(R.id.mRecy), "猪里脊");
        // Weighed stock shows its fraction ("1.5斤"), and the locked-stock part is hidden outside
        // the shared store.
        assertNotNull(viewWithText(product, "1.5斤"));
        assertEquals(View.GONE, product.findViewById(R.id.layout_lockStock).getVisibility());
    }

    /** The history filters by merchant name. */
    @Test
    public void historyFiltersByMerchant() {
        tab(2);
        click(main.findViewById(R.id.ll_store_history));
        Activity history = next();
        assertTrue(texts(history).contains("绿源蔬菜"));
        click(history.findViewById(R.id.tv_right));
        ViewGroup content = history.findViewById(android.R.id.content);
        ((TextView) content.getChildAt(content.getChildCount() - 1).findViewById(R.id.et_bar_code)).setText("鲜肉坊");
        tapInPopup(history, "确定");
        assertTrue(texts(history), texts(history).contains("鲜肉坊"));
        assertFalse(texts(history), texts(history).contains("绿源蔬菜"));
    }
}
