/*
 * Checks the splash screen's paths and the login screen for each seeded account: a first start
 * with the terms dialog, a later start that refreshes the saved token, and login attempts that
 * must stay on the login screen. Each test launches SplashActivity or calls AppDriver.start, then
 * reads what AppStorage saved and which activity follows. The saved token decides where a later
 * start goes, so the tests change or clear it to steer the next launch.
 */
package com.ixretor.shop.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixretor.shop.AppDriver;
import com.ixretor.shop.R;
import com.ixretor.shop.ShopTestApp;
import com.ixretor.shop.model.AddGoodResponse;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.main.MainActivity;
import com.ixretor.shop.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The start (privacy terms, token refresh) and logging in, for every role. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class StartAndLoginTest {

    /**
     * Returns the labels showing in the bottom tab layout in screen order, for comparison with
     * each role's expected list.
     */
    private static List<String> tabs(Activity main) {
        return AppDriver.visibleTexts(main.findViewById(R.id.mTabLayout_3));
    }

    @Test
    public void firstStartAsksForThePrivacyTermsAndAgreeingLeadsToLogin() {
        Activity splash = AppDriver.launch(SplashActivity.class);
        assertNotNull(AppDriver.viewWithText(splash.getWindow().getDecorView(), "用户协议和隐私政策"));
        // Before the user agrees, the splash screen starts nothing, so next() is null.
        assertNull("nothing opens before the user agrees", AppDriver.next());

        AppDriver.click(AppDriver.viewWithText(splash.getWindow().getDecorView(), "同意"));
        // The agreement is saved in AppStorage before the login screen opens.
        assertTrue(AppStorage.isYsAgreed(splash));
        assertTrue(AppDriver.follow(splash) instanceof LoginActivity);
    }

    @Test
    public void aStoredTokenIsRefreshedAndABadOneEndsOnLogin() {
        Activity main = AppDriver.start("13800000000", "123456");
        assertTrue(main instanceof MainActivity);
        // Keeps the current access token to compare with the one saved after the next start.
        String oldToken = AppStorage.getToken(main).getData().getToken();

        // the next start refreshes the stored token and goes straight to the main screen
        Activity again = AppDriver.follow(AppDriver.launch(SplashActivity.class));
        assertTrue(again instanceof MainActivity);
        // A fresh launch with a stored token refreshes it: the saved access token changes and the
        // splash goes straight to MainActivity.
        assertFalse(oldToken.equals(AppStorage.getToken(again).getData().getToken()));

        // a refresh token the server does not know ends on the login screen
        AddGoodResponse stale = AppStorage.getToken(again);
        // Only the refresh token is replaced, and the changed object is saved back so the next
        // launch sends it.
        stale.getData().setRefreshToken("not-a-token");
        AppStorage.saveToken(again, stale);
        assertTrue(AppDriver.follow(AppDriver.launch(SplashActivity.class)) instanceof LoginActivity);
    }

    @Test
    public void eachRoleLogsInToItsOwnTabs() {
        // Each row holds a phone followed by that role's tab labels in order; every role logs in
        // with the seeded password 123456.
        String[][] roles = {
                {"13800000000", "首页", "分类", "购物车", "我的"},
                {"13800000001", "商品", "购物车", "我的"},
                {"13800000003", "运单", "退货", "我的"},
                {"13800000004", "首页", "我的"},
                {"13800000007", "首页", "购物车", "我的"},
                {"13800000008", "揽件", "退货", "我的"},
                {"13800000009", "入库", "出库", "我的"},
        };
        for (String[] role : roles) {
            Activity main = AppDriver.start(role[0], "123456");
            assertTrue(role[0], main instanceof MainActivity);
            // subList(1, role.length) drops the phone, so the second row expects [商品, 购物车, 我的].
            assertEquals(role[0], Arrays.asList(role).subList(1, role.length), tabs(main));
            assertEquals(role[0], AppStorage.getUserInfo(main).getUsername());
            // as after logging out: no stored account, so the next start asks for one
            AppStorage.saveToken(main, null);
            main.finish();
        }
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldKeepsTheLoginScreen() {
        Activity splash = AppDriver.launch(SplashActivity.class);
        AppDriver.click(AppDriver.viewWithText(splash.getWindow().getDecorView(), "同意"));
        Activity login = AppDriver.follow(splash);

        // A wrong password leaves the login screen up with the server's error toast and saves no
        // token.
        assertTrue(AppDriver.logIn(login, "13800000000", "wrong") instanceof LoginActivity);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(AppStorage.getToken(login));

        // with the password empty the login button is off and nothing is sent
        ((TextView) login.findViewById(R.id.edit_pwd)).setText("");
        // The login button is disabled while the password field is empty, so the logIn below sends
        // nothing.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        assertTrue(AppDriver.logIn(login, "13800000000", "") instanceof LoginActivity);
        assertNull(AppStorage.getToken(login));

        // without the terms ticked it says so
        ((TextView) login.findViewById(R.id.edit_account)).setText("13800000000");
        ((TextView) login.findViewById(R.id.edit_pwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(false);
        // With the terms unticked the tap opens no screen and only shows a toast.
        AppDriver.click(login.findViewById(R.id.tv_login));
        assertNull(AppDriver.next());
        assertEquals("请先勾选下方协议后再进行登陆", ShadowToast.getTextOfLatestToast());
    }
}
