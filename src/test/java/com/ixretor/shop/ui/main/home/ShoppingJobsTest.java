/*
 * Drives the app under Robolectric through the customer's shopping flows: home page, notices,
 * banner, search, categories, product detail, often bought, merchant page, cart and order
 * submission. Each test starts from a logged-in main screen returned by home(). The static helpers
 * build on AppDriver: frame() advances the main looper and settles, waitFor() polls frame() until
 * a condition holds, tap() climbs to the nearest clickable ancestor, and find/shows/listed read
 * what a screen holds. Assertions read both the screens and state outside them, namely the backend
 * tables in ShopTestApp.backend and the cart stored by AppStorage. ShoppingRulesTest in the same
 * package imports these helpers, so a change to their behaviour affects both classes.
 */
package com.ixretor.shop.ui.main.home;

import static com.ixretor.shop.AppDriver.click;
import static com.ixretor.shop.AppDriver.next;
import static com.ixretor.shop.AppDriver.settle;
import static com.ixretor.shop.AppDriver.viewWithText;
import static com.ixretor.shop.AppDriver.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.fastjson.JSONObject;
import com.ixretor.shop.AppDriver;
import com.ixretor.shop.R;
import com.ixretor.shop.ShopTestApp;
import com.ixretor.shop.model.CartResponse;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.good.GoodDetailActivity;
import com.ixretor.shop.ui.good.GoodListActivity;
import com.ixretor.shop.ui.order.SelectCouponActivity;
import com.ixretor.shop.ui.order.SubmitOrderActivity;
import com.ixretor.shop.ui.user.LocalActivity;
import com.ixretor.shop.ui.user.MerchantActivity;
import com.ixretor.shop.ui.user.NoticeActivity;
import com.ixretor.shop.ui.user.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The small customer's shopping jobs (jobs.md 14–23), run from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class ShoppingJobsTest {

    /**
     * Logs in through AppDriver.start and returns the screen it ends on. Every test in this class
     * and in ShoppingRulesTest begins here, so the other helpers assume this account's seeded
     * data.
     */
    static Activity home() {
        return AppDriver.start("13800000000", "123456");
    }

    /** Lets a frame pass (layout, posted work) and the backend answer. */
    static void frame() {
        // Advancing the paused main looper's clock by 50 ms runs every task that is due within
        // that span, including delayed posts, which a plain idle would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        settle();
    }

    /** Waits, frame by frame, until the app or the backend reaches the state (the machine may be slow). */
    static void waitFor(String what, BooleanSupplier state) {
        // The deadline is wall-clock time, but each pass also moves the looper clock 50 ms, so
        // state that waits on delayed posts still progresses. The loop stops as soon as the state
        // holds. The final assert evaluates the state once more and fails with `what` as its
        // message.
        long end = System.currentTimeMillis() + 20000;
        while (!state.getAsBoolean() && System.currentTimeMillis() < end) {
            frame();
        }
        assertTrue(what, state.getAsBoolean());
    }

    /** Taps a view as a finger would: the nearest view that handles clicks. */
    static void tap(View view) {
        assertNotNull(view);
        // Pending layout and posted work run before the listener check, so a listener attached by
        // a late bind is already in place.
        frame();
        // A tap on a label inside a row reaches the row's handler. A view that has its own
        // listener is clicked as it is.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Taps the text; where it shows more than once, the one on top (a dialog is added last). */
    static void tap(Activity activity, String text) {
        frame();
        List<View> found = new ArrayList<>();
        // find() walks the view tree depth-first, parent before children and children in index
        // order, so the last entry is the match reached last in that order.
        find(activity.getWindow().getDecorView(), text, found);
        assertFalse(text, found.isEmpty());
        tap(found.get(found.size() - 1));
    }

    static void find(View view, String text, List<View> found) {
        // A view that is INVISIBLE or GONE prunes its whole subtree. Rows scrolled outside the
        // list's bounds but still attached do count.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Matches are exact after trimming and apply to every TextView subclass, such as buttons
        // and edit fields. For example, " 分类 " matches "分类", but "分类页" does not.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                find(((android.view.ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    static boolean shows(Activity activity, String text) {
        frame();
        // Matching here follows AppDriver.visibleTexts, not find(), so shows() and tap() can
        // disagree on text that only one of them accepts.
        return visibleTexts(activity.getWindow().getDecorView()).contains(text);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Only two levels are searched: the activity's fragments and each one's direct children.
        // The first match in manager order wins, and the method returns null when nothing matches.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return (T) child;
                }
            }
        }
        return null;
    }

    static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object o : items) {
            // Each item is serialised and parsed back, so any model class with a name property
            // works without a cast. An item with no name adds null.
            names.add(JSONObject.parseObject(JSONObject.toJSONString(o)).getString("name"));
        }
        return names;
    }

    /** Opens a product from the home page's recommended list. */
    static GoodDetailActivity detailOf(Activity main, String name) {
        tap(main, name);
        // The screen that next() reports is taken to be the one the tap opened. The instanceof
        // check fails the test if another screen came up.
        Activity detail = next();
        assertTrue(detail instanceof GoodDetailActivity);
        return (GoodDetailActivity) detail;
    }

    /** A second tap on the same control counts only after SafeClickListener's 500 ms. */
    static void sleepPast(View view) {
        try {
            // Sleeps in real time and leaves the looper clock alone. 600 ms gives a 100 ms margin
            // over the listener's 500 ms.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens a product the way the app's lists do. */
    static GoodDetailActivity detail(Activity from, String productId) {
        // Opens a screen by product id without going through a list, so it also reaches products
        // that the home page does not show, such as "114".
        GoodDetailActivity.start(from, productId);
        Activity detail = next();
        assertTrue(detail instanceof GoodDetailActivity);
        return (GoodDetailActivity) detail;
    }

    static List<CartResponse.CartItem> cart(Activity activity) {
        List<CartResponse.CartItem> items = AppStorage.getCartItems(activity);
        // When nothing is stored, the null answer becomes an empty list, so callers can use
        // isEmpty() and size() directly.
        return items == null ? new ArrayList<>() : items;
    }

    /** The names a screen's list holds (its adapter's data). */
    static List<String> listed(Activity activity, int recyclerId) {
        frame();
        // Reads the adapter's data instead of the views, so rows outside the visible area are
        // included. The list's adapter must be a BaseQuickAdapter, or the cast fails.
        return names(((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(recyclerId)).getAdapter()).getData());
    }

    /** Scrolls a list to the row and taps it. */
    static void tapRow(RecyclerView list, int position) {
        tap(row(list, position));
    }

    static View row(RecyclerView list, int position) {
        // Scrolling and then a frame make the list lay out and bind the row.
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        list.scrollToPosition(position);
        frame();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void job14_homePageLoadsFromTheBackendAndACategoryOpensTheClassifyTab() {
        Activity main = home();
        HomeFragment page = fragment(main, HomeFragment.class);
        // These lists are the backend's seeded home data, compared in the order the adapters hold
        // them.
        assertEquals(Arrays.asList("蔬菜", "肉禽蛋", "粮油调味"), names(page.categoryAdapter.getData()));
        assertEquals(Arrays.asList("叶菜特惠", "新鲜好物"), names(page.banners));
        assertEquals(Arrays.asList("大白菜", "小油菜", "菠菜", "空心菜", "土豆", "猪里脊", "鲜鸡蛋"), names(page.freshAdapter.getData()));
        assertEquals(13, page.goodsAdapter.getData().size());
        assertTrue(shows(main, "元旦期间正常配送，请提前一天下单"));

        // Tapping a category on the home page switches the main screen to the classify tab instead
        // of opening a new screen.
        tap(main, "肉禽蛋");
        ClassifyFragment classify = fragment(main, ClassifyFragment.class);
        assertTrue(classify.isVisible());
        // The chosen category's sub-categories arrive after the tab switch, so the test polls
        // until the left list equals them.
        waitFor("肉禽蛋's categories", () -> Arrays.asList("猪肉", "禽蛋").equals(names(classify.leftAdapter.getData())));
        assertTrue(shows(main, "猪五花肉"));
    }

    @Test
    public void job15_theNoticeTickerOpensTheCompanysNoticesNewestFirst() {
        Activity main = home();
        click(fragment(main, HomeFragment.class).noticeView);
        Activity notices = next();
        assertTrue(notices instanceof NoticeActivity);
        List<String> texts = visibleTexts(notices.getWindow().getDecorView());
        // indexOf gives each notice's position in visible order, so the newer notice must be laid
        // out above the older one.
        assertTrue(texts.indexOf("元旦期间正常配送，请提前一天下单") < texts.indexOf("平台为货到付款模式，下单后由客服审核"));
        assertTrue(texts.contains("新用户可在我的-优惠券领取满减券"));
        assertFalse("another company's notice", texts.contains("西城配送公告"));
    }

    @Test
    public void job16_aBannerListsItsPromotionGoodsAndOpensOne() {
        Activity main = home();
        HomeFragment page = fragment(main, HomeFragment.class);
        // Taps the view nested first inside the banner's first child; tap() climbs from there to
        // the banner's click handler.
        tap(((android.view.ViewGroup) page.bannerNormal.getChildAt(0)).getChildAt(0));
        Activity local = next();
        assertTrue(local instanceof LocalActivity);
        assertTrue(shows(local, "小油菜"));
        assertTrue(shows(local, "花生油"));
        assertFalse("not in the promotion", shows(local, "大白菜"));

        tap(local, "韭菜");
        Activity detail = next();
        assertTrue(detail instanceof GoodDetailActivity);
        assertEquals("韭菜", ((TextView) detail.findViewById(R.id.tv_gooddetail_name)).getText().toString());
    }

    @Test
    public void job17_searchFindsProductsByNameAndKeepsTheHistory() {
        Activity main = home();
        tap(main.findViewById(R.id.rl_search_home));
        Activity search = next();
        assertTrue(search instanceof SearchActivity);
        ((TextView) search.findViewById(R.id.et_search)).setText("油");
        tap(search.findViewById(R.id.tv_search));
        waitFor("found", () -> shows(search, "小油菜"));
        assertTrue(shows(search, "油麦菜"));
        assertTrue(shows(search, "花生油"));
        assertFalse(shows(search, "大白菜"));
        // The query is stored once, as typed, when the search runs.
        assertEquals(Arrays.asList("油"), AppStorage.getSearchHistory(search));

        // the history is kept for the next search screen, and a tap on it searches again
        Activity again = AppDriver.launch(SearchActivity.class);
        tap(again, "油");
        assertTrue(shows(again, "花生油"));
    }

    @Test
    public void job18_categoriesPageAndFilterByBrandAndAddToTheCart() {
        Activity main = home();
        tap(main, "分类");
        ClassifyFragment classify = fragment(main, ClassifyFragment.class);
        assertEquals(Arrays.asList("叶菜", "根茎"), names(classify.leftAdapter.getData()));
        ClassifyRightFragment right = classify.rightFragment;
        // Ten rows is the first page; ShoppingRulesTest shows that loading more appends the
        // eleventh.
        assertEquals(10, right.goodsList.size());
        assertEquals(Arrays.asList("全部", "绿源", "田园"), right.brandNames);

        // Position 2 in the brand row is "田园", the third entry of brandNames.
        tapRow((RecyclerView) main.findViewById(R.id.rv_right_top), 2);
        List<String> goods = new ArrayList<>();
        for (Object group : right.goodsList) {
            // Each goodsList entry wraps its product in a "group" object, and the product's name
            // is read from there.
            goods.add(JSONObject.parseObject(JSONObject.toJSONString(group)).getJSONObject("group").getString("name"));
        }
        assertEquals(Arrays.asList("菠菜", "生菜", "韭菜", "油麦菜", "香菜"), goods);

        // 菠菜 has one SKU: its add button puts it in the cart
        View row = viewWithText(main.getWindow().getDecorView(), "菠菜");
        // Climbs from the product's name text to the first ancestor that contains an add button,
        // which is that product's row.
        while (row.findViewById(R.id.add_widget_addbutton) == null) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.add_widget_addbutton));
        waitFor("added", () -> !cart(main).isEmpty());
        List<CartResponse.CartItem> cart = cart(main);
        assertEquals(1, cart.size());
        assertEquals(Long.valueOf(1004), cart.get(0).getSkuId());
        assertEquals(1, cart.get(0).getAmount());
    }

    @Test
    public void job19_productDetailShowsItsSkusAndAddsTheChosenOneToTheCart() {
        Activity main = home();
        GoodDetailActivity detail = detailOf(main, "大白菜");
        assertEquals("¥1.5", ((TextView) detail.findViewById(R.id.tv_gooddetail_price)).getText().toString());
        assertTrue(shows(detail, "绿源蔬菜"));

        // Choosing the second spec row switches the price to ¥6. The add that follows stores that
        // SKU, 1002, at that price.
        tapRow((RecyclerView) detail.findViewById(R.id.rv_spec), 1);
        assertEquals("¥6", ((TextView) detail.findViewById(R.id.tv_gooddetail_price)).getText().toString());
        click(detail.findViewById(R.id.shop_add_widget_add_layout));
        List<CartResponse.CartItem> cart = cart(detail);
        assertEquals(1, cart.size());
        assertEquals(Long.valueOf(1002), cart.get(0).getSkuId());
        assertEquals(Double.valueOf(6), cart.get(0).getPlatformPrice());

        // a count longer than an int can hold is cut short as it is typed
        TextView count = detail.findViewById(R.id.shop_add_widget_count);
        // The count widget keeps at most nine digits: "12345678901" (11 digits) becomes
        // "123456789". Nine digits always fit in an int, whose largest value has ten digits.
        count.setText("12345678901");
        assertEquals("123456789", count.getText().toString());
    }

    @Test
    public void job20_oftenBoughtIsMarkedAndUnmarkedOnTheBackend() {
        Activity main = home();
        GoodDetailActivity detail = detailOf(main, "大白菜");
        // relations is the backend's live table, so the waits below see rows being added and
        // removed.
        JSONArray relations = ShopTestApp.backend.table("userProductRelations");
        int before = relations.size();
        tap(detail.findViewById(R.id.tv_oftenbuy));
        waitFor("marked", () -> relations.size() == before + 1);
        // The new relation is appended after the existing rows, so it sits at index `before`.
        assertEquals(101L, relations.getJSONObject(before).getLongValue("productId"));
        waitFor("shown as often bought", () -> ((TextView) detail.findViewById(R.id.tv_oftenbuy)).getCurrentTextColor()
                == detail.getResources().getColor(R.color.oftenbuy_chosedcolor));
        // Without this pause the second tap would land inside the click guard and be ignored, and
        // the relation would stay.
        sleepPast(detail.findViewById(R.id.tv_oftenbuy));
        tap(detail.findViewById(R.id.tv_oftenbuy));
        waitFor("unmarked", () -> relations.size() == before);
    }

    @Test
    public void job21_theMerchantPageShowsTheShopAndItsGoods() {
        Activity main = home();
        GoodDetailActivity detail = detail(main, "114");
        tap(detail.findViewById(R.id.ll_tab6));
        Activity shop = next();
        assertTrue(shop instanceof MerchantActivity);
        assertTrue(shows(shop, "冷鲜肉类禽蛋"));
        assertEquals(Arrays.asList("猪五花肉", "猪里脊", "鲜鸡蛋"), listed(shop, R.id.mRecy));
    }

    @Test
    public void job22_theCartIsRepricedFromTheCatalogueAndItsItemsChangeOrGo() {
        Activity main = home();
        GoodDetailActivity detail = detailOf(main, "大白菜");
        click(detail.findViewById(R.id.shop_add_widget_add_layout));
        // The detail screen is finished so that the main screen is in front again for the cart
        // tab.
        detail.finish();
        // the stored price is stale: the cart tab asks the catalogue again
        CartResponse stored = new CartResponse();
        stored.setData(cart(main));
        stored.getData().get(0).setPlatformPrice(9.9);
        AppStorage.saveCart(main, stored);

        tap(main, "购物车");
        TextView total = main.findViewById(R.id.tv_all_price);
        waitFor("repriced", () -> "1.5".equals(total.getText().toString()));
        tap(main.findViewById(R.id.add_widget_addbutton));
        // One more unit gives 2 × 1.5 = 3, and the stored amount rises to 2.
        waitFor("two in the cart", () -> cart(main).get(0).getAmount() == 2);
        assertEquals("3", total.getText().toString());

        // Unchecking the only item drops the total to "0". The second click checks it again before
        // the delete.
        click(main.findViewById(R.id.cb_goods));
        waitFor("unchecked goods are not counted", () -> "0".equals(total.getText().toString()));
        click(main.findViewById(R.id.cb_goods));
        tap(main, "编辑");
        // The first "删除" is the edit mode's delete; the second confirms it. tap() takes the last
        // match, which is the confirming one.
        tap(main, "删除");
        tap(main, "删除");
        waitFor("deleted", () -> cart(main).isEmpty());
    }

    @Test
    public void job23_anOrderWithANoteAndACouponIsStoredSplitPerMerchant() {
        Activity main = home();
        GoodDetailActivity detail = detailOf(main, "大白菜");
        click(detail.findViewById(R.id.shop_add_widget_add_layout));
        ((TextView) detail.findViewById(R.id.shop_add_widget_count)).setText("30");
        detail.finish();
        detail = detail(main, "114");
        click(detail.findViewById(R.id.shop_add_widget_add_layout));
        detail.finish();

        tap(main, "购物车");
        tap(main, "结算");
        Activity submit = next();
        assertTrue(submit instanceof SubmitOrderActivity);
        assertEquals("61.00", ((TextView) submit.findViewById(R.id.tv_all_price)).getText().toString());
        ((TextView) submit.findViewById(R.id.et_note)).setText("放门口");
        tap(submit.findViewById(R.id.ll_item));
        Activity list = next();
        assertTrue(list instanceof GoodListActivity);
        assertEquals(Arrays.asList("大白菜", "猪五花肉"), listed(list, R.id.mRecy));

        tap(submit.findViewById(R.id.ll_coupon));
        // The coupon screen was started for a result. The test builds it from the captured intent
        // and later passes its result back to the submit screen with receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(submit).getNextStartedActivityForResult();
        Activity select = org.robolectric.Robolectric.buildActivity(SelectCouponActivity.class, request.intent).setup().get();
        settle();
        tap(select, "全场满50减5");
        assertTrue(select.isFinishing());
        shadowOf(submit).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // 61 meets the coupon's minimum of 50, so 5 comes off: 61 − 5 = 56.00.
        assertEquals("56.00", ((TextView) submit.findViewById(R.id.tv_pay_now)).getText().toString());

        tap(submit.findViewById(R.id.ll_submit_order));
        tap(submit, "确定");
        JSONArray orders = ShopTestApp.backend.table("orders");
        // Polls until the newest order carries this note, so an older last row does not pass.
        waitFor("order stored", () -> "放门口".equals(orders.getJSONObject(orders.size() - 1).getString("note")));
        JSONObject order = orders.getJSONObject(orders.size() - 1);
        assertEquals(1L, order.getLongValue("userId"));
        assertEquals("放门口", order.getString("note"));
        assertEquals(61.0, order.getDoubleValue("totalAmount"), 0.001);
        assertEquals(56.0, order.getDoubleValue("payAmount"), 0.001);
        JSONArray items = order.getJSONArray("omsOrderItemList");
        // The stored order holds one item list per merchant, in the order the cart grouped them.
        assertEquals(Arrays.asList("绿源蔬菜", "鲜肉坊"), Arrays.asList(items.getJSONObject(0).getString("merchantName"),
                items.getJSONObject(1).getString("merchantName")));
        assertTrue(submit.isFinishing());
        assertTrue("the ordered goods leave the cart", cart(main).isEmpty());
    }
}
