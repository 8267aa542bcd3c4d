package com.ixretor.shop.ui.main.home;

import android.app.Activity;
import com.ixretor.shop.ShopTestApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class ShopProbeTest {
    @Test
    public void probe() {
        Activity main = ShoppingJobsTest.home();
        System.out.println("DBG tapping");
        ShoppingJobsTest.tap(main, "肉禽蛋");
        ClassifyFragment classify = ShoppingJobsTest.fragment(main, ClassifyFragment.class);
        System.out.println("PROBE14 " + classify + " " + classify.firstCategoryId + " " + ShoppingJobsTest.names(classify.leftAdapter.getData()));
    }
}
