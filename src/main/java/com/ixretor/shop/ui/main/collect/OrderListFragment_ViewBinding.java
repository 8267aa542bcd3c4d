/*
 * Binds the refresh layout and RecyclerView of an OrderListFragment into its fields and nulls them
 * on unbind. A second unbind throws because the target reference is cleared on the first call.
 */
package com.ixretor.shop.ui.main.collect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
    private OrderListFragment target;

    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;

        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        // Looks up the list by the same raw numeric id as the @BindView; a missing or mistyped
        // view throws here.
        target.mRecy = Utils.findRequiredViewAsType(source, 2131231390, "field 'mRecy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart_refresh = null;
        target.mRecy = null;
    }
}
