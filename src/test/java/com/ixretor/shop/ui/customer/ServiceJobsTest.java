/*
 * Drives the customer-service screens end to end as the seeded user 13800000004 through AppDriver.
 * It checks debtor lists, monthly ordering statistics and paid and unpaid orders against the
 * backend tables held by ShopTestApp. Before each test the orders are cut down to one seed group,
 * and users of other groups whose first role matches [01]_.* are dropped. Tests can add orders
 * dated today with orderToday before logging in. Helpers tap the nearest view that has a click
 * listener, collect views of one type from a tree, and render a list's laid-out rows as text so
 * assertions can match whole rows.
 */
package com.ixretor.shop.ui.customer;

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
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixretor.shop.AppDriver;
import com.ixretor.shop.R;
import com.ixretor.shop.ShopTestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/** The customer-service jobs (jobs.md 80–82), run from the app's start as the seeded user 13800000004. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class ServiceJobsTest {
    /**
     * Computed once when the class loads, in the yyyy-MM-dd form. It dates the added orders and is
     * used to find today's calendar cell and the expected labels.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());

    @Before
    public void onlyMyCustomers() {
        // the other areas' seeded orders and customers are left out of these lists
        ShopTestApp.backend.table("orders").removeIf(o -> ((JSONObject) o).getIntValue("id") / 100 != 18);
        // For example, user 1805 stays whatever its role. User 1701 is removed if its first role
        // is "0_x" but kept if it is "2_x".
        ShopTestApp.backend.table("users").removeIf(o -> ((JSONObject) o).getIntValue("id") / 100 != 18
                && ((JSONObject) o).getJSONArray("roles").getString(0).matches("[01]_.*"));
    }

    /** Taps a view as a finger would: the nearest view that handles clicks. */
    static void tap(View view) {
        assertNotNull(view);
        // The climb is decided by hasOnClickListeners, not isClickable, so a view that is
        // clickable but has no listener is passed over.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    static void tap(Activity activity, String text) {
        tap(viewWithText(activity.getWindow().getDecorView(), text));
    }

    static List<String> texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts of a list's rows, one string per row. */
    static String rows(RecyclerView list) {
        StringBuilder rows = new StringBuilder();
        // Only the children currently laid out are read. Each row becomes its list of texts in
        // List.toString form, such as "[a, b]", which is what the startsWith check below matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(visibleTexts(list.getChildAt(i))).append('\n');
        }
        return rows.toString();
    }

    /** An order of a seeded customer, placed today, added to the backend's stored orders. */
    static void orderToday(int id, int userId, int lineId, int status) {
        // Starts from an order with no items and amounts of 10.0, then fills in the id, customer,
        // line, status and a creation time of today at 08:00.
        JSONObject order = JSON.parseObject("{\"companyId\":1,\"payAmount\":10.0,\"totalAmount\":10.0,\"omsOrderItemList\":[]}");
        order.put("id", id);
        order.put("userId", userId);
        order.put("lineId", lineId);
        order.put("status", status);
        order.put("createTime", TODAY + " 08:00:00");
        ShopTestApp.backend.table("orders").add(order);
    }

    static CustomerHomeFragment home(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomerHomeFragment) {
                return (CustomerHomeFragment) f;
            }
        }
        return null;
    }

    static Activity mine() {
        Activity main = AppDriver.start("13800000004", "123456");
        tap(main, "我的");
        return main;
    }

    @Test
    public void job80_customersWithOutstandingPaymentsByLineAndNameAndCallOne() {
        // Granted up front so that the call started from the confirm dialog can go through to the
        // ACTION_CALL intent checked at the end.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity main = AppDriver.start("13800000004", "123456");
        RecyclerView list = main.findViewById(R.id.rv_goods);

        tap(main.findViewById(R.id.select_sales_man_name));
        tap(main, "东城一线");
        // the unpaid orders of line 1 summed per customer, largest debt first
        String shown = rows(list);
        // The rendered rows are passed as the assertion message so a failure shows what was on
        // screen. The first row is the customer with the larger debt, 200.0.
        assertTrue(shown, shown.startsWith("[福满楼, 周掌柜, 13800001801, 地址：北京市北京市东城区东四南大街18号, 最后下单：2026-12-10 08:30:00, 欠款：200.0]"));
        CustomerHomeFragment home = home(main);
        assertEquals(2, home.adapter.getData().size());
        assertEquals("江南小厨", home.adapter.getData().get(1).getHotelname());

        ((TextView) main.findViewById(R.id.tv_user_hotelname)).setText("江南");
        // The name typed into the search field narrows the list to the one matching customer,
        // still showing its 60.0 debt.
        tap(main.findViewById(R.id.rl_search));
        assertEquals(1, home.adapter.getData().size());
        assertTrue(rows(list).contains("欠款：60.0"));

        // The call button on the remaining row asks for confirmation. After 确定, the started intent
        // dials that customer's number.
        tap(list.getChildAt(0).findViewById(R.id.call));
        tap(main, "确定");
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800001802", call.getDataString());
    }

    @Test
    public void job81_monthlyOrderingStatsPerLineWhoOrderedAndWhoDidNot() {
        orderToday(1890, 1803, 2, 10);
        orderToday(1891, 1804, 2, -1);
        orderToday(1892, 1801, 1, 10);
        Activity main = mine();
        tap(main.findViewById(R.id.ll_collectme_num));
        Activity stats = next();

        tap(stats.findViewById(R.id.lineBtn));
        tap(stats, "东城二线");
        tap(stats.findViewById(R.id.selectTime));
        // Picks today's month, and the stats list then has a row for today with a count of 1.
        pickMonth(stats, TODAY);
        // today one customer of line 2 ordered (the cancelled order does not count)
        RecyclerView days = stats.findViewById(R.id.rvGoods);
        assertTrue(rows(days), rows(days).contains("[" + TODAY + ", 1]"));

        // Opening today's row lists the customers who ordered and those who did not, on two tabs
        // that show their counts in brackets.
        tap(days.getChildAt(0));
        Activity detail = next();
        List<String> tabs = texts(detail);
        assertTrue(tabs.toString(), tabs.contains("已下单(1)") && tabs.contains("未下单(1)"));
        assertTrue(tabs.toString(), tabs.contains("北方饺子馆"));
        tap(detail, "未下单(1)");
        assertTrue(texts(detail).toString(), texts(detail).contains("老友记餐厅"));
    }

    /** Turns the month wheels of the open date picker to the month of the date and confirms. */
    static void pickMonth(Activity activity, String date) {
        List<NumberPicker> wheels = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), NumberPicker.class, wheels);
        // The wheels are taken in tree order. For "2024-05-01", the first wheel is set to 2024 and
        // the second to 5, since parseInt drops the leading zero of "05".
        wheels.get(0).setValue(Integer.parseInt(date.substring(0, 4)));
        wheels.get(1).setValue(Integer.parseInt(date.substring(5, 7)));
        tap(activity.findViewById(R.id.btSure));
    }

    /**
     * Depth-first search in child order. A matching view is added without descending into it, so
     * matches nested inside a match are not collected.
     */
    static <T extends View> void collect(View view, Class<T> type, List<T> into) {
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    @Test
    public void job82_paidAndUnpaidServiceOrders() {
        Activity main = mine();
        tap(main.findViewById(R.id.ll_collectme_order));
        Activity orders = next();
        // The activity's fragments list holds the paid page at index 0 and the unpaid page at
        // index 1, and their adapters are read directly.
        OmsOrderFragment paid = ((OmsorderActivity) orders).fragments.get(0);
        OmsOrderFragment unpaid = ((OmsorderActivity) orders).fragments.get(1);
        assertEquals(2, paid.orderAdapter.getData().size());
        assertEquals(4, unpaid.orderAdapter.getData().size());
        assertTrue(texts(orders).toString(), texts(orders).contains("DD202600001805"));

        ((TextView) orders.findViewById(R.id.edit_search)).setText("福满");
        // One search filters both pages at once: 0 paid orders and 2 unpaid orders match "福满".
        tap(orders.findViewById(R.id.tv_search));
        assertEquals(0, paid.orderAdapter.getData().size());
        assertEquals(2, unpaid.orderAdapter.getData().size());
        // Switching to the unpaid tab shows one of the matching orders with its texts.
        tap(orders, "未支付");
        List<String> shown = texts(orders);
        assertTrue(shown.toString(), shown.contains("DD202600001802") && shown.contains("待支付") && shown.contains("月底结账"));
    }

    @Test
    public void outstandingPayments_oneDayRange_confirmNeedsADate_resetClearsFilters() {
        // An order with status 30 for customer 1804, dated today, so that a one-day range of today
        // finds exactly one debtor.
        orderToday(1893, 1804, 2, 30);
        Activity main = AppDriver.start("13800000004", "123456");
        CustomerHomeFragment home = home(main);

        tap(main.findViewById(R.id.select_date));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Confirming before any day is picked leaves the sheet open.
        tap(sheet.findViewById(R.id.confirm));
        assertTrue(sheet.isShowing());
        tap(today(sheet));
        // With today picked, confirming closes the sheet and uses today as both the start and the
        // end.
        tap(sheet.findViewById(R.id.confirm));
        assertFalse(sheet.isShowing());
        assertEquals("开始时间：" + TODAY, ((TextView) main.findViewById(R.id.startTime)).getText().toString());
        assertEquals("结束时间：" + TODAY, ((TextView) main.findViewById(R.id.endTime)).getText().toString());
        assertEquals(1, home.adapter.getData().size());
        assertEquals("老友记餐厅", home.adapter.getData().get(0).getHotelname());

        // Reset clears the list and the start date instead of reloading, and the start label falls
        // back to its placeholder.
        tap(main.findViewById(R.id.reset));
        assertEquals(0, home.adapter.getData().size());
        assertEquals("", home.startDate);
        assertEquals("开始时间：--:--", ((TextView) main.findViewById(R.id.startTime)).getText().toString());

        // without filters every debtor shows, also after a day is picked and the sheet cancelled
        tap(main.findViewById(R.id.select_date));
        sheet = ShadowDialog.getLatestDialog();
        tap(today(sheet));
        tap(sheet.findViewById(R.id.cancel));
        // Searching with no filters loads all four debtors, since the cancelled day pick set no
        // range.
        tap(main.findViewById(R.id.rl_search));
        assertEquals(4, home.adapter.getData().size());
        // a name no debtor has empties the list
        ((TextView) main.findViewById(R.id.tv_user_hotelname)).setText("无此店");
        tap(main.findViewById(R.id.rl_search));
        assertEquals(0, home.adapter.getData().size());
    }

    /** The day cells of the calendar: the last one with today's number is today. */
    static TextView today(Dialog sheet) {
        List<TextView> cells = new java.util.ArrayList<>();
        collect(sheet.findViewById(R.id.datePicker), TextView.class, cells);
        TextView today = null;
        for (TextView cell : cells) {
            // parseInt drops a leading zero, so a date ending in "05" matches a cell showing "5".
            // The loop keeps overwriting, so the last matching cell wins.
            if (cell.getText().toString().equals(String.valueOf(Integer.parseInt(TODAY.substring(8))))) {
                today = cell;
            }
        }
        return today;
    }

    @Test
    public void monthlyStats_areRefusedWithoutAMonth() {
        Activity main = mine();
        tap(main.findViewById(R.id.ll_collectme_num));
        Activity stats = next();
        // Searching before any month is chosen is refused with a toast and leaves no data rows.
        tap(stats.findViewById(R.id.searchBtn));
        assertEquals("必须选择日期", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) stats.findViewById(R.id.rvGoods)).getAdapter().getItemCount() - 1);
    }
}
