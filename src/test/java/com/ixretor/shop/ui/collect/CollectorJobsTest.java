/*
 * Drives the collector's screens end to end through AppDriver while logged in as a seeded
 * collector. Each test checks both what the screens show and what the backend tables held by
 * ShopTestApp contain afterwards. Before each test the orders and collection orders are cut down
 * to one seed group and fast mode is switched on. Helpers find a pager page, the list row around a
 * text, an adapter's item count and the collection-order item made from an order item. Tests tap
 * through the list, detail, fast-detail and history screens, confirm dialogs, and read the latest
 * toast and item statuses to see what each action did.
 */
package com.ixretor.shop.ui.collect;

import static com.ixretor.shop.AppDriver.click;
import static com.ixretor.shop.AppDriver.next;
import static com.ixretor.shop.AppDriver.viewWithText;
import static com.ixretor.shop.AppDriver.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixretor.shop.AppDriver;
import com.ixretor.shop.R;
import com.ixretor.shop.ShopTestApp;
import com.ixretor.shop.ui.main.collect.CollectFragment;
import com.ixretor.shop.ui.main.collect.OrderListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The collector's jobs (jobs.md 66–71), each run from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class CollectorJobsTest {

    /** Only the orders and collection orders of seed/collect.json, so the counts below are exact. */
    @Before
    public void onlyCollectSeed() {
        // Integer division groups order ids by hundreds. For example, 1603 / 100 = 16 keeps an
        // order, while an id such as 1701 gives 17 and is removed.
        ShopTestApp.backend.table("orders").removeIf(o -> ((JSONObject) o).getIntValue("id") / 100 != 16);
        // removeIf edits the collection that table() returns in place, keeping only the collection
        // orders with id 1 or 2.
        ShopTestApp.backend.table("collectorOrders").removeIf(o -> ((JSONObject) o).getIntValue("id") > 2);
        // fastMode is a static field of CollectFragment. Tests that need normal mode set it back
        // to false before calling collector().
        CollectFragment.fastMode = true;
    }

    /**
     * Logs in from the app's start with a seeded collector account and returns the screen
     * AppDriver ends on, which the tests use as the main screen.
     */
    static Activity collector() {
        return AppDriver.start("13800000008", "123456");
    }

    /** The page of CollectFragment's pager at this position (0 待揽件, 1 配送中). */
    static View orderList(Activity main, int position) {
        // Searches the activity's fragments for CollectFragment, then that fragment's child
        // fragments for the page whose "position" argument matches.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof OrderListFragment && page.getArguments().getInt("position") == position) {
                        return page.getView();
                    }
                }
            }
        }
        // Returns null when no matching page is attached.
        return null;
    }

    /** The list row that shows this text. */
    static View row(View root, String text) {
        // Climbs from the view showing the text to the direct child of a RecyclerView, which is
        // the row. The result is null when the text is absent or sits outside any list.
        View v = viewWithText(root, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps what shows this text (the tab, title or row around it). */
    static void tap(Activity screen, String text) {
        View v = viewWithText(screen.getWindow().getDecorView(), text);
        // Stops at the first clickable ancestor, or at a list row even when the row itself is not
        // clickable.
        while (!v.isClickable() && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        click(v);
    }

    static int rows(View root, int recyclerId) {
        RecyclerView recycler = root.findViewById(recyclerId);
        // Counts the adapter's items rather than the views laid out, so rows scrolled off screen
        // are counted too.
        return recycler.getAdapter().getItemCount();
    }

    /** Taps the confirm button of the dialog the screen shows. */
    static void confirm(Activity screen) {
        click(screen.findViewById(R.id.tv_confirm));
    }

    /** The collection-order item made from this order item. */
    static JSONObject itemOf(long orderItemId) {
        // Scans every collection order's omsCollectorOrderItems array for a matching orderItemId
        // and returns the table's own JSONObject. Tests read its status, and one test changes it
        // to simulate another collector.
        for (Object o : ShopTestApp.backend.table("collectorOrders")) {
            for (Object i : ((JSONObject) o).getJSONArray("omsCollectorOrderItems")) {
                if (((JSONObject) i).getLongValue("orderItemId") == orderItemId) {
                    return (JSONObject) i;
                }
            }
        }
        // Returns null when no collection order holds that order item.
        return null;
    }

    @Test
    public void job66_listToCollectAndDelivering_switchFastAndNormalMode() {
        Activity main = collector();
        View toCollect = orderList(main, 0);
        // In fast mode the to-collect page lists each seeded merchant of this group along with the
        // texts shown here.
        assertTrue(visibleTexts(toCollect).containsAll(java.util.Arrays.asList("绿源蔬菜", "13900000001", "鲜肉坊")));
        // fast mode hides the number of orders
        TextView count = row(toCollect, "绿源蔬菜").findViewById(2131231747);
        assertEquals(View.GONE, count.getVisibility());

        // Tapping the mode label switches to normal mode, and the label then shows the other
        // mode's name.
        click(viewWithText(main.getWindow().getDecorView(), "快速"));
        assertNotNull(viewWithText(main.getWindow().getDecorView(), "普通"));
        count = row(toCollect, "绿源蔬菜").findViewById(2131231747);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("3", count.getText().toString());
        assertEquals("1", ((TextView) row(toCollect, "鲜肉坊").findViewById(2131231747)).getText().toString());

        // nothing is loaded yet: the delivering tab is empty
        click(viewWithText(main.getWindow().getDecorView(), "配送中"));
        assertNull(row(orderList(main, 1), "绿源蔬菜"));
    }

    @Test
    public void job67_normalMode_loadOntoTruck_thenMarkDelivered() {
        // Set before login so that tapping the merchant opens CollectDetailActivity rather than
        // CollectFastDetailActivity.
        CollectFragment.fastMode = false;
        Activity main = collector();
        click(row(orderList(main, 0), "绿源蔬菜"));
        Activity detail = next();
        assertTrue(detail instanceof CollectDetailActivity);
        assertEquals("待揽件", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The detail adapter's count is one above its item rows: after select-all the counter
        // reads 4, and here 5 - 1 = 4.
        assertEquals(4, rows(detail.getWindow().getDecorView(), R.id.mRecy) - 1);

        // The bulk load sends only ticked items, so every item is ticked first.
        click(detail.findViewById(R.id.cb_item_select_all));
        assertEquals("已选4", ((TextView) detail.findViewById(R.id.tv_selecded)).getText().toString());
        click(detail.findViewById(R.id.tv_one_allcar));
        assertNotNull(viewWithText(detail.getWindow().getDecorView(), "确认进行此一键装车"));
        confirm(detail);
        // The toast is the screen's only direct sign that the request succeeded. After it, the
        // list is empty and item 160101 has moved from status 0 to 1.
        assertEquals("装车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(detail.getWindow().getDecorView(), R.id.mRecy) - 1);
        JSONObject loaded = itemOf(160101);
        assertEquals(1, loaded.getIntValue("status"));

        // the delivering tab now lists the merchant; deliver one item
        click(viewWithText(main.getWindow().getDecorView(), "配送中"));
        click(row(orderList(main, 1), "绿源蔬菜"));
        Activity delivering = next();
        assertEquals("配送中", ((TextView) delivering.findViewById(R.id.tv_title)).getText().toString());
        // The row is found by its order number, and the tv_action inside it acts on that row
        // alone.
        View first = row(delivering.getWindow().getDecorView(), "DD202612150001");
        click(first.findViewById(R.id.tv_action));
        confirm(delivering);
        assertEquals("送达成功", ShadowToast.getTextOfLatestToast());
        // Counts the delivered items (status 2) among this merchant's four items. This checks that
        // exactly one changed without depending on which item the first row held.
        int delivered = 0;
        for (long id : new long[]{160101, 160102, 160201, 160301}) {
            delivered += itemOf(id).getIntValue("status") == 2 ? 1 : 0;
        }
        assertEquals(1, delivered);
        // Four loaded rows minus the delivered one leaves 3.
        assertEquals(3, rows(delivering.getWindow().getDecorView(), R.id.mRecy) - 1);
    }

    @Test
    public void job68_fastMode_morningAndAfternoon_summedPerProduct() {
        Activity main = collector();
        click(row(orderList(main, 0), "绿源蔬菜"));
        Activity fast = next();
        // fastMode is still true from the @Before method, so the same row opens the fast detail
        // screen.
        assertTrue(fast instanceof CollectFastDetailActivity);
        View screen = fast.getWindow().getDecorView();
        // morning: 大白菜 5 + 2 from two orders, 小油菜 3
        assertTrue(visibleTexts(screen).containsAll(java.util.Arrays.asList("待揽件", "上午", "绿源蔬菜", "大白菜", "x7", "小油菜", "x3")));

        // tv_right switches the screen to the afternoon, and the product list then holds only
        // afternoon items.
        click(fast.findViewById(R.id.tv_right));
        assertNotNull(viewWithText(screen, "下午"));
        assertTrue(visibleTexts(screen).contains("x4"));
        assertNull(viewWithText(screen, "小油菜"));

        // Loading the afternoon 大白菜 row changes only afternoon items: 160201 goes to 1, while the
        // morning item 160101 stays at 0 and the row disappears.
        click(row(screen, "大白菜").findViewById(R.id.tv_item_do_action));
        confirm(fast);
        assertEquals("装车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, itemOf(160201).getIntValue("status"));
        assertEquals(0, itemOf(160101).getIntValue("status"));
        assertNull(viewWithText(screen, "大白菜"));
    }

    @Test
    public void job69_deliverReturnOrders() {
        Activity main = collector();
        // Uses tap rather than click so that the click lands on the clickable view or row around
        // each text.
        tap(main, "退货");
        tap(main, "鲜肉坊");
        Activity detail = next();
        assertTrue(detail instanceof CollectDetailActivity);
        View screen = detail.getWindow().getDecorView();
        assertEquals("退货中", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // the returned quantity, not the ordered one
        assertTrue(visibleTexts(screen).containsAll(java.util.Arrays.asList("猪五花肉", "x1", "DD202612100004")));

        click(row(screen, "猪五花肉").findViewById(R.id.tv_action));
        confirm(detail);
        assertEquals("送达成功", ShadowToast.getTextOfLatestToast());
        // Delivering a returned item sets the collection item's status to -2 and the order item's
        // status to 130, both read directly from the backend tables.
        assertEquals(-2, itemOf(160401).getIntValue("status"));
        JSONObject orderItem = ShopTestApp.backend.byId("orders", 1604).getJSONArray("omsOrderItemList").getJSONObject(0);
        assertEquals(130, orderItem.getIntValue("status"));
        assertNull(viewWithText(screen, "猪五花肉"));
    }

    @Test
    public void job70_collectionHistory_filteredByMerchantAndDate() {
        Activity main = collector();
        tap(main, "我的");
        click(main.findViewById(R.id.ll_collectme_history));
        Activity history = next();
        assertTrue(history instanceof CollectHistoryActivity);
        View screen = history.getWindow().getDecorView();
        assertTrue(visibleTexts(screen).containsAll(java.util.Arrays.asList("小油菜", "配送完成", "猪五花肉", "退货完成")));

        // tv_right opens the filter. The fields are set directly, and 确定 applies the merchant name
        // and the date together.
        click(history.findViewById(R.id.tv_right));
        ((TextView) history.findViewById(R.id.etContent)).setText("绿源");
        ((TextView) history.findViewById(R.id.tvDate)).setText("2026-12-01");
        click(viewWithText(screen, "确定"));
        List<String> texts = visibleTexts(history.findViewById(R.id.mRecy));
        assertTrue(texts.contains("小油菜"));
        // Only the 绿源 merchant's rows remain, so the other merchant's returned product is filtered
        // out.
        assertFalse(texts.contains("猪五花肉"));

        click(history.findViewById(R.id.tv_right));
        ((TextView) history.findViewById(R.id.tvDate)).setText("2026-12-02");
        click(viewWithText(screen, "确定"));
        // A date with no collections leaves no data rows, so the count minus the extra item is 0.
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.mRecy)).getAdapter().getItemCount() - 1);
    }

    @Test
    public void job71_returnCollectionHistory() {
        Activity main = collector();
        tap(main, "我的");
        click(main.findViewById(R.id.ll_collectme_return_history));
        Activity history = next();
        assertTrue(history instanceof CollectReturnHistoryActivity);
        List<String> texts = visibleTexts(history.getWindow().getDecorView());
        assertTrue(texts.containsAll(java.util.Arrays.asList("鲜肉坊", "猪五花肉", "退货完成", "退货: x2")));
        // Only returned items are listed, so the product that was not returned is absent.
        assertFalse(texts.contains("小油菜"));
    }

    // ---- the rules the jobs rest on ----

    /** The return tab asks for page 1 of 10 merchants: with 12 merchants to take goods back to, it shows the first 10. */
    @Test
    public void returnList_showsTheFirstPageOfMerchants() {
        // Eleven more return orders, ids 1610 to 1620, each for its own merchant 200 to 210.
        // Together with the seeded 鲜肉坊 that makes 12 merchants.
        for (int i = 0; i < 11; i++) {
            JSONObject item = new JSONObject();
            item.put("id", 161000 + i);
            item.put("orderId", 1610 + i);
            item.put("productName", "退货品" + i);
            item.put("productQuantity", 1);
            item.put("merchantId", 200 + i);
            item.put("merchantName", "退货商户" + i);
            item.put("status", 110);
            JSONObject order = new JSONObject();
            order.put("id", 1610 + i);
            order.put("orderSn", "DD2026121600" + i);
            order.put("companyId", 1);
            order.put("status", 40);
            order.put("createTime", "2026-12-16 08:00:00");
            order.put("omsOrderItemList", new com.alibaba.fastjson.JSONArray(java.util.Collections.singletonList(item)));
            // Added after @Before has run, although ids 1610 to 1620 would pass its filter anyway,
            // since 1610 / 100 = 16.
            ShopTestApp.backend.table("orders").add(order);
        }
        Activity main = collector();
        tap(main, "退货");
        View list = null;
        // Finds the return fragment among the main activity's fragments after its tab is open.
        // list stays null if the fragment was never created.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.ixretor.shop.ui.main.collect.CollectReturnFragment) {
                list = f.getView();
            }
        }
        // The RecyclerView is looked up by its numeric id, and only the first page of 10 merchants
        // is in its adapter.
        assertEquals(10, rows(list, 2131231390));
        List<?> shown = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(2131231390)).getAdapter()).getData();
        // The seeded merchant comes first and 退货商户8 is tenth, so 退货商户9 and 退货商户10 fall beyond this
        // page.
        assertEquals("鲜肉坊", ((com.ixretor.shop.model.OrderListResponse.OrderItem) shown.get(0)).getMerchantName());
        assertEquals("退货商户8", ((com.ixretor.shop.model.OrderListResponse.OrderItem) shown.get(9)).getMerchantName());
    }

    /** A bulk action sends the ticked items only, all or none: nothing ticked sends nothing; an item another collector took refuses the lot. */
    @Test
    public void bulkLoad_needsASelection_andIsRefusedWholeWhenAnItemWasTaken() {
        CollectFragment.fastMode = false;
        Activity main = collector();
        click(row(orderList(main, 0), "绿源蔬菜"));
        Activity detail = next();
        // Nothing is ticked yet, so confirming the bulk load is refused with the toast below.
        click(detail.findViewById(R.id.tv_one_allcar));
        confirm(detail);
        assertEquals("请选择操作数据", ShadowToast.getTextOfLatestToast());

        click(detail.findViewById(R.id.cb_item_select_all));
        // meanwhile another collector loads order 1603's part
        JSONObject taken = itemOf(160301);
        // Marks order 1603's item as loaded and hands its collection order to collector 99
        // directly in the backend, as another collector's action would.
        taken.put("status", 1);
        for (Object o : ShopTestApp.backend.table("collectorOrders")) {
            if (((JSONObject) o).getIntValue("orderId") == 1603) {
                ((JSONObject) o).put("collectorId", 99);
            }
        }
        click(detail.findViewById(R.id.tv_one_allcar));
        confirm(detail);
        // The whole request is refused: 160101, which was also ticked, stays at 0 and the
        // selection still reads 4.
        assertEquals("揽件单不存在或状态已变更", ShadowToast.getTextOfLatestToast());
        assertEquals(0, itemOf(160101).getIntValue("status"));
        assertEquals("已选4", ((TextView) detail.findViewById(R.id.tv_selecded)).getText().toString());

        // the part the other collector took is no longer listed for this one
        click(row(orderList(main, 0), "绿源蔬菜"));
        Activity again = next();
        // Reopening the merchant reloads its items: the part handed to collector 99 is gone, which
        // leaves 3 rows.
        assertEquals(3, rows(again.getWindow().getDecorView(), R.id.mRecy) - 1);
        assertNull(viewWithText(again.getWindow().getDecorView(), "DD202612150003"));
    }

    /** In fast mode a product row stands for all its items; the bulk action sends the ticked rows only. */
    @Test
    public void fastBulkLoad_sendsTheTickedProductRowsOnly() {
        Activity main = collector();
        click(row(orderList(main, 0), "绿源蔬菜"));
        Activity fast = next();
        View screen = fast.getWindow().getDecorView();
        // Ticking one product row counts as a single selection, even though the row stands for all
        // items of that product.
        click(row(screen, "小油菜").findViewById(R.id.cb_select));
        assertEquals("已选1", ((TextView) fast.findViewById(R.id.tv_selecded)).getText().toString());
        click(fast.findViewById(R.id.tv_one_allcar));
        confirm(fast);
        assertEquals("装车成功", ShadowToast.getTextOfLatestToast());
        // Only the ticked product's item changes. The 大白菜 items 160101 and 160301 stay at 0, and
        // that row stays on screen.
        assertEquals(1, itemOf(160102).getIntValue("status"));
        assertEquals(0, itemOf(160101).getIntValue("status"));
        assertEquals(0, itemOf(160301).getIntValue("status"));
        assertNull(viewWithText(screen, "小油菜"));
        assertNotNull(viewWithText(screen, "大白菜"));
    }
}
