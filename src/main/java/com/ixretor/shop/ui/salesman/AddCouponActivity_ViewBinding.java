/*
 * Binds an AddCouponActivity's input box, two labels, an image and a goods list from its layout,
 * and unbind drops those references exactly once.
 */
package com.ixretor.shop.ui.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.shop.R;

public class AddCouponActivity_ViewBinding implements Unbinder {
  private AddCouponActivity target;

  public AddCouponActivity_ViewBinding(AddCouponActivity target, View view) {
    this.target = target;

    // EditTextWithDel comes from the libbase module. The lookup checks the view is of that class,
    // so the layout must declare that widget, not a plain EditText, under ev_coupon_price.
    target.ev_coupon_price = Utils.findRequiredViewAsType(view, R.id.ev_coupon_price, "field 'ev_coupon_price'", EditTextWithDel.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(view, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.img_chosed = Utils.findRequiredViewAsType(view, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.rv_goods = Utils.findRequiredViewAsType(view, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the fields, so a repeated unbind fails fast at the null check
    // above.
    this.target = null;

    target.ev_coupon_price = null;
    target.tv_user_phone = null;
    target.tv_save = null;
    target.img_chosed = null;
    target.rv_goods = null;
  }
}
