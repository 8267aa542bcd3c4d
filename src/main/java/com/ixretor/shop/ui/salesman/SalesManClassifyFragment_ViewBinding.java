package com.ixretor.shop.ui.salesman;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

/**
 * Binds the four fragment fields to views in source. A missing id or a wrong view type throws
 * while binding.
 */
public class SalesManClassifyFragment_ViewBinding implements Unbinder {
    private SalesManClassifyFragment target;

    public SalesManClassifyFragment_ViewBinding(SalesManClassifyFragment target, View source) {
        this.target = target;

        target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", RecyclerView.class);
        target.rv_top = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rv_top'", RecyclerView.class);
        target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
        target.select_sales_man_name = Utils.findRequiredViewAsType(source, R.id.select_sales_man_name, "field 'select_sales_man_name'", TextView.class);
    }

    @Override
    public void unbind() {
        SalesManClassifyFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the fragment holds no views after unbind.
        target.rv_left = null;
        target.rv_top = null;
        target.rl_search = null;
        target.select_sales_man_name = null;
    }
}
