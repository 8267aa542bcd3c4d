package com.ixretor.shop.ui.main.home;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.ixretor.shop.R;
import com.ixretor.shop.ShopTestApp;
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
        ShoppingJobsTest.tap(main, "分类");
        ShoppingJobsTest.frame();
        RecyclerView rv = main.findViewById(R.id.rv_right_top);
        View p = rv;
        while (p != null) { System.out.println("DBG " + p + " vis=" + p.getVisibility() + " w=" + p.getWidth() + " h=" + p.getHeight()); p = p.getParent() instanceof View ? (View) p.getParent() : null; }
        System.out.println("DBG count=" + rv.getAdapter().getItemCount() + " children=" + rv.getChildCount() + " lm=" + rv.getLayoutManager());
    }
}
