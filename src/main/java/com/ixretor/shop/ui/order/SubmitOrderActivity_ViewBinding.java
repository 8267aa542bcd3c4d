/*
 * Binds fifteen views of a SubmitOrderActivity into the activity's fields: one RecyclerView, one
 * ImageView, three LinearLayouts and ten TextViews. unbind sets each of them back to null. No
 * listeners are attached here, so clearing the fields is all unbind has to undo, and a second call
 * throws.
 */
package com.ixretor.shop.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  private SubmitOrderActivity target;

  /**
   * The parameter named view is the layout root searched for every id. Lookups stop at the first
   * failure, so fields bound before it stay set and later ones remain null.
   */
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target, View view) {
    this.target = target;

    target.rv_good = Utils.findRequiredViewAsType(view, R.id.rv_good, "field 'rv_good'", RecyclerView.class);
    target.img_chosed = Utils.findRequiredViewAsType(view, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    // et_note is typed as TextView, so any view under that id passes the check if it is a TextView
    // or a subclass. The field exposes only TextView methods.
    target.et_note = Utils.findRequiredViewAsType(view, R.id.et_note, "field 'et_note'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(view, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.tv_pay_now = Utils.findRequiredViewAsType(view, R.id.tv_pay_now, "field 'tv_pay_now'", TextView.class);
    target.ll_submit_order = Utils.findRequiredViewAsType(view, R.id.ll_submit_order, "field 'll_submit_order'", LinearLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(view, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_user_addr = Utils.findRequiredViewAsType(view, R.id.tv_user_addr, "field 'tv_user_addr'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(view, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.ll_coupon = Utils.findRequiredViewAsType(view, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.tv_note = Utils.findRequiredViewAsType(view, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(view, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.gong_price = Utils.findRequiredViewAsType(view, R.id.gong_price, "field 'gong_price'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls mirror the fifteen bindings above. A field added to the constructor needs a
    // matching line here, or the activity keeps that view after unbind.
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
    target.gong_price = null;
  }
}
