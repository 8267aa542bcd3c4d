/*
 * Fills HomeFragment's four view fields from the inflated layout and clears them again. The
 * constructor looks up each view by id and expected type, and unbind nulls every field and may run
 * only once.
 */
package com.ixretor.shop.ui.main.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // If a view is missing or has the wrong type, the lookup fails and its message names the
        // field.
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.bannerNormal = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'bannerNormal'", BGABanner.class);
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
        target.rl_search_home = Utils.findRequiredViewAsType(source, R.id.rl_search_home, "field 'rl_search_home'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // target is set to null below, so a second unbind reaches this check and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.smart_refresh = null;
        target.bannerNormal = null;
        target.mRecy = null;
        target.rl_search_home = null;
    }
}
