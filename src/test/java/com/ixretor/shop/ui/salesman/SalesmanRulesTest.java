/*
 * Drives the salesman's screens under Robolectric to check that refused actions change nothing. A
 * refused action shows a toast, and the tests read it with ShadowToast. They then check that
 * nothing else happened: no activity was started, the cart in AppStorage is still empty, or a
 * ShopTestApp.backend table kept its size. Screens are reached through the AppDriver and
 * SalesmanJobsTest helpers, so each test depends on how those helpers start, tap and move between
 * screens.
 */
package com.ixretor.shop.ui.salesman;

import static com.ixretor.shop.ui.salesman.SalesmanJobsTest.chooseCustomer;
import static com.ixretor.shop.ui.salesman.SalesmanJobsTest.fillCart;
import static com.ixretor.shop.ui.salesman.SalesmanJobsTest.plus;
import static com.ixretor.shop.ui.salesman.SalesmanJobsTest.row;
import static com.ixretor.shop.ui.salesman.SalesmanJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixretor.shop.AppDriver;
import com.ixretor.shop.R;
import com.ixretor.shop.ShopTestApp;
import com.ixretor.shop.session.AppStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths the salesman's jobs rest on, run through the app's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class SalesmanRulesTest {

    /**
     * getNextStartedActivity takes the oldest started intent off the shadow application's queue,
     * so null means no start is waiting. This check also uses up any start that is waiting, so a
     * later check sees only starts made after this one.
     */
    static void assertNothingOpened() {
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void nothingIsOrderedOrIssuedBeforeACustomerIsChosen() {
        Activity main = AppDriver.start("13800000007", "123456");
        // No customer has been chosen yet, so adding goods must be refused. The refusal shows as a
        // toast, and the test then checks that nothing reached the stored cart.
        plus(row(main, "小油菜"), R.id.quantity_widget);
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStorage.getCartItems(main).isEmpty());
        tap(main, "我的");
        AppDriver.click(main.findViewById(R.id.ll_coupon));
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        // The coupon entry is refused for the same reason, and no screen may open from it.
        assertNothingOpened();
        // the big customer's goods only for a big customer
        AppDriver.click(main.findViewById(R.id.ll_big_custom));
        assertEquals("只能管理大客户商品", ShadowToast.getTextOfLatestToast());
        assertNothingOpened();
    }

    @Test
    public void checkoutNeedsGoodsAndAnAddress() {
        Activity main = fillCart();
        // The order count is read before any tap, so the final assert can prove that the refused
        // submit stored nothing.
        int orders = ShopTestApp.backend.table("orders").size();
        ((CheckBox) main.findViewById(R.id.cb_all)).setChecked(false);
        AppDriver.settle();
        tap(main, "结算");
        assertEquals("请选择需要购买的商品", ShadowToast.getTextOfLatestToast());
        assertNothingOpened();
        ((CheckBox) main.findViewById(R.id.cb_all)).setChecked(true);
        AppDriver.settle();
        // The receiver is saved with an empty last field, so the submit screen opens but refuses
        // to place the order.
        AppStorage.saveSalesManReceiver(main, "赵老板", "13800000021", "");
        tap(main, "结算");
        Activity submit = AppDriver.next();
        AppDriver.click(submit.findViewById(R.id.ll_submit_order));
        assertEquals("请阅读顶部内容", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, ShopTestApp.backend.table("orders").size());
    }

    @Test
    public void refusedLinksAndEmptyCouponsKeepTheirScreens() {
        // Checks two refusals: a product already on a big customer's list, and a coupon saved
        // without an amount.
        Activity main = chooseCustomer("大客户", "海景大酒店");
        tap(main, "我的");
        AppDriver.click(main.findViewById(R.id.ll_big_custom));
        Activity goods = AppDriver.next();
        AppDriver.click(goods.findViewById(R.id.tv_right));
        Activity search = AppDriver.next();
        ((TextView) search.findViewById(R.id.et_search)).setText("大白菜");
        AppDriver.click(search.findViewById(R.id.tv_search));
        tap(search, "大白菜");
        Activity detail = AppDriver.next();
        AppDriver.click(detail.findViewById(R.id.tv_save));
        tap(detail, "确定");
        // already on the customer's list: the server refuses and the screen stays
        assertEquals("大白菜 已在大客户商品中", ShadowToast.getTextOfLatestToast());
        // The detail screen is still open after the server's refusal, so the user can change the
        // entry rather than lose it.
        assertFalse(detail.isFinishing());
        int coupons = ShopTestApp.backend.table("salesmanCoupons").size();
        // AddCouponActivity is launched directly and saved with its amount field empty. The assert
        // after it proves no coupon row was added.
        Activity add = AppDriver.launch(AddCouponActivity.class);
        AppDriver.click(add.findViewById(R.id.tv_save));
        assertEquals("请输入优惠券金额", ShadowToast.getTextOfLatestToast());
        assertEquals(coupons, ShopTestApp.backend.table("salesmanCoupons").size());
    }

    @Test
    public void feedbackNeedsATypeAndText() {
        Activity main = AppDriver.start("13800000007", "123456");
        tap(main, "我的");
        AppDriver.click(main.findViewById(R.id.ll_feedback));
        Activity feedback = AppDriver.next();
        ((TextView) feedback.findViewById(R.id.edit_account)).setText("冷库门坏了");
        AppDriver.click(feedback.findViewById(R.id.tv_submit));
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.edit_account)).setText("");
        AppDriver.click(feedback.findViewById(R.id.advice));
        AppDriver.click(feedback.findViewById(R.id.tv_submit));
        assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());
        // Neither submit may store any feedback.
        assertTrue(ShopTestApp.backend.table("salesmanFeedback").isEmpty());
    }
}
