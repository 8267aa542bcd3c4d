/*
 * Binds sixteen views of a BuserMineFragment's layout into that fragment's fields, and clears them
 * again. The constructor looks up each id in the given root view and casts it to the field's type.
 * A missing view or a view of the wrong type raises an exception whose message names the field.
 * unbind may run once after construction; it drops the fragment reference and nulls every field it
 * set.
 */
package com.ixretor.shop.ui.main.buser;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

public class BuserMineFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind runs; null afterwards is the marker that the bindings
     * have been cleared.
     */
    private BuserMineFragment target;

    /**
     * source must be the inflated root that contains every id below; the quoted string is only the
     * field description used in the lookup's error message.
     */
    public BuserMineFragment_ViewBinding(BuserMineFragment target, View source) {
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
        target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BuserMineFragment target = this.target;
        // A second call finds target already null and throws, so the fields are never cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The fragment is read into a local first, so the field can be cleared before the views
        // are nulled through that local.
        this.target = null;

        // Nulling each view field lets the fragment instance outlive its view hierarchy without
        // holding on to these views.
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
        target.ll_buy = null;
    }
}
