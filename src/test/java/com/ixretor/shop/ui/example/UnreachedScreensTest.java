/*
 * Starts screens that no role's navigation opens, either through AppDriver.launch or by hosting a
 * fragment in a bare FragmentActivity, and checks what they load from and write to
 * ShopTestApp.backend. The settings helper signs in, opens settings from the 我的 tab and idles the
 * main looper before returning. tapLogo taps the logo and reports the next started activity, and
 * together they test the seven-tap switch to TestActivity and its time limit. confirm taps a
 * screen's action button and then the dialog's 确定 text.
 */
package com.ixretor.shop.ui.example;

import static com.ixretor.shop.AppDriver.click;
import static com.ixretor.shop.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretor.shop.AppDriver;
import com.ixretor.shop.R;
import com.ixretor.shop.ShopTestApp;
import com.ixretor.shop.api.ApiConfig;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.login.TestActivity;
import com.ixretor.shop.ui.main.store.StockinOldFragment;
import com.ixretor.shop.ui.main.store.StockoutListOldFragment;
import com.ixretor.shop.ui.splash.SplashActivity;
import com.ixretor.shop.ui.user.UserEvaluateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The screens no role reaches (jobs.md 83–86), started with what their callers give them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class UnreachedScreensTest {

    @Test
    public void job83_evaluationListComesFromTheBackendPageByPage() {
        // The session comes first so the launched screen has a signed-in user.
        AppDriver.start("13800000000", "123456");
        UserEvaluateActivity evaluations = AppDriver.launch(UserEvaluateActivity.class);
        RecyclerView list = evaluations.findViewById(R.id.mRecy);
        // the header row, then the first page of 30 evaluations of type 1
        assertEquals(31, list.getAdapter().getItemCount());

        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) evaluations.findViewById(R.id.smart_refresh)).autoLoadMore();
        // autoLoadMore needs main-looper time to pass before the next page is requested. After
        // settle the count goes from 31 to 33, so the second page holds 2 evaluations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppDriver.settle();
        assertEquals(33, list.getAdapter().getItemCount());
    }

    /** Opens the settings from the small customer's "mine" tab. */
    static Activity settings() {
        Activity main = AppDriver.start("13800000000", "123456");
        android.view.View tab = AppDriver.viewWithText(main.getWindow().getDecorView(), "我的");
        // The 我的 text is not clickable itself, so the loop climbs to the first ancestor that has a
        // click listener.
        while (!tab.hasOnClickListeners()) {
            tab = (android.view.View) tab.getParent();
        }
        click(tab);
        click(main.findViewById(R.id.ll_setting));
        // a device has been up for a while before anyone taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return next();
    }

    static Intent tapLogo(Activity settings, int times) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call sees
        // only starts since the previous one, and null means nothing was started.
        for (int i = 0; i < times; i++) {
            settings.findViewById(R.id.iv_logo).performClick();
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void job86_sevenLogoTapsOpenTheSwitchAndTheSavedUrlIsUsed() {
        Activity settings = settings();
        // Six taps start nothing and the seventh, soon after, starts TestActivity, so the tap
        // count carries across calls.
        assertNull(tapLogo(settings, 6));
        assertEquals(TestActivity.class.getName(), tapLogo(settings, 1).getComponent().getClassName());

        TestActivity test = AppDriver.launch(TestActivity.class);
        ((TextView) test.findViewById(R.id.et_ip)).setText("127.0.0.1");
        // Saving an address builds the base URL from it with a fixed port and path, stores it in
        // both AppStorage and ApiConfig.baseUrl, and restarts the app from SplashActivity.
        click(test.findViewById(R.id.b_ip));
        assertEquals("http://127.0.0.1:8010/portal", AppStorage.getBaseUrl(test));
        assertEquals("http://127.0.0.1:8010/portal", ApiConfig.baseUrl);
        // the app restarts from its launcher
        assertEquals(SplashActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoTapsSpreadOverMoreThanTwoSecondsDoNotCount_andAnEmptyIpIsRefused() {
        Activity settings = settings();
        assertNull(tapLogo(settings, 6));
        // After a three-second gap, the seventh tap starts nothing, so taps spread that far apart
        // do not add up to the switch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(tapLogo(settings, 1));

        // The backend URL is captured first so the test can show that an empty address leaves both
        // stored values and the open screen unchanged.
        String backend = ShopTestApp.backend.baseUrl();
        TestActivity test = AppDriver.launch(TestActivity.class);
        ((TextView) test.findViewById(R.id.et_ip)).setText("");
        click(test.findViewById(R.id.b_ip));
        assertEquals("ip不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(backend, AppStorage.getBaseUrl(test));
        assertEquals(backend, ApiConfig.baseUrl);
        assertTrue(!test.isFinishing());
    }

    /** Shows a fragment that nothing in the app creates, with the arguments it reads. */
    static FragmentActivity host(Fragment fragment, Bundle args) {
        // setup() takes the bare activity through its lifecycle. The arguments are set before the
        // fragment is added, commitNow attaches it synchronously, and settle lets its first load
        // finish before views are read.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AppDriver.settle();
        return host;
    }

    static void confirm(Activity activity, int button) {
        click(activity.findViewById(button));
        // The dialog's button is found by its 确定 text in the activity's window.
        click(AppDriver.viewWithText(activity.getWindow().getDecorView(), "确定"));
    }

    @Test
    public void oldStockFlows_takeInAMerchantsGoodsAndGiveOutAWaitingOrder() {
        AppDriver.start("13800000009", "123456");
        int stockins = ShopTestApp.backend.table("stockins").size();
        FragmentActivity in = host(new StockinOldFragment(), new Bundle());
        RecyclerView merchants = in.findViewById(R.id.rv_list);
        // a merchant with delivered goods the warehouse has not taken in, then its goods
        String merchant = AppDriver.visibleTexts(merchants.getChildAt(0)).get(0);
        click(merchants.getChildAt(0));
        Activity detail = next();
        assertTrue(AppDriver.visibleTexts(detail.getWindow().getDecorView()).contains(merchant));
        click(detail.findViewById(R.id.cb_item_select_all));
        confirm(detail, R.id.tv_one_stockin);
        assertTrue(ShopTestApp.backend.table("stockins").size() > stockins);
        assertTrue(detail.isFinishing());

        Bundle tab = new Bundle();
        // StockoutListOldFragment reads a "position" argument, so tab 0 is given.
        tab.putInt("position", 0);
        FragmentActivity out = host(new StockoutListOldFragment(), tab);
        RecyclerView orders = out.findViewById(R.id.mRecy);
        click(orders.getChildAt(0));
        Activity order = next();
        assertTrue(AppDriver.visibleTexts(order.getWindow().getDecorView()).contains("DD202600001807"));
        confirm(order, R.id.tv_one_stockout);
        // Stock-out sets stockout 1800 to 1 and its order 1807 to 20.
        assertEquals(1, ShopTestApp.backend.byId("stockouts", 1800).getIntValue("status"));
        assertEquals(20, ShopTestApp.backend.byId("orders", 1807).getIntValue("status"));
        // the list reloads on the stock-out and no longer holds the order
        AppDriver.settle();
        assertFalse(AppDriver.visibleTexts(orders).toString().contains("DD202600001807"));
    }
}
