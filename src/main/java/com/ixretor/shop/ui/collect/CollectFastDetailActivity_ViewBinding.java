/*
 * Binds the activity's annotated views by id from the given source view, and clears them again on
 * unbind. The three merchant text views have no binding here; they are taken from the inflated
 * header instead.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollectFastDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind, and null afterwards.
     */
    private CollectFastDetailActivity target;

    public CollectFastDetailActivity_ViewBinding(CollectFastDetailActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, so a layout mismatch shows up as soon as the binding is created.
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecy'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
        target.ll_one_driver = Utils.findRequiredViewAsType(source, R.id.ll_one_driver, "field 'll_one_driver'", LinearLayout.class);
        target.tv_one_allcar = Utils.findRequiredViewAsType(source, R.id.tv_one_allcar, "field 'tv_one_allcar'", TextView.class);
        target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_back_half, "field 'img_chosed'", ImageView.class);
        target.cbItemSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_item_select_all, "field 'cbItemSelectAll'", CheckBox.class);
        target.tv_selecded = Utils.findRequiredViewAsType(source, R.id.tv_selecded, "field 'tv_selecded'", TextView.class);
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    }

    @Override
    public void unbind() {
        CollectFastDetailActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views after unbind.
        target.mRecy = null;
        target.tv_title = null;
        target.ll_one_driver = null;
        target.tv_one_allcar = null;
        target.img_chosed = null;
        target.cbItemSelectAll = null;
        target.tv_selecded = null;
        target.smart_refresh = null;
        target.tv_right = null;
    }
}
