package com.ixretor.shop.ui.example;

import static com.ixretor.shop.AppDriver.click;
import static com.ixretor.shop.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretor.shop.AppDriver;
import com.ixretor.shop.R;
import com.ixretor.shop.ShopTestApp;
import com.ixretor.shop.api.ApiConfig;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.login.TestActivity;
import com.ixretor.shop.ui.splash.SplashActivity;
import com.ixretor.shop.ui.user.UserEvaluateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The screens no role reaches (jobs.md 83 and 86), started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class UnreachedScreensTest {

    @Test
    public void job83_evaluationListComesFromTheBackendPageByPage() {
        AppDriver.start("13800000000", "123456");
        UserEvaluateActivity evaluations = AppDriver.launch(UserEvaluateActivity.class);
        RecyclerView list = evaluations.findViewById(R.id.mRecy);
        // the header row, then the first page of 30 evaluations of type 1
        assertEquals(31, list.getAdapter().getItemCount());

        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) evaluations.findViewById(R.id.smart_refresh)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppDriver.settle();
        assertEquals(33, list.getAdapter().getItemCount());
    }

    /** Opens the settings from the small customer's "mine" tab. */
    static Activity settings() {
        Activity main = AppDriver.start("13800000000", "123456");
        android.view.View tab = AppDriver.viewWithText(main.getWindow().getDecorView(), "我的");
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
        for (int i = 0; i < times; i++) {
            settings.findViewById(R.id.iv_logo).performClick();
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void job86_sevenLogoTapsOpenTheSwitchAndTheSavedUrlIsUsed() {
        Activity settings = settings();
        assertNull(tapLogo(settings, 6));
        assertEquals(TestActivity.class.getName(), tapLogo(settings, 1).getComponent().getClassName());

        TestActivity test = AppDriver.launch(TestActivity.class);
        ((TextView) test.findViewById(R.id.b_ip)).setText("127.0.0.1");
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(tapLogo(settings, 1));

        String backend = ShopTestApp.backend.baseUrl();
        TestActivity test = AppDriver.launch(TestActivity.class);
        ((TextView) test.findViewById(R.id.b_ip)).setText("");
        click(test.findViewById(R.id.b_ip));
        assertEquals("ip不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(backend, AppStorage.getBaseUrl(test));
        assertEquals(backend, ApiConfig.baseUrl);
        assertTrue(!test.isFinishing());
    }
}
