/*
 * Drives the order, payment and "mine" flows: order lists by status tab, sub-orders and order
 * detail, cancelling, paying, coupons, the profile edit, badges, calls, the avatar, often bought
 * and feedback, plus the backend's refusals. Each test logs in through AppDriver.start, and mine()
 * also opens the "我的" tab. The tests then read screens and ShopTestApp.backend tables. The @Before
 * hook trims the seeded orders, and the @After hook restores the default time zone, which
 * middayHere() changes. The tap helpers here differ from ShoppingJobsTest's: they run no frame
 * first, and text lookup uses AppDriver.viewWithText.
 */
package com.ixretor.shop.ui.order;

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
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.ixretor.shop.AppDriver;
import com.ixretor.shop.R;
import com.ixretor.shop.ShopTestApp;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.api.callback.ResultCallback;
import com.ixretor.shop.model.OrderListModel;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.good.GoodDetailActivity;
import com.ixretor.shop.ui.user.PayListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The small customer's order, payment and "mine" jobs (jobs.md 24–34), run from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class OrderJobsTest {

    @Before
    public void onlyMyOrders() {
        // the other areas' seeded orders are left out of these lists
        ShopTestApp.backend.table("orders").removeIf(o -> ((JSONObject) o).getIntValue("id") / 100 != 11);
    }

    /** Taps a view as a finger would: the nearest view that handles clicks. */
    static void tap(View view) {
        // Unlike ShoppingJobsTest.tap, no frame runs first, so pending layout must already have
        // happened.
        assertNotNull(view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    static void tap(Activity activity, String text) {
        tap(viewWithText(activity.getWindow().getDecorView(), text));
    }

    /** The view showing this text in the same row as the anchor. */
    static View near(View anchor, String text) {
        View found = null;
        // Widens the search one ancestor at a time, starting at the anchor itself. The nearest
        // enclosing container that shows the text wins, so the button in the anchor's own row is
        // found before one in another row. The search stops at the root and returns null when
        // nothing matches.
        for (View v = anchor; found == null && v.getParent() instanceof View; v = (View) v.getParent()) {
            found = viewWithText(v, text);
        }
        return found;
    }

    static List<String> texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** Logs in and opens the "mine" tab. */
    static Activity mine(String account) {
        Activity main = AppDriver.start(account, "123456");
        tap(main, "我的");
        return main;
    }

    /** The order list page of one status tab. */
    static FatherOrderListFragment page(Activity orders, int position) {
        for (Fragment f : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            // Pages are found by their tabPosition field, not by their index in the fragment
            // manager. The method returns null if that tab's fragment does not exist yet.
            if (f instanceof FatherOrderListFragment && ((FatherOrderListFragment) f).tabPosition == position) {
                return (FatherOrderListFragment) f;
            }
        }
        return null;
    }

    static List<String> orderSns(FatherOrderListFragment page) {
        List<String> sns = new ArrayList<>();
        for (OrderListModel.PageData.OrderRecord record : page.adapter.getData()) {
            sns.add(record.getOrderSn());
        }
        return sns;
    }

    static FatherCouponListFragment couponPage(Activity coupons, int position) {
        for (Fragment f : ((FragmentActivity) coupons).getSupportFragmentManager().getFragments()) {
            // Coupon pages are matched by the "position" entry in their arguments. A page created
            // without arguments would throw here.
            if (f instanceof FatherCouponListFragment && f.getArguments().getInt("position") == position) {
                return (FatherCouponListFragment) f;
            }
        }
        return null;
    }

    static JSONObject order(long id) {
        return ShopTestApp.backend.byId("orders", id);
    }

    @Test
    public void job24_listMyOrdersByStatusTab() {
        Activity main = AppDriver.start("13800000000", "123456");
        // an order placed as in job 23: a product into the cart, then submitted
        tap(main, "大白菜");
        Activity detail = next();
        click(detail.findViewById(R.id.shop_add_widget_add_layout));
        detail.finish();
        tap(main, "购物车");
        tap(main, "结算");
        Activity submit = next();
        tap(submit.findViewById(R.id.ll_submit_order));
        tap(submit, "确定");
        // The newest row in the orders table is taken to be the order just submitted.
        JSONObject placed = ShopTestApp.backend.table("orders").getJSONObject(ShopTestApp.backend.table("orders").size() - 1);
        tap(main, "我的");
        click(main.findViewById(R.id.rl_mine_tab3));
        Activity orders = next();
        assertTrue(orders instanceof OrderActivity);
        // 待支付 lists the unpaid order only, with its pay button
        List<String> unpaid = visibleTexts(page(orders, 2).getView());
        assertTrue(unpaid.toString(), unpaid.contains("20261201001103"));
        assertTrue(unpaid.contains("去支付"));
        assertFalse(unpaid.contains("20261201001101"));
        // 待配送 and 全部
        List<String> waiting = visibleTexts(page(orders, 0).getView());
        assertTrue(waiting.contains("20261201001101"));
        assertEquals(placed.getString("orderSn"), orderSns(page(orders, 0)).get(0));
        assertTrue(waiting.contains("待配送"));
        assertFalse(waiting.contains("20261201001103"));
        // 全部 lists the new order first, then the four seeded orders that @Before kept, in their
        // order.
        assertEquals("[" + placed.getString("orderSn") + ", 20261201001101, 20261201001102, 20261201001103, 20261201001104]",
                orderSns(page(orders, 3)).toString());
    }

    @Test
    public void job25_openSubOrdersAndOneDetail_thenCallTheDriver() {
        // Grants the call permission up front so the phone tap starts a call intent instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity main = mine("13800000000");
        click(main.findViewById(R.id.rl_mine_tab2));
        Activity orders = next();
        tap(viewWithText(page(orders, 1).getView(), "20261201001102"));
        Activity children = next();
        assertTrue(children instanceof ChildOrderListActivity);
        assertTrue(texts(children).contains("鲜肉坊"));
        tap(children, "鲜鸡蛋");
        Activity detail = next();
        assertTrue(detail instanceof OrderDetailActivity);
        List<String> shown = texts(detail);
        assertTrue(shown.contains("配送中"));
        assertTrue(shown.contains("王小店"));
        assertTrue(shown.contains("138****0000"));
        OrderDetailActivity screen = (OrderDetailActivity) detail;
        assertEquals("司机老张", screen.tvDriverName.getText().toString());
        click(screen.tvDriverPhone);
        // The shadow records the started intent and dials nothing. The number comes from the
        // driver shown on the detail screen.
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000003", call.getDataString());
    }

    @Test
    public void job26_cancelASubOrderPlacedToday() {
        // The zone must be set before the timestamp is formatted, because SimpleDateFormat uses
        // the default zone. The order then reads as placed today, at midday local time.
        middayHere();
        order(1101).put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        Activity main = mine("13800000000");
        click(main.findViewById(R.id.rl_mine_tab1));
        Activity orders = next();
        tap(viewWithText(page(orders, 0).getView(), "20261201001101"));
        Activity children = next();
        tap(children, "大白菜");
        Activity detail = next();
        tap(detail.findViewById(R.id.tv_order_cancal));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(detail).contains("取消订单"));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_order_cancal).getVisibility());
        // the other merchant's sub-order still stands, so the order stays in 待配送; the list shows the change
        assertEquals(-1, order(1101).getJSONArray("omsOrderItemList").getJSONObject(0).getIntValue("status"));
        assertEquals(10, order(1101).getIntValue("status"));
        assertTrue(texts(children).contains("取消订单"));
    }

    @Test
    public void job27_payingIsAnsweredUnpaidAndTheOrderStaysUnpaid() {
        Activity main = mine("13800000000");
        click(main.findViewById(R.id.rl_mine_tab3));
        Activity orders = next();
        tap(viewWithText(page(orders, 2).getView(), "去支付"));
        // The pay button's intent is read from the application shadow, and the test builds the
        // payment screen from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<PayListActivity> controller = Robolectric.buildActivity(PayListActivity.class, intent).setup();
        PayListActivity pay = controller.get();
        AppDriver.settle();
        assertTrue(((CheckBox) pay.findViewById(R.id.ysf_check_box)).isChecked());
        click(pay.findViewById(R.id.btn_order_pay));
        // the bank was asked for a pay request; back from the (absent) payment app, the result is asked for
        assertEquals(1, ShopTestApp.backend.table("payments").size());
        // Pausing and resuming stands for the return from the payment app, and the resume is what
        // asks for the result.
        controller.pause().resume();
        AppDriver.settle();
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        // The "订单未支付" answer leaves order 1103 at status 30, the unpaid state it was seeded with.
        assertEquals(30, order(1103).getIntValue("status"));
    }

    @Test
    public void job28_claimACouponAndSeeItAmongTheClaimedOnes() {
        Activity main = mine("13800000000");
        click(main.findViewById(R.id.ll_yhq));
        Activity coupons = next();
        assertTrue(coupons instanceof CouponActivity);
        List<String> open = visibleTexts(couponPage(coupons, 0).getView());
        assertTrue(open.contains("叶菜满20减3"));
        assertFalse(open.contains("全场满50减5"));
        View row = viewWithText(couponPage(coupons, 0).getView(), "叶菜满20减3");
        // Taps the "领取" in the coupon's own row; the dialog's confirm button then claims the
        // coupon.
        tap(near(row, "领取"));
        tap(coupons.findViewById(R.id.tv_confirm));
        assertEquals("领取成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(visibleTexts(couponPage(coupons, 0).getView()).contains("叶菜满20减3"));
        tap(coupons, "已领取");
        List<String> claimed = visibleTexts(couponPage(coupons, 1).getView());
        assertTrue(claimed.contains("全场满50减5"));
        assertTrue(claimed.contains("叶菜满20减3"));
    }

    @Test
    public void job29_editMyProfileAndDeliveryInfo() {
        // a customer who has not given a delivery address yet
        ShopTestApp.backend.userByName("13800000000").remove("address");
        Activity main = mine("13800000000");
        click(main.findViewById(R.id.edit_info));
        Activity edit = next();
        ((TextView) edit.findViewById(R.id.ev_user_shop)).setText("小店一号");
        pick(edit, R.id.tv_user_type, "VIP客户");
        pick(edit, R.id.tv_user_relish, "川菜");
        pick(edit, R.id.tv_user_manager, "餐馆");
        pick(edit, R.id.tv_user_level, "等级A级");
        pick(edit, R.id.tv_user_shop_area, "小于100㎡");
        click(edit.findViewById(R.id.tv_user_logistics));
        tap(edit, "东城配送");
        tap(edit, "东城一线");
        pick(edit, R.id.tv_sell_name, "业务员小陈");
        click(edit.findViewById(R.id.tv_next));
        ((TextView) edit.findViewById(R.id.ev_consignee_name)).setText("王小店");
        click(edit.findViewById(R.id.tv_consignee_phone));
        click(edit.findViewById(R.id.tv_user_addr));
        // The address is chosen in three successive list dialogs, taking the first item in each.
        // settle() lets the next dialog appear before the next pick.
        for (int i = 0; i < 3; i++) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            AppDriver.settle();
        }
        ((TextView) edit.findViewById(R.id.et_consignee_addrdesc)).setText("幸福路1号");
        pick(edit, R.id.tv_user_shop_time, "上午7:00~8:00");
        ((TextView) edit.findViewById(R.id.ev_user_wx)).setText("wx_xiaodian");
        click(edit.findViewById(R.id.tv_save));
        assertEquals("资料修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        JSONObject user = ShopTestApp.backend.userByName("13800000000");
        // The stored address is the three picks joined with the typed detail "幸福路1号".
        assertEquals("北京市北京市东城区幸福路1号", user.getString("address"));
        assertEquals("VIP客户", user.getString("userTypeName"));
        // the "mine" page reloads the user: the address shows, the edit button goes
        AppDriver.settle();
        assertTrue(texts(main).contains("北京市北京市东城区幸福路1号"));
        // Once the user has an address, the reloaded page hides the edit button.
        assertEquals(View.GONE, main.findViewById(R.id.edit_info).getVisibility());
    }

    static void pick(Activity screen, int field, String option) {
        // Clicking the field opens its options. Tapping an option must write that option's text
        // back into the field.
        click(screen.findViewById(field));
        tap(screen, option);
        assertEquals(option, ((TextView) screen.findViewById(field)).getText().toString());
    }

    @Test
    public void job30_mineShowsOrderCountBadges() {
        Activity main = mine("13800000000");
        // each shortcut is labelled as the OrderActivity tab it opens, with that status's count
        assertEquals("[待配送, 1]", visibleTexts(main.findViewById(R.id.rl_mine_tab1)).toString());
        assertEquals("[配送中, 1]", visibleTexts(main.findViewById(R.id.rl_mine_tab2)).toString());
        assertEquals("[待支付, 1]", visibleTexts(main.findViewById(R.id.rl_mine_tab3)).toString());
        assertTrue(texts(main).contains("幸福路1号"));
    }

    @Test
    public void job31_callCustomerServiceAtTheCompanysNumber() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity main = mine("13800000000");
        click(main.findViewById(R.id.ll_customer));
        tap(main, "呼叫");
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
    }

    @Test
    public void job32_changeMyAvatar() throws Exception {
        Activity main = mine("13800000000");
        click(main.findViewById(R.id.iv_img));
        tap(main.findViewById(R.id.tv_confirm));
        // Confirming the avatar dialog starts a GET_CONTENT request for a result. The test answers
        // it with a file Uri to a 40 × 30 PNG it writes into the cache directory.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(main.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppDriver.settle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JSONObject stored = ShopTestApp.backend.table("uploads").getJSONObject(0);
        // The user's stored icon must equal the objectUrl of the first upload row.
        assertEquals(stored.getString("objectUrl"), AppStorage.getUserInfo(main).getIcon());
    }

    @Test
    public void job33_oftenBoughtBuyAgainAndRemove() {
        Activity main = mine("13800000000");
        click(main.findViewById(R.id.ll_buy));
        Activity often = next();
        assertTrue(texts(often).contains("土豆"));
        // "再次购买" opens the product's detail, after which the test returns to the often-bought
        // list.
        click(often.findViewById(R.id.item_buy));
        assertTrue(next() instanceof GoodDetailActivity);
        click(often.findViewById(R.id.tv_nearby_delete));
        tap(often.findViewById(R.id.tv_confirm));
        assertFalse(texts(often).contains("土豆"));
        // Deleting the one often-bought product empties the backend's relation table.
        assertTrue(ShopTestApp.backend.table("userProductRelations").isEmpty());
    }

    @Test
    public void job34_sendFeedback() {
        Activity main = mine("13800000000");
        click(main.findViewById(R.id.ll_feedback));
        Activity feedback = next();
        View submit = feedback.findViewById(R.id.tv_submit);
        // Submit stays disabled until a category has been chosen and text has been typed; each
        // alone is not enough.
        assertFalse(submit.isEnabled());
        tap(feedback, "配送问题");
        assertFalse(submit.isEnabled());
        ((TextView) feedback.findViewById(R.id.edit_input)).setText("鸡蛋送到时碎了两个");
        assertTrue(submit.isEnabled());
        click(submit);
        assertEquals("提交成功,感谢你的反馈～", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        JSONObject row = ShopTestApp.backend.table("feedback").getJSONObject(0);
        assertEquals("配送问题", row.getString("title"));
        assertEquals("鸡蛋送到时碎了两个", row.getString("content"));
    }

    @Test
    public void rules_cancelPayAndClaimRefusals() {
        // Sets every dict row of type pay_show to "0" before login, so the order lists hide the
        // pay button.
        for (Object o : ShopTestApp.backend.table("dicts")) {
            if ("pay_show".equals(((JSONObject) o).getString("type"))) {
                ((JSONObject) o).put("value", "0");
            }
        }
        Activity main = mine("13800000000");
        // with pay_show "0" an unpaid order shows its status instead of the pay button
        click(main.findViewById(R.id.rl_mine_tab3));
        Activity orders = next();
        List<String> unpaid = visibleTexts(page(orders, 2).getView());
        assertTrue(unpaid.contains("待支付"));
        assertFalse(unpaid.contains("去支付"));
        // a sub-order already on its way, placed on an earlier day, offers no cancel
        tap(viewWithText(page(orders, 2).getView(), "20261201001103"));
        tap(next(), "土豆");
        Activity detail = next();
        assertEquals(View.GONE, detail.findViewById(R.id.tv_order_cancal).getVisibility());
        // and the backend refuses it, as it refuses paying a paid order and claiming a coupon twice
        assertEquals("该订单不能取消", message(cb -> ShopApi.cancelOrder("110201", cb)));
        assertEquals("订单不是待支付状态", message(cb -> ShopApi.payOrder("1", "1101", cb)));
        assertEquals("已领取过该优惠券", message(cb -> ShopApi.addCouponHistory("1", cb)));
        assertEquals("订单不存在", message(cb -> ShopApi.getOrderItemDetail("110501", cb)));
    }

    /** The message the backend answers a call of the app's API with. */
    public static String message(java.util.function.Consumer<ResultCallback> call) {
        // The one-element array lets the anonymous callback pass the message out. settle() lets
        // the answer arrive. If onSuccess has not run by then, the result is null.
        String[] answer = new String[1];
        call.accept(new ApiCallback() {
            @Override
            public void onSuccess(String json, int code) {
                answer[0] = JSONObject.parseObject(json).getString("message");
            }
        });
        AppDriver.settle();
        return answer[0];
    }

    /** Sets this machine's zone so that it is midday here: orders can be cancelled until 21:00. */
    static void middayHere() {
        // Picks the offset that puts local time at midday: at 03:xx UTC the offset is +9, giving
        // 12:xx. At 23:xx it is −11, and at 00:xx it is +12, both within ZoneOffset's range of ±18
        // hours. Minutes stay as in UTC.
        int utcHour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(12 - utcHour)));
    }

    @After
    public void restoreZone() {
        // Restores the zone after every test, so that middayHere() does not leak into later tests.
        java.util.TimeZone.setDefault(ZONE);
    }

    /**
     * Captured when the class is initialised, before any test changes the default zone.
     */
    static final java.util.TimeZone ZONE = java.util.TimeZone.getDefault();
}
