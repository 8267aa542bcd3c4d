package com.ixretor.shop.ui.example;

import static com.ixretor.shop.AppDriver.click;
import static com.ixretor.shop.AppDriver.visibleTexts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixretor.shop.AppDriver;
import com.ixretor.shop.ShopTestApp;
import com.ixretor.shop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class ScratchCheck {
    static void p(String s) { System.out.println("SCRATCH " + s); }

    static FragmentActivity host(Fragment f, Bundle args) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        f.setArguments(args);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        AppDriver.settle();
        return a;
    }

    @Test
    public void oldStockFlows() {
        AppDriver.start("13800000009", "123456");
        Bundle args = new Bundle();
        args.putInt("position", 0);
        FragmentActivity a = host(new com.ixretor.shop.ui.main.store.StockoutListOldFragment(), args);
        p("outlist " + visibleTexts(a.getWindow().getDecorView()));
        FragmentActivity b = host(new com.ixretor.shop.ui.main.store.StockinOldFragment(), new Bundle());
        p("inlist " + visibleTexts(b.getWindow().getDecorView()));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.ixretor.shop.ui.store.StockinOldDetailActivity.class).putExtra("merchantId", "1");
        Activity d = Robolectric.buildActivity(com.ixretor.shop.ui.store.StockinOldDetailActivity.class, i).setup().get();
        AppDriver.settle();
        p("indetail " + visibleTexts(d.getWindow().getDecorView()));
        click(d.findViewById(R.id.cb_item_select_all));
        click(d.findViewById(R.id.tv_one_stockin));
        p("afterclick " + visibleTexts(d.getWindow().getDecorView()) + " " + d.findViewById(R.id.tv_one_stockin).hasOnClickListeners());
        click(AppDriver.viewWithText(d.getWindow().getDecorView(), "确定"));
        p("stockins " + ShopTestApp.backend.table("stockins").size() + " finishing " + d.isFinishing());
        Intent o = new Intent(RuntimeEnvironment.getApplication(), com.ixretor.shop.ui.store.StockoutDetailActivity.class).putExtra("orderId", "1800").putExtra("isEnd", "false");
        Activity e = Robolectric.buildActivity(com.ixretor.shop.ui.store.StockoutDetailActivity.class, o).setup().get();
        AppDriver.settle();
        p("outdetail " + visibleTexts(e.getWindow().getDecorView()));
        click(e.findViewById(R.id.tv_one_stockout));
        click(AppDriver.viewWithText(e.getWindow().getDecorView(), "确定"));
        p("stockout " + ShopTestApp.backend.byId("stockouts", 1800).getString("status") + " order " + ShopTestApp.backend.byId("orders", 1807).getString("status") + " finishing " + e.isFinishing());
    }

    @Test
    public void demoScreens() {
        AppDriver.start("13800000000", "123456");
        for (Class c : new Class[]{CouponsActivity.class, com.ixretor.shop.ui.splash.GuideActivity.class, com.ixretor.shop.ui.user.PrivacyActivity.class, com.ixretor.shop.ui.user.PayOrderActivity.class}) {
            try {
                Activity x = AppDriver.launch(c);
                p(c.getSimpleName() + " " + visibleTexts(x.getWindow().getDecorView()));
            } catch (Throwable t) { p(c.getSimpleName() + " FAIL " + t); t.printStackTrace(); }
        }
        for (Fragment f : new Fragment[]{new FloorPagerFragment(), new LeftDelFragment(), new StickyFragment()}) {
            try {
                FragmentActivity x = host(f, new Bundle());
                p(f.getClass().getSimpleName() + " " + visibleTexts(x.getWindow().getDecorView()));
            } catch (Throwable t) { p(f.getClass().getSimpleName() + " FAIL " + t); t.printStackTrace(); }
        }
    }
}
