/*
 * Fills PayListActivity's ten view fields from the source view: the price and id texts, the back
 * image, the pay button, and a group plus check box for each of ysf, zfb and wx. unbind nulls all
 * of them. Each lookup throws if its id is missing or the view has another type, so the layout
 * must contain every id.
 */
package com.ixretor.shop.ui.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

public class PayListActivity_ViewBinding implements Unbinder {
  private PayListActivity target;

  /**
   * Binding happens in the constructor, before the activity reads any of these fields.
   */
  public PayListActivity_ViewBinding(PayListActivity target, View source) {
    this.target = target;

    target.ev_coupon_price = Utils.findRequiredViewAsType(source, R.id.ev_coupon_price, "field 'ev_coupon_price'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.btn_order_pay = Utils.findRequiredViewAsType(source, R.id.btn_order_pay, "field 'btn_order_pay'", TextView.class);
    target.group_ysf = Utils.findRequiredViewAsType(source, R.id.group_ysf, "field 'group_ysf'", LinearLayout.class);
    target.group_zfb = Utils.findRequiredViewAsType(source, R.id.group_zfb, "field 'group_zfb'", LinearLayout.class);
    target.group_wx = Utils.findRequiredViewAsType(source, R.id.group_wx, "field 'group_wx'", LinearLayout.class);
    target.ysf_check_box = Utils.findRequiredViewAsType(source, R.id.ysf_check_box, "field 'ysf_check_box'", CheckBox.class);
    target.zfb_check_box = Utils.findRequiredViewAsType(source, R.id.zfb_check_box, "field 'zfb_check_box'", CheckBox.class);
    target.wx_check_box = Utils.findRequiredViewAsType(source, R.id.wx_check_box, "field 'wx_check_box'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PayListActivity target = this.target;
    // unbind works only once: the first call clears target, so a later call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ev_coupon_price = null;
    target.tv_user_phone = null;
    target.img_chosed = null;
    target.btn_order_pay = null;
    target.group_ysf = null;
    target.group_zfb = null;
    target.group_wx = null;
    target.ysf_check_box = null;
    target.zfb_check_box = null;
    target.wx_check_box = null;
  }
}
