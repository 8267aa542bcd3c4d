/*
 * Runs the big customer's flows from a logged-in start: contract products and prices on the main
 * screen, a cart order with a salesman coupon, refusals sent straight through ShopApi, and the
 * order badges on 我的. Before every test, the @Before step trims the shared orders table so that
 * counts and badges see only orders with ids from 1100 to 1199. tap finds a label and climbs to
 * its nearest clickable ancestor, so a label inside a clickable row can be tapped by its text.
 * order builds the minimal request body that the refusal checks send.
 */
package com.ixretor.shop.ui.main.buser;

import static com.ixretor.shop.AppDriver.click;
import static com.ixretor.shop.AppDriver.next;
import static com.ixretor.shop.AppDriver.viewWithText;
import static com.ixretor.shop.AppDriver.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixretor.shop.AppDriver;
import com.ixretor.shop.R;
import com.ixretor.shop.ShopTestApp;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.model.SubmitOrderModel;
import com.ixretor.shop.ui.order.OrderJobsTest;
import com.ixretor.shop.ui.good.GoodDetailActivity;
import com.ixretor.shop.ui.order.SubmitOrderActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The big customer's jobs (jobs.md 35–36) and its own branches of the shared ones, run from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class BigCustomerJobsTest {

    /**
     * Climbs from the view to the first ancestor with a click listener and taps that.
     * assertNotNull gives a clear failure when the text is not showing, and a view with no
     * clickable ancestor ends in an exception once the walk passes the root.
     */
    static void tap(View view) {
        assertNotNull(view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    static void tap(Activity activity, String text) {
        tap(viewWithText(activity.getWindow().getDecorView(), text));
    }

    @Before
    public void onlyMyOrders() {
        // the other areas' seeded orders are left out
        ShopTestApp.backend.table("orders").removeIf(o -> ((JSONObject) o).getIntValue("id") / 100 != 11);
    }

    static Activity bigCustomer() {
        // 13800000001 is the big customer account, with the tabs 商品, 购物车, 我的.
        return AppDriver.start("13800000001", "123456");
    }

    @Test
    public void job35_browseMyContractedProductsAtMyPrices() {
        Activity main = bigCustomer();
        // 1.3/斤 is this customer's contract price, shown on the product list.
        assertTrue(visibleTexts(main.getWindow().getDecorView()).contains("1.3/斤"));
        // only its own rows: another big customer's contract for the same product adds none
        assertEquals(1, java.util.Collections.frequency(visibleTexts(main.getWindow().getDecorView()), "大白菜"));
        tap(main, "大白菜");
        Activity detail = next();
        assertTrue(detail instanceof GoodDetailActivity);
        // The detail screen shows the same contract price as the list.
        assertEquals("¥1.3", ((TextView) detail.findViewById(R.id.tv_gooddetail_price)).getText().toString());
    }

    @Test
    public void job36_submitAnOrderAtContractPricesWithTheSalesmansCoupon() {
        Activity main = bigCustomer();
        tap(main, "大白菜");
        Activity detail = next();
        click(detail.findViewById(R.id.shop_add_widget_add_layout));
        ((TextView) detail.findViewById(R.id.shop_add_widget_count)).setText("20");
        // Closing the detail screen returns to main, where the cart tab is then tapped by its
        // label.
        detail.finish();
        tap(main, "购物车");
        AppDriver.settle();
        tap(main, "结算");
        Activity submit = next();
        assertTrue(submit instanceof SubmitOrderActivity);
        tap(submit.findViewById(R.id.ll_coupon));
        tap(submit, "10元优惠券");
        // Picking the 10 coupon takes it off the total: 26.00 − 10 = 16.00 to pay.
        assertEquals("16.00", ((TextView) submit.findViewById(R.id.tv_pay_now)).getText().toString());
        tap(submit.findViewById(R.id.ll_submit_order));
        tap(submit, "确定");
        // Confirming submits the order and closes the screen, and the new order is the last row of
        // the orders table.
        assertTrue(submit.isFinishing());
        JSONArray orders = ShopTestApp.backend.table("orders");
        JSONObject order = orders.getJSONObject(orders.size() - 1);
        assertEquals(2L, order.getLongValue("userId"));
        assertEquals(26.0, order.getDoubleValue("totalAmount"), 0.001);
        assertEquals(16.0, order.getDoubleValue("payAmount"), 0.001);
        // Coupon row 1101 in salesmanCoupons is marked used by this order.
        assertEquals(1, ShopTestApp.backend.byId("salesmanCoupons", 1101).getIntValue("isUse"));
    }

    @Test
    public void rules_onlyContractedGoodsAndOwnCouponsAreSold() {
        Activity main = bigCustomer();
        List<String> shown = visibleTexts(main.getWindow().getDecorView());
        assertTrue(shown.contains("鲜鸡蛋"));
        assertFalse(shown.contains("东北大米"));
        // These calls go straight to ShopApi, so they test the server's own checks rather than
        // what the screen hides; OrderJobsTest.message returns the message each call reports.
        assertEquals("商品不在协议清单内", OrderJobsTest.message(cb -> ShopApi.getBigUserAppProductDetail("117", null, cb)));
        // SKU 1020 is not on this customer's list, and the empty coupon id sends no coupon.
        assertEquals("商品不在协议清单内", OrderJobsTest.message(cb -> ShopApi.addBigUserOrder(order(1020, ""), cb)));
        // the salesman's coupon of another customer can't be used
        assertEquals("优惠券不可用", OrderJobsTest.message(cb -> ShopApi.addBigUserOrder(order(1001, "1"), cb)));
        // None of the refused calls added an order; 6 is the count left by the @Before filter.
        assertEquals(6, ShopTestApp.backend.table("orders").size());
    }

    /**
     * Builds the smallest order body: one SKU at quantity 1 and a coupon id, where "" means no
     * coupon.
     */
    static SubmitOrderModel order(long skuId, String couponId) {
        SubmitOrderModel.OrderItem item = new SubmitOrderModel.OrderItem();
        item.setProductSkuId(skuId);
        item.setProductQuantity(1);
        SubmitOrderModel model = new SubmitOrderModel();
        model.setOmsOrderItemList(Collections.singletonList(item));
        model.setCouponId(couponId);
        return model;
    }

    @Test
    public void mineShowsTheBigCustomersOrderBadges() {
        Activity main = bigCustomer();
        tap(main, "我的");
        // Each badge lists its label and, when it has orders, a count; 配送中 has none, so only its
        // label shows.
        assertEquals("[待配送, 1]", visibleTexts(main.findViewById(R.id.rl_mine_tab1)).toString());
        assertEquals("[待支付, 1]", visibleTexts(main.findViewById(R.id.rl_mine_tab3)).toString());
        assertEquals("[配送中]", visibleTexts(main.findViewById(R.id.rl_mine_tab2)).toString());
    }
}
