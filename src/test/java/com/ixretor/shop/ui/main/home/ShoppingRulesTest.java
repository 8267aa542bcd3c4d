/*
 * Checks the rules and error paths behind the shopping flows, reusing ShoppingJobsTest's static
 * helpers and login. buy() and submitScreen() fill the cart through detail screens and open the
 * order submit screen. The tests then change ShopTestApp.backend tables in mid-flow, taking a
 * product off sale or seeding a claimed coupon, and assert on toasts, totals, the stored cart and
 * the backend rows. Further tests cover the cart's per-merchant and select-all checkboxes, paging
 * and brand filtering on the category page, clearing search history, and the loading dialog shown
 * twice.
 */
package com.ixretor.shop.ui.main.home;

import static com.ixretor.shop.AppDriver.click;
import static com.ixretor.shop.AppDriver.next;
import static com.ixretor.shop.AppDriver.settle;
import static com.ixretor.shop.ui.main.home.ShoppingJobsTest.cart;
import static com.ixretor.shop.ui.main.home.ShoppingJobsTest.detail;
import static com.ixretor.shop.ui.main.home.ShoppingJobsTest.fragment;
import static com.ixretor.shop.ui.main.home.ShoppingJobsTest.frame;
import static com.ixretor.shop.ui.main.home.ShoppingJobsTest.home;
import static com.ixretor.shop.ui.main.home.ShoppingJobsTest.tap;
import static com.ixretor.shop.ui.main.home.ShoppingJobsTest.tapRow;
import static com.ixretor.shop.ui.main.home.ShoppingJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.shop.AppDriver;
import com.ixretor.shop.R;
import com.ixretor.shop.ShopTestApp;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.good.GoodDetailActivity;
import com.ixretor.shop.ui.order.SelectCouponActivity;
import com.ixretor.shop.ui.user.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules and error paths the shopping jobs rest on: ordering, coupons, the cart, the category list, search history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class ShoppingRulesTest {

    /** Puts a product's first SKU in the cart from its detail screen, in the given amount. */
    static void buy(Activity main, String productId, int amount) {
        // The add button puts the first SKU in the cart. Typing the amount into the count then
        // sets the stored amount: buying 2 of "101" and 1 of "114" gives 2 × 1.5 + 1 × 16 = 19
        // below.
        GoodDetailActivity detail = detail(main, productId);
        click(detail.findViewById(R.id.shop_add_widget_add_layout));
        ((TextView) detail.findViewById(R.id.shop_add_widget_count)).setText(String.valueOf(amount));
        // Finishing the detail screen brings the main screen back to the front for the next buy or
        // the cart tab.
        detail.finish();
    }

    static Activity submitScreen(Activity main) {
        // Assumes the cart tab shows at least one checked item, so that "结算" opens the submit
        // screen.
        tap(main, "购物车");
        tap(main, "结算");
        return next();
    }

    @Test
    public void anOrderWhoseGoodsLeftTheCatalogueIsRefusedAndTheCartIsKept() {
        Activity main = home();
        buy(main, "101", 2);
        Activity submit = submitScreen(main);
        // The product is taken off sale after the submit screen has loaded, so the refusal comes
        // from the backend when the order is sent.
        ShopTestApp.backend.byId("products", 101).put("publishStatus", 0);
        int orders = ShopTestApp.backend.table("orders").size();

        tap(submit.findViewById(R.id.ll_submit_order));
        tap(submit, "确定");
        waitFor("refused", () -> "商品已下架".equals(ShadowToast.getTextOfLatestToast()));
        // The order count is unchanged, the screen stays open and the cart still holds SKU 1001,
        // so nothing was partly applied.
        assertEquals(orders, ShopTestApp.backend.table("orders").size());
        assertFalse(submit.isFinishing());
        assertEquals(Long.valueOf(1001), cart(main).get(0).getSkuId());
    }

    @Test
    public void aCouponNeedsItsMinimumOverTheGoodsItCovers() {
        Activity main = home();
        // 2 x 1.5 of leafy greens and 2 x 16 of pork: 35 in all, 3 of it leafy greens
        buy(main, "101", 2);
        buy(main, "114", 2);
        // The true flag gives an ordered JSONObject, which keeps the keys in insertion order. The
        // row gives user 1 a claim on coupon 2 with useStatus 0, so that coupon is offered on the
        // coupon screen.
        JSONObject claim = new JSONObject(true);
        claim.put("id", 99);
        claim.put("userId", 1);
        claim.put("couponId", 2);
        claim.put("useStatus", 0);
        ShopTestApp.backend.table("couponHistory").add(claim);
        Activity submit = submitScreen(main);

        tap(submit.findViewById(R.id.ll_coupon));
        ShadowActivity.IntentForResult request = shadowOf(submit).getNextStartedActivityForResult();
        Activity select = Robolectric.buildActivity(SelectCouponActivity.class, request.intent).setup().get();
        settle();
        tap(select, "全场满50减5");
        // The order total of 35 is under the minimum of 50, so the coupon is refused with a toast.
        assertEquals("当前金额未满50.00元", ShadowToast.getTextOfLatestToast());
        tap(select, "叶菜满20减3");
        // Only the 3 of leafy greens counts toward this coupon, and 3 is under 20.
        assertEquals("蔬菜->叶菜金额未满20.00元", ShadowToast.getTextOfLatestToast());
        // Neither refused coupon is accepted, so the coupon screen stays open.
        assertFalse(select.isFinishing());
    }

    @Test
    public void theCartChecksPerMerchantAndAQuantityOfZeroRemovesTheGoods() {
        Activity main = home();
        buy(main, "101", 2);
        buy(main, "114", 1);
        tap(main, "购物车");
        TextView total = main.findViewById(R.id.tv_all_price);
        // 2 × 1.5 + 1 × 16 = 19, with both merchants checked.
        waitFor("both merchants counted", () -> "19".equals(total.getText().toString()));

        RecyclerView merchants = fragment(main, ShopCartFragment.class).mRecy;
        // Row 1 of the merchant list is the pork merchant. row() scrolls to it so that its holder
        // is bound.
        View pork = ShoppingJobsTest.row(merchants, 1);
        click(pork.findViewById(R.id.cb_merchant));
        // Unchecking the merchant removes its 16, leaving the 3 of greens.
        waitFor("鲜肉坊 unchecked", () -> "3".equals(total.getText().toString()));
        click(main.findViewById(R.id.cb_all));
        waitFor("all checked", () -> "19".equals(total.getText().toString()));

        View greens = ShoppingJobsTest.row(merchants, 0);
        // Two minus taps take the amount from 2 to 1 to 0, and at zero the goods leave the cart.
        // Only the pork SKU, 1016, remains.
        tap(greens.findViewById(R.id.add_widget_minusbutton));
        tap(greens.findViewById(R.id.add_widget_minusbutton));
        waitFor("大白菜 left the cart", () -> cart(main).size() == 1);
        assertEquals(Long.valueOf(1016), cart(main).get(0).getSkuId());
    }

    @Test
    public void theCategoryListPagesFiltersAndOffersEachSkuOfAProduct() {
        Activity main = home();
        tap(main, "分类");
        ClassifyRightFragment right = fragment(main, ClassifyFragment.class).rightFragment;
        // The first page holds 10 products. autoLoadMore() fetches the next page and appends one
        // more, so "娃娃菜" lands at index 10.
        waitFor("first page", () -> right.goodsList.size() == 10);
        right.smart_refresh.autoLoadMore();
        waitFor("second page appended", () -> right.goodsList.size() == 11);
        assertEquals("娃娃菜", groups(right).get(10));

        tapRow((RecyclerView) main.findViewById(R.id.rv_right_top), 2);
        // Brand position 2, "田园", narrows the list to 5. Position 0, "全部", restores the first page
        // of 10.
        waitFor("田园 only", () -> right.goodsList.size() == 5);
        tapRow((RecyclerView) main.findViewById(R.id.rv_right_top), 0);
        waitFor("全部 again", () -> right.goodsList.size() == 10);

        // 土豆 (根茎) has two SKUs: each is a row of its own
        tap(main, "根茎");
        waitFor("根茎", () -> groups(right).equals(Arrays.asList("土豆", "胡萝卜")));
        RecyclerView list = main.findViewById(R.id.rv_right);
        // After the first row is tapped, row 2 is expected to have an add button of its own.
        // Adding from it stores SKU 1014.
        tapRow(list, 0);
        click(ShoppingJobsTest.row(list, 2).findViewById(R.id.add_widget_addbutton));
        waitFor("the box SKU is in the cart", () -> !cart(main).isEmpty());
        assertEquals(Long.valueOf(1014), cart(main).get(0).getSkuId());
    }

    @Test
    public void searchHistoryIsClearedOnConfirm() {
        home();
        Activity search = AppDriver.launch(SearchActivity.class);
        ((TextView) search.findViewById(R.id.et_search)).setText("菠菜");
        tap(search.findViewById(R.id.tv_search));
        assertEquals(Arrays.asList("菠菜"), AppStorage.getSearchHistory(search));

        // The clear button asks for confirmation, and the history is emptied only after "清空" is
        // tapped.
        tap(search.findViewById(R.id.clearButton));
        tap(search, "清空");
        frame();
        List<String> left = AppStorage.getSearchHistory(search);
        // Either a null answer or an empty list counts as cleared.
        assertTrue(left == null || left.isEmpty());
    }

    /**
     * Reads each product's name from its "group" wrapper, in list order, the same way job 18 does.
     */
    static List<String> groups(ClassifyRightFragment right) {
        List<String> names = new ArrayList<>();
        for (Object group : right.goodsList) {
            names.add(JSONObject.parseObject(JSONObject.toJSONString(group)).getJSONObject("group").getString("name"));
        }
        return names;
    }

    @Test
    public void loadingShownAgainStaysUpUntilHidden() {
        BaseActivity main = (BaseActivity) home();
        // Shows the loading dialog twice and hides it once. The last dialog created must be hidden
        // after a single hideLoading().
        main.showLoading(main);
        main.showLoading(main);
        settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        main.hideLoading();
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
