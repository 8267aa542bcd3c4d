/*
 * Connects StockoutListOldFragment's two view fields to their views by id in the constructor,
 * failing if either is missing or of another type, and clears them again in unbind.
 */
package com.ixretor.shop.ui.main.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StockoutListOldFragment_ViewBinding implements Unbinder {
    private StockoutListOldFragment target;

    public StockoutListOldFragment_ViewBinding(StockoutListOldFragment target, View source) {
        this.target = target;

        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StockoutListOldFragment target = this.target;
        if (target == null) {
            // A second unbind throws, because the first one cleared the target reference.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.smart_refresh = null;
        target.mRecy = null;
    }
}
