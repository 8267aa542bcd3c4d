/*
 * Connects BuserHomeFragment's refresh layout and RecyclerView fields to views found in the given
 * root, and clears them again on unbind. Each lookup is required, so an id missing from the layout
 * fails during construction.
 */
package com.ixretor.shop.ui.main.buser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BuserHomeFragment_ViewBinding implements Unbinder {
    private BuserHomeFragment target;

    public BuserHomeFragment_ViewBinding(BuserHomeFragment target, View source) {
        this.target = target;

        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BuserHomeFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart_refresh = null;
        target.mRecy = null;
    }
}
