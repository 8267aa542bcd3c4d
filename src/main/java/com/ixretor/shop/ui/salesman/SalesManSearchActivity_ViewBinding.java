/*
 * Looks up the five views that SalesManSearchActivity uses by their resource ids in a given root
 * view and stores them in that activity's fields, then nulls those fields again when unbound.
 */
package com.ixretor.shop.ui.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SalesManSearchActivity_ViewBinding implements Unbinder {
    private SalesManSearchActivity target;

    /**
     * Each lookup uses Butterknife's findRequiredViewAsType, which throws if the id is absent from
     * source or the view is not of the requested class, so the layout must contain all five ids.
     */
    public SalesManSearchActivity_ViewBinding(SalesManSearchActivity target, View source) {
        this.target = target;

        target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
        target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditTextWithDel.class);
    }

    @Override
    public void unbind() {
        SalesManSearchActivity target = this.target;
        // A second unbind call fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_chosed = null;
        target.rv_goods = null;
        target.smart_refresh = null;
        target.tv_search = null;
        target.et_search = null;
    }
}
