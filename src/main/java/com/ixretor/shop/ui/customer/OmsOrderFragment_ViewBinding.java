/*
 * Butterknife binding for OmsOrderFragment: the constructor looks up rv_goods and smart_refresh in
 * the given root view and assigns them to the fragment's fields, and unbind clears them.
 */
package com.ixretor.shop.ui.customer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OmsOrderFragment_ViewBinding implements Unbinder {
    private OmsOrderFragment target;

    public OmsOrderFragment_ViewBinding(OmsOrderFragment target, View source) {
        this.target = target;

        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    /**
     * A second call throws, because target is set to null on the first call.
     */
    @Override
    public void unbind() {
        OmsOrderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvGoods = null;
        target.smartRefresh = null;

    }
}
