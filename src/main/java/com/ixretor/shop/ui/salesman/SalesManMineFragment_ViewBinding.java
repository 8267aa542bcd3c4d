/*
 * Connects a SalesManMineFragment to the views of its inflated layout and later releases them. The
 * constructor looks up eighteen views in the source view by id, casts each to its declared widget
 * type and writes it into the matching fragment field. unbind sets those same fields back to null.
 * The constructor must run before the fragment touches any of these fields, and unbind may be
 * called only once per binding.
 */
package com.ixretor.shop.ui.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

public class SalesManMineFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private SalesManMineFragment target;

    /**
     * Every lookup is required. If an id is absent from source, or the view has another type, the
     * lookup fails with an error that names the field from its description string. The layout and
     * the fragment's fields must therefore agree.
     */
    public SalesManMineFragment_ViewBinding(SalesManMineFragment target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_me_notice_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_me_notice_tab1, "field 'tv_me_notice_tab1'", TextView.class);
        target.tv_me_notice_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_me_notice_tab2, "field 'tv_me_notice_tab2'", TextView.class);
        target.tv_me_notice_tab3 = Utils.findRequiredViewAsType(source, R.id.tv_me_notice_tab3, "field 'tv_me_notice_tab3'", TextView.class);
        target.rl_mine_tab1 = Utils.findRequiredViewAsType(source, R.id.rl_mine_tab1, "field 'rl_mine_tab1'", RelativeLayout.class);
        target.rl_mine_tab2 = Utils.findRequiredViewAsType(source, R.id.rl_mine_tab2, "field 'rl_mine_tab2'", RelativeLayout.class);
        target.rl_mine_tab3 = Utils.findRequiredViewAsType(source, R.id.rl_mine_tab3, "field 'rl_mine_tab3'", RelativeLayout.class);
        target.ll_mine_all = Utils.findRequiredViewAsType(source, R.id.ll_mine_all, "field 'll_mine_all'", LinearLayout.class);
        target.ll_about = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'll_about'", LinearLayout.class);
        target.ll_customer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'll_customer'", LinearLayout.class);
        target.ll_feedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'll_feedback'", LinearLayout.class);
        target.ll_setting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
        target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
        target.ll_big_custom = Utils.findRequiredViewAsType(source, R.id.ll_big_custom, "field 'll_big_custom'", LinearLayout.class);
        target.ll_sign_in = Utils.findRequiredViewAsType(source, R.id.ll_sign_in, "field 'll_sign_in'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are released,
        // so a repeated call finds null and throws instead of silently doing nothing.
        SalesManMineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the old view tree, so views from a
        // destroyed layout are not kept alive through the fragment.
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_address = null;
        target.iv_img = null;
        target.tv_me_notice_tab1 = null;
        target.tv_me_notice_tab2 = null;
        target.tv_me_notice_tab3 = null;
        target.rl_mine_tab1 = null;
        target.rl_mine_tab2 = null;
        target.rl_mine_tab3 = null;
        target.ll_mine_all = null;
        target.ll_about = null;
        target.ll_customer = null;
        target.ll_feedback = null;
        target.ll_setting = null;
        target.ll_coupon = null;
        target.ll_big_custom = null;
        target.ll_sign_in = null;
    }
}
