/*
 * ButterKnife binding for CollectDetailActivity: the constructor copies each annotated view from
 * the inflated layout into the activity's fields, and unbind sets those fields back to null.
 */
package com.ixretor.shop.ui.collect;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

public class CollectDetailActivity_ViewBinding implements Unbinder {
    private CollectDetailActivity target;

    public CollectDetailActivity_ViewBinding(CollectDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or
        // the view has another type, so each of these ids must exist in the activity's layout.
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_one_driver = Utils.findRequiredViewAsType(source, R.id.ll_one_driver, "field 'll_one_driver'", LinearLayout.class);
        target.tv_one_allcar = Utils.findRequiredViewAsType(source, R.id.tv_one_allcar, "field 'tv_one_allcar'", TextView.class);
        target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
        target.cbItemSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_item_select_all, "field 'cbItemSelectAll'", CheckBox.class);
        target.tv_selecded = Utils.findRequiredViewAsType(source, R.id.tv_selecded, "field 'tv_selecded'", TextView.class);
    }

    @Override
    public void unbind() {
        CollectDetailActivity target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, async callbacks see null views, which is what doAction's null check on
        // cbItemSelectAll guards against.
        target.mRecy = null;
        target.tv_title = null;
        target.ll_one_driver = null;
        target.tv_one_allcar = null;
        target.img_chosed = null;
        target.cbItemSelectAll = null;
        target.tv_selecded = null;
    }
}
