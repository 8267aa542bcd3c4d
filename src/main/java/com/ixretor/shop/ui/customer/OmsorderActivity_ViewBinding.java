/*
 * Butterknife binding for OmsorderActivity: the constructor finds seven views in the source root
 * by id and assigns them to the activity's fields through Utils.findRequiredViewAsType, which
 * raises an error when a view is missing or has the wrong type. unbind sets the same fields back
 * to null.
 */
package com.ixretor.shop.ui.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OmsorderActivity_ViewBinding implements Unbinder {
    private OmsorderActivity target;

    public OmsorderActivity_ViewBinding(OmsorderActivity target, View source) {
        this.target = target;

        // Each description string names the field in the error raised when its view cannot be
        // bound.
        target.imgChosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'imgChosed'", ImageView.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.imgClearEdit = Utils.findRequiredViewAsType(source, R.id.img_clear_edit, "field 'imgClearEdit'", ImageView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);

    }

    /**
     * Clears target first, so a second unbind throws instead of clearing again; after this the
     * activity's view fields are null and must not be used.
     */
    @Override
    public void unbind() {
        OmsorderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgChosed = null;
        target.editSearch = null;
        target.imgClearEdit = null;
        target.tvSearch = null;
        target.llSearch = null;
        target.mMagicIndicator = null;
        target.viewPager = null;


    }
}
