/*
 * Checks that resource ids written in app code as literal decimal numbers still resolve to the
 * intended resources. One layout is inflated by its number, and the entry names behind layout,
 * drawable and colour numbers are compared with the expected names. A renumbering of resources
 * therefore fails here rather than on a screen that reads the wrong resource.
 */
package com.ixretor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The code writes some resource ids as decimal numbers: they must still name those resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedResourcesTest {

    @Test
    public void numericIdsResolveToTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        // AddWidget inflates 2131427738, NavItemLayout 2131427573
        View view = LayoutInflater.from(context).inflate(2131427738, new FrameLayout(context), false);
        // Inflation throws on an unknown layout id. Passing false keeps the view unattached, and
        // the throwaway FrameLayout only supplies its layout params.
        assertTrue(view != null);
        // getResourceEntryName returns the bare name without type or package, so a number that now
        // points at a different resource fails this equality.
        assertEquals("layout_add_widget", context.getResources().getResourceEntryName(2131427738));
        assertEquals("layout_nav_item", context.getResources().getResourceEntryName(2131427573));
        // drawables keep the values of R$drawable
        assertEquals("bg_red_5", context.getResources().getResourceEntryName(2131165345));
        assertEquals("guide1", context.getResources().getResourceEntryName(2131165446));
        // colours read by number
        assertEquals("list_divider", context.getResources().getResourceEntryName(2131034337));
    }
}
