package com.ixretor.shop.ui.main.home;

import android.app.Activity;
import com.ixretor.shop.R;
import com.ixretor.shop.ShopTestApp;
import com.ixretor.shop.ui.good.GoodDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class ShopProbeTest {
    @Test
    public void probe() throws Exception {
        Activity main = ShoppingJobsTest.home();
        GoodDetailActivity detail = ShoppingJobsTest.detail(main, "101");
        java.lang.reflect.Field f = GoodDetailActivity.class.getDeclaredField("isOftenBuy");
        f.setAccessible(true);
        android.view.View v = detail.findViewById(R.id.tv_oftenbuy);
        System.out.println("DBG before " + f.get(detail) + " " + v + " listeners=" + v.hasOnClickListeners() + " table=" + ShopTestApp.backend.table("userProductRelations"));
        org.robolectric.shadows.ShadowLog.stream = System.out;
        ShoppingJobsTest.tap(v);
        for (int i = 0; i < 20; i++) ShoppingJobsTest.frame();
        System.out.println("DBG after " + f.get(detail) + " table=" + ShopTestApp.backend.table("userProductRelations"));
    }
}
