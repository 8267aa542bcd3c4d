package com.ixretor.shop.ui.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

/**
 * Binds sixteen views of the submit-order screen to fields on target. Each id must be in source
 * with a matching type, or binding throws.
 */
public class SalesManSubmitOrderActivity_ViewBinding implements Unbinder {
    private SalesManSubmitOrderActivity target;

    public SalesManSubmitOrderActivity_ViewBinding(SalesManSubmitOrderActivity target, View source) {
        this.target = target;

        target.rv_good = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rv_good'", RecyclerView.class);
        target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
        // et_note is typed as TextView here, so the field in the activity must accept a TextView.
        target.et_note = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
        target.tv_pay_now = Utils.findRequiredViewAsType(source, R.id.tv_pay_now, "field 'tv_pay_now'", TextView.class);
        target.ll_submit_order = Utils.findRequiredViewAsType(source, R.id.ll_submit_order, "field 'll_submit_order'", LinearLayout.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
        target.tv_user_addr = Utils.findRequiredViewAsType(source, R.id.tv_user_addr, "field 'tv_user_addr'", TextView.class);
        target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
        target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
        target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
        target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
        target.tv_give_all_price = Utils.findRequiredViewAsType(source, R.id.tv_give_all_price, "field 'tv_give_all_price'", TextView.class);
        target.gong_price = Utils.findRequiredViewAsType(source, R.id.gong_price, "field 'gong_price'", TextView.class);
    }

    @Override
    public void unbind() {
        SalesManSubmitOrderActivity target = this.target;
        // Calling unbind again throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set to null so the activity keeps no views after unbind; a field
        // added to the constructor needs a matching line here.
        target.rv_good = null;
        target.img_chosed = null;
        target.et_note = null;
        target.tv_type = null;
        target.tv_all_price = null;
        target.tv_pay_now = null;
        target.ll_submit_order = null;
        target.tv_user_name = null;
        target.tv_user_phone = null;
        target.tv_user_addr = null;
        target.ll_item = null;
        target.ll_coupon = null;
        target.tv_note = null;
        target.tv_coupon = null;
        target.tv_give_all_price = null;
        target.gong_price = null;
    }
}
