/*
 * Drives the driver's screens through AppDriver: each test logs in as the driver, taps real views,
 * and then checks both the texts on screen and the rows of ShopTestApp.backend's tables. Static
 * helpers do the finding. page and pagerPage locate pager pages by their fragment's "position"
 * argument, row climbs from a text to its list item, and orderItem and orderStatus read statuses
 * straight from the backend. A test usually opens a list, taps a row, takes the started screen
 * from AppDriver.next(), acts, taps confirm, and then asserts. The later error-path tests check
 * the refusals and the filters.
 */
package com.ixretor.shop.ui.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixretor.shop.AppDriver;
import com.ixretor.shop.R;
import com.ixretor.shop.ShopTestApp;
import com.ixretor.shop.ui.main.driver.WaybillFragment;
import com.ixretor.shop.ui.user.PhotoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopbackend.ShopBackend;

/** The driver's jobs (55–65), run from the start as the seeded driver against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class, qualifiers = "w400dp-h2400dp")
public class DriverJobsTest {

    /**
     * Every test begins here, so each starts on the driver's main screen, and the returned
     * activity is the one page, tab and mine later search.
     */
    static Activity driver() {
        return AppDriver.start("13800000003", "123456");
    }

    /** The waybill list page of a tab of the first tab's pager (0 待配送上, 1 配送中上, 2 待配送下, 3 配送中下). */
    static View page(Activity main, int position) {
        // Searches two levels deep: first the WaybillFragment hosted by the main activity, then
        // its child pager fragments, matching the int "position" argument. getArguments() is read
        // without a null check, so every child fragment there must carry arguments. The result is
        // null when no such page exists.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof WaybillFragment) {
                for (Fragment p : f.getChildFragmentManager().getFragments()) {
                    if (p.getArguments().getInt("position") == position) {
                        return p.getView();
                    }
                }
            }
        }
        return null;
    }

    /** The list row showing a text. */
    static View row(View root, String text) {
        // Asserting first makes a missing text fail with that text as the message, instead of a
        // NullPointerException inside the loop.
        View view = AppDriver.viewWithText(root, text);
        assertNotNull(text, view);
        // Climbs parent by parent until the parent is a RecyclerView, so the result is the whole
        // list item whose click listener and child views (tv_action, image, tv_sort) the tests
        // use. A text outside any RecyclerView would end in a failed cast once the climb leaves
        // the view tree.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static List<String> texts(View root) {
        return AppDriver.visibleTexts(root);
    }

    static List<String> texts(Activity activity) {
        // Covers the activity's whole window rather than one list, so titles and dialogs count
        // too.
        return AppDriver.visibleTexts(activity.getWindow().getDecorView());
    }

    /** Taps the confirm button of the dialog the screen shows. */
    static void confirm(Activity activity) {
        // The button is looked up in the activity, so the preceding click must already have put
        // the confirm dialog's tv_confirm into this activity's view tree.
        AppDriver.click(activity.findViewById(R.id.tv_confirm));
    }

    static JSONObject orderItem(long id) {
        // Scans every order's omsOrderItemList for the item id and returns the JSONObject held in
        // the table itself. A test can therefore put a new status into it, as the stale-selection
        // test does, and the backend sees the change. Returns null if no item has that id.
        for (Object o : ShopTestApp.backend.table("orders")) {
            for (Object i : ((JSONObject) o).getJSONArray("omsOrderItemList")) {
                if (((JSONObject) i).getLongValue("id") == id) {
                    return (JSONObject) i;
                }
            }
        }
        return null;
    }

    static int orderStatus(long id) {
        // Reads the order-level status, which the tests compare with its items' statuses to see
        // when an order moves as a whole.
        return ShopTestApp.backend.byId("orders", id).getIntValue("status");
    }

    // 55
    @Test
    public void waybillTabsListTheCustomersByStatusAndHalfDay() {
        Activity main = driver();
        // The morning-to-load page holds both customers. On the afternoon side the hotel waits for
        // loading while the small shop is already in delivery, so one customer can sit under
        // different tabs per half day.
        List<String> morningToLoad = texts(page(main, 0));
        assertTrue(morningToLoad.containsAll(java.util.Arrays.asList("小店一号", "大客户酒店")));
        assertTrue(texts(page(main, 2)).contains("大客户酒店"));
        assertFalse(texts(page(main, 2)).contains("小店一号"));
        assertTrue(texts(page(main, 3)).contains("小店一号"));
    }

    // 56
    @Test
    public void loadingAndDeliveringPerRowAndInBulk() {
        Activity main = driver();
        // Opening the small shop from the morning page gives WaybillDetailActivity titled 待配送.
        AppDriver.click(row(page(main, 0), "小店一号"));
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof WaybillDetailActivity);
        assertEquals("待配送", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());

        // one row onto the truck
        AppDriver.click(row(detail.getWindow().getDecorView(), "大白菜").findViewById(R.id.tv_action));
        confirm(detail);
        // Loading one row moves only item 150101 (20 to 80); its sibling 150102 and order 1501
        // stay at 20, and the row leaves the detail list.
        assertEquals(80, orderItem(150101).getIntValue("status"));
        assertEquals(20, orderItem(150102).getIntValue("status"));
        assertEquals(20, orderStatus(1501));
        assertEquals("装车成功", ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.viewWithText(detail.getWindow().getDecorView(), "大白菜"));

        // the rest in bulk
        ((CheckBox) detail.findViewById(R.id.cb_item_select_all)).setChecked(true);
        // Select-all plus the bulk button applies the same move to the remaining item 150102.
        AppDriver.click(detail.findViewById(R.id.tv_one_allcar));
        confirm(detail);
        assertEquals(80, orderItem(150102).getIntValue("status"));
        detail.finish();

        // now in delivery: deliver one row, then the rest in bulk
        AppDriver.settle();
        AppDriver.click(row(page(main, 1), "小店一号"));
        Activity delivering = AppDriver.next();
        assertEquals("配送中", ((TextView) delivering.findViewById(R.id.tv_title)).getText().toString());
        // Tapping the row's image opens PhotoActivity; the test then carries on in the delivering
        // screen behind it.
        AppDriver.click(row(delivering.getWindow().getDecorView(), "土豆").findViewById(R.id.image));
        assertTrue(AppDriver.next() instanceof PhotoActivity);
        AppDriver.click(row(delivering.getWindow().getDecorView(), "土豆").findViewById(R.id.tv_action));
        confirm(delivering);
        // Delivering one item sets it to 0 while order 1501 stays at 20; only after the bulk step
        // delivers the last item does the order reach 0 too.
        assertEquals(0, orderItem(150102).getIntValue("status"));
        assertEquals(20, orderStatus(1501));
        ((CheckBox) delivering.findViewById(R.id.cb_item_select_all)).setChecked(true);
        AppDriver.click(delivering.findViewById(R.id.tv_one_allcar));
        confirm(delivering);
        assertEquals(0, orderItem(150101).getIntValue("status"));
        assertEquals(0, orderStatus(1501));
    }

    /** The fragment of a pager page of an activity, by its "position" argument. */
    static View pagerPage(Activity activity, int position) {
        for (Fragment p : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Unlike page, this looks only at the activity's own fragments and skips fragments
            // without arguments. The -1 default keeps a missing key from matching a real position.
            if (p.getArguments() != null && p.getArguments().getInt("position", -1) == position) {
                return p.getView();
            }
        }
        return null;
    }

    static void tab(Activity main, String name) {
        // The tab's text view is not the clickable element, so its parent inside mTabLayout_3 is
        // clicked.
        AppDriver.click((View) AppDriver.viewWithText(main.findViewById(R.id.mTabLayout_3), name).getParent());
    }

    /** Opens an entry of the "我的" tab. */
    static Activity mine(Activity main, String entry) {
        // Switches to the 我的 tab first so the entry text is on screen, then clicks the text's
        // parent and returns the activity that opened.
        tab(main, "我的");
        AppDriver.click((View) AppDriver.viewWithText(main.getWindow().getDecorView(), entry).getParent());
        return AppDriver.next();
    }

    // 57
    @Test
    public void fastLoadingByHalfDay() {
        Activity main = driver();
        // The fast-loading screen opens from the title bar's right view.
        AppDriver.click(main.findViewById(R.id.tv_title_right));
        Activity fast = AppDriver.next();
        assertTrue(fast instanceof FastWaybillActivity);
        View morning = pagerPage(fast, 0);
        // 大白菜 of both morning customers in one row
        View cabbage = row(morning, "大白菜");
        // This one row sums the cabbage of both morning customers to x30. A single btnInstallCar
        // tap moves both items, 150101 and 150201, to 80.
        assertEquals("x30", ((TextView) cabbage.findViewById(R.id.tv_purchase_bean_num)).getText().toString());
        AppDriver.click(cabbage.findViewById(R.id.btnInstallCar));
        confirm(fast);
        assertEquals(80, orderItem(150101).getIntValue("status"));
        assertEquals(80, orderItem(150201).getIntValue("status"));
        assertNull(AppDriver.viewWithText(morning, "大白菜"));

        ((CheckBox) morning.findViewById(R.id.cbItemSelectAll)).setChecked(true);
        // Bulk loading acts only on the morning page: 150102 and 150202 move to 80, 150401 stays
        // at 20, and the pork row is still listed on the afternoon page.
        AppDriver.click(morning.findViewById(R.id.tv_one_allcar));
        confirm(fast);
        assertEquals(80, orderItem(150102).getIntValue("status"));
        assertEquals(80, orderItem(150202).getIntValue("status"));
        assertEquals(20, orderItem(150401).getIntValue("status"));
        assertNull(AppDriver.viewWithText(morning, "土豆"));
        assertTrue(texts(pagerPage(fast, 1)).contains("猪五花肉"));
    }

    // 58
    @Test
    public void scanningABarcodeShowsWhoOrderedIt() {
        Activity search = mine(driver(), "商品查询");
        assertTrue(search instanceof ProductSearchActivity);
        // the user allows the camera
        shadowOf(search.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver.click(search.findViewById(R.id.img_scan));
        assertTrue(AppDriver.next() instanceof ScanCodeActivity);
        // the scanner posts the code it read
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.ixretor.shop.event.NotifyLabel("6900001001", "EAN_13"));
        // settle lets the code posted through EventBus reach the search screen and its lookup
        // finish before the card texts are read.
        AppDriver.settle();
        assertEquals("30斤", ((TextView) search.findViewById(R.id.tv_total_num)).getText().toString());
        assertEquals("东城一线", ((TextView) search.findViewById(R.id.tv_line_name)).getText().toString());
        assertEquals("大白菜", ((TextView) search.findViewById(R.id.tv_good_name)).getText().toString());
        View list = search.findViewById(R.id.mRecy);
        // Each row of a customer who ordered the product shows that customer's tv_sort value: 10
        // for the small shop and 20 for the hotel.
        assertEquals("10", ((TextView) row(list, "小店一号").findViewById(R.id.tv_sort)).getText().toString());
        assertEquals("20", ((TextView) row(list, "大客户酒店").findViewById(R.id.tv_sort)).getText().toString());
    }

    // 59
    @Test
    public void returnsAreBroughtBackPerRowAndInBulk() {
        Activity main = driver();
        tab(main, "退货");
        // Returns are listed in mRecy under the main screen's 退货 tab.
        AppDriver.click(row(main.findViewById(R.id.mRecy), "大客户酒店"));
        Activity returns = AppDriver.next();
        assertTrue(returns instanceof WaybillReturnDetailActivity);
        AppDriver.click(row(returns.getWindow().getDecorView(), "鲜鸡蛋").findViewById(R.id.tv_carry));
        confirm(returns);
        // Bringing back one row sets 150701 to 110 while its sibling 150702 stays at 100.
        assertEquals(110, orderItem(150701).getIntValue("status"));
        assertEquals(100, orderItem(150702).getIntValue("status"));
        ((CheckBox) returns.findViewById(R.id.cb_item_select_all)).setChecked(true);
        AppDriver.click(returns.findViewById(R.id.tv_one_allcar));
        confirm(returns);
        assertEquals(110, orderItem(150702).getIntValue("status"));
        // Once the last item is brought back, the detail finishes itself and the customer drops
        // off the returns list.
        assertTrue(returns.isFinishing());
        assertNull(AppDriver.viewWithText(main.findViewById(R.id.mRecy), "大客户酒店"));
    }

    // 60
    @Test
    public void deliveredWaybillHistoryWithItsFilter() {
        Activity history = mine(driver(), "历史运单");
        assertTrue(history instanceof WaybillHistoryActivity);
        assertTrue(texts(history).contains("订单编号: 20261215151505"));
        assertTrue(texts(history).contains("订单编号: 20261215151506"));

        // tv_right opens the filter, and et_bar_code takes part of a customer's name; after submit
        // only that customer's waybill remains.
        AppDriver.click(history.findViewById(R.id.tv_right));
        ((TextView) history.findViewById(R.id.et_bar_code)).setText("大客户");
        AppDriver.click(history.findViewById(R.id.tv_submit));
        assertTrue(texts(history).contains("订单编号: 20261215151506"));
        assertFalse(texts(history).contains("订单编号: 20261215151505"));

        // Opening the remaining waybill shows a detail titled 配送完成 listing its product.
        AppDriver.click(row(history.findViewById(R.id.mRecy), "订单编号: 20261215151506"));
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof WaybillHistoryDetailActivity);
        assertEquals("配送完成", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(texts(detail).contains("东北大米"));
    }

    // 61
    @Test
    public void returnHistoryAndItsDetail() {
        Activity history = mine(driver(), "退货历史");
        assertTrue(history instanceof WaybillReturnHistoryActivity);
        AppDriver.click(row(history.findViewById(R.id.recycleview), "订单编号: 20261215151508"));
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof WaybillReturnHistoryDetailActivity);
        assertEquals("退货完成", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(texts(detail).contains("大白菜"));

        // a failed refresh ends the spinner and keeps the list
        ShopTestApp.backend.route("/omswaybillorder/return/page", c -> {
            throw new ShopBackend.ApiError(500, "服务器繁忙");
        });
        SmartRefreshLayout refresh = history.findViewById(R.id.smart_refresh);
        // The pull runs a refresh against the failing route. The layout must still go back to
        // RefreshState.None, and the rows loaded earlier must stay on screen.
        AppDriver.pull(refresh, false);
        assertEquals(RefreshState.None, refresh.getState());
        assertTrue(texts(history).contains("订单编号: 20261215151508"));
    }

    // 62
    @Test
    public void customersDeliveryOrderIsStoredAndComesBack() {
        Activity sort = mine(driver(), "客户排序");
        assertTrue(sort instanceof UserSortActivity);
        // Tapping a customer row opens the number input. Confirming 1 stores it, and the reloaded
        // list shows 1 in that row's tv_user_sort.
        AppDriver.click(row(sort.findViewById(R.id.recy), "大客户酒店"));
        ((TextView) sort.findViewById(R.id.numberInput)).setText("1");
        AppDriver.click(sort.findViewById(R.id.confirmView));
        assertEquals("排序成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) row(sort.findViewById(R.id.recy), "大客户酒店").findViewById(R.id.tv_user_sort)).getText().toString());
    }

    // 63
    @Test
    public void previewOfUpcomingDeliveries() {
        Activity pre = mine(driver(), "预运单");
        assertTrue(pre instanceof WaybillPreActivity);
        // The afternoon tab is picked by text in mMagicIndicator, and its page sits at pager
        // position 1.
        AppDriver.click(AppDriver.viewWithText(pre.findViewById(R.id.mMagicIndicator), "下午"));
        AppDriver.click(row(pagerPage(pre, 1), "小店一号"));
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof WaybillDetailPreActivity);
        assertTrue(texts(detail).contains("菠菜"));
        detail.finish();

        // by first-level category: 菠菜 is a vegetable (蔬菜 > 叶菜), not 肉禽蛋
        AppDriver.click(pre.findViewById(R.id.tv_title_right));
        // The category list behind tv_title_right filters by first-level category, so 肉禽蛋 hides
        // the customer whose upcoming item is spinach and 蔬菜 brings it back.
        AppDriver.click(row(pre.getWindow().getDecorView(), "肉禽蛋"));
        assertFalse(texts(pagerPage(pre, 1)).contains("小店一号"));
        AppDriver.click(pre.findViewById(R.id.tv_title_right));
        AppDriver.click(row(pre.getWindow().getDecorView(), "蔬菜"));
        assertTrue(texts(pagerPage(pre, 1)).contains("小店一号"));
    }

    // 64
    @Test
    public void standardProductOverview() {
        Activity overview = mine(driver(), "标品总览");
        assertTrue(overview instanceof StandardProductOverviewActivity);
        // The first overview page shows cabbage's summed quantity with its unit in tv_good_num.
        assertEquals("x30斤", ((TextView) row(pagerPage(overview, 0), "大白菜").findViewById(R.id.tv_good_num)).getText().toString());
    }

    // 65
    @Test
    public void dayAndMonthTotalsComeFromDeliveredItems() {
        Activity main = driver();
        // Loads and then delivers every afternoon item of the hotel, closing each screen, so the
        // 我的 totals count just that delivery: 48.0 for both the day and the month.
        AppDriver.click(row(page(main, 2), "大客户酒店"));
        Activity load = AppDriver.next();
        ((CheckBox) load.findViewById(R.id.cb_item_select_all)).setChecked(true);
        AppDriver.click(load.findViewById(R.id.tv_one_allcar));
        confirm(load);
        load.finish();
        AppDriver.click(row(page(main, 3), "大客户酒店"));
        Activity deliver = AppDriver.next();
        ((CheckBox) deliver.findViewById(R.id.cb_item_select_all)).setChecked(true);
        AppDriver.click(deliver.findViewById(R.id.tv_one_allcar));
        confirm(deliver);
        deliver.finish();
        tab(main, "我的");
        assertEquals("本日:¥ 48.0", ((TextView) main.findViewById(R.id.tv_day)).getText().toString());
        assertEquals("本月:¥ 48.0", ((TextView) main.findViewById(R.id.tv_month)).getText().toString());
    }

    // rules and error paths

    @Test
    public void aStaleOrEmptySelectionMovesNothing() {
        Activity main = driver();
        AppDriver.click(row(page(main, 0), "小店一号"));
        Activity detail = AppDriver.next();
        // nothing ticked: the app asks for a choice and sends nothing
        AppDriver.click(detail.findViewById(R.id.tv_one_allcar));
        // Confirming with nothing ticked only raises the choose-data toast.
        confirm(detail);
        assertEquals("请选择操作数据", ShadowToast.getTextOfLatestToast());

        // meanwhile 大白菜 went onto the truck from another screen: the shown rows are stale
        orderItem(150101).put("status", 80);
        ((CheckBox) detail.findViewById(R.id.cb_item_select_all)).setChecked(true);
        // Select-all still counts 2 rows because the shown list was not reloaded after item 150101
        // was changed in the table.
        assertEquals("已选2", ((TextView) detail.findViewById(R.id.tv_selecded)).getText().toString());
        AppDriver.click(detail.findViewById(R.id.tv_one_allcar));
        confirm(detail);
        // The backend refuses the whole batch: 150102 stays at 20 and order 1501 keeps 10, so a
        // partly stale selection moves no item.
        assertEquals("运单状态已变更，请刷新后重试", ShadowToast.getTextOfLatestToast());
        assertEquals("all or none", 20, orderItem(150102).getIntValue("status"));
        assertEquals(10, orderStatus(1501));
    }

    @Test
    public void anUnknownBarcodeLeavesTheCardHidden() {
        Activity search = mine(driver(), "商品查询");
        // An EAN_13 code that matches no product gives the not-found toast and leaves swipe_menu
        // GONE.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.ixretor.shop.event.NotifyLabel("0000000000", "EAN_13"));
        AppDriver.settle();
        assertEquals("未找到该条码的商品", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.swipe_menu).getVisibility());
    }

    @Test
    public void historyFiltersByDayAndKind() {
        Activity history = mine(driver(), "历史运单");
        AppDriver.click(history.findViewById(R.id.tv_right));
        ((TextView) history.findViewById(R.id.tv_select_date)).setText("2026-12-10");
        // Filtering by date keeps only the waybill delivered that day.
        AppDriver.click(history.findViewById(R.id.tv_submit));
        assertTrue(texts(history).contains("订单编号: 20261215151505"));
        assertFalse(texts(history).contains("订单编号: 20261215151506"));

        // 包裹: none of the delivered waybills carries parcels
        AppDriver.click(history.findViewById(R.id.tv_right));
        // tv_clear drops the earlier date before tv_pack picks the parcel kind; since no waybill
        // carries parcels, no 订单编号 text remains.
        AppDriver.click(history.findViewById(R.id.tv_clear));
        AppDriver.click(history.findViewById(R.id.tv_pack));
        AppDriver.click(history.findViewById(R.id.tv_submit));
        assertFalse(texts(history).toString().contains("订单编号"));
    }

    @Test
    public void totalsCountOnlyWhatWasDeliveredThisDayAndMonth() {
        Activity main = driver();
        // With no delivery made in this run, both totals show 0.00, in a different format from the
        // 48.0 after a delivery.
        tab(main, "我的");
        // the seeded deliveries are older
        assertEquals("本日:¥ 0.00", ((TextView) main.findViewById(R.id.tv_day)).getText().toString());
        assertEquals("本月:¥ 0.00", ((TextView) main.findViewById(R.id.tv_month)).getText().toString());
    }
}
