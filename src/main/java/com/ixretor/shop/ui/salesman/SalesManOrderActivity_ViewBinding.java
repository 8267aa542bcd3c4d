package com.ixretor.shop.ui.salesman;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SalesManOrderActivity_ViewBinding implements Unbinder {
    private SalesManOrderActivity target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View imgChosedView;

    public SalesManOrderActivity_ViewBinding(final SalesManOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view has another type.
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.img_chosed, "method 'onViewClicked'");
        imgChosedView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SalesManOrderActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMagicIndicator = null;
        target.view_pager = null;

        // Removing the listener drops the listener's reference to the activity.
        imgChosedView.setOnClickListener(null);
        imgChosedView = null;
    }
}
