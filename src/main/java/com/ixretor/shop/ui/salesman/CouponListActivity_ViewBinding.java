/*
 * ButterKnife binding for CouponListActivity: the constructor looks up four required views by id
 * and assigns them to the activity's fields, and unbind sets those fields back to null.
 */
package com.ixretor.shop.ui.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CouponListActivity_ViewBinding implements Unbinder {
    private CouponListActivity target;

    public CouponListActivity_ViewBinding(CouponListActivity target, View source) {
        this.target = target;

        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
        target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    }

    @Override
    public void unbind() {
        CouponListActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        // Dropping the reference first means a later unbind fails instead of nulling the fields
        // twice.
        this.target = null;

        target.smart_refresh = null;
        target.mRecy = null;
        target.img_chosed = null;
        target.tv_right = null;
    }
}
