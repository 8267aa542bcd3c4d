/*
 * ButterKnife binding for WaybillListPreFragment. The constructor finds the refresh layout and the
 * list in source and assigns them, throwing if either id is absent or has another type; unbind
 * nulls both fields. Calling unbind twice throws IllegalStateException, because target is cleared
 * on the first call.
 */
package com.ixretor.shop.ui.driver;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WaybillListPreFragment_ViewBinding implements Unbinder {
    private WaybillListPreFragment target;

    public WaybillListPreFragment_ViewBinding(WaybillListPreFragment target, View source) {
        this.target = target;

        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WaybillListPreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart_refresh = null;
        target.mRecy = null;
    }
}
