/*
 * Binds the views of a RegisterActivity layout to its fields and clears them again. The
 * constructor looks up twenty-seven views by id in source and stores each one, cast to its
 * declared widget class, in the matching field of target. unbind later sets each of those fields
 * and the stored target to null. The constructor needs a source tree that holds every one of those
 * ids, and unbind works only once per binding.
 */
package com.ixretor.shop.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.shop.R;

/**
 * Butter Knife Unbinder that keeps just the activity reference and uses it both to fill the fields
 * and to tell a spent binding from a live one.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, so null means the bindings were already
   * cleared.
   */
  private RegisterActivity target;

  /**
   * Every lookup is required. If an id is absent from source, or its view is not of the listed
   * class, Butter Knife throws IllegalStateException and uses the quoted description to name the
   * field. Fields assigned before the failing lookup stay set.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.sv_one = Utils.findRequiredViewAsType(source, R.id.sv_one, "field 'sv_one'", ScrollView.class);
    target.sv_two = Utils.findRequiredViewAsType(source, R.id.sv_two, "field 'sv_two'", ScrollView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    // EditTextWithDel fields are cast to that widget class, so the layout must declare that class
    // or a subclass there; a plain EditText would fail at bind time.
    target.ev_consignee_name = Utils.findRequiredViewAsType(source, R.id.ev_consignee_name, "field 'ev_consignee_name'", EditTextWithDel.class);
    target.ev_consignee_phone = Utils.findRequiredViewAsType(source, R.id.ev_consignee_phone, "field 'ev_consignee_phone'", EditTextWithDel.class);
    target.tv_consignee_phone = Utils.findRequiredViewAsType(source, R.id.tv_consignee_phone, "field 'tv_consignee_phone'", TextView.class);
    target.tv_user_addr = Utils.findRequiredViewAsType(source, R.id.tv_user_addr, "field 'tv_user_addr'", TextView.class);
    target.et_consignee_addrdesc = Utils.findRequiredViewAsType(source, R.id.et_consignee_addrdesc, "field 'et_consignee_addrdesc'", EditTextWithDel.class);
    target.tv_user_shop_time = Utils.findRequiredViewAsType(source, R.id.tv_user_shop_time, "field 'tv_user_shop_time'", TextView.class);
    target.ev_user_wx = Utils.findRequiredViewAsType(source, R.id.ev_user_wx, "field 'ev_user_wx'", EditTextWithDel.class);
    target.tv_sell_name = Utils.findRequiredViewAsType(source, R.id.tv_sell_name, "field 'tv_sell_name'", TextView.class);
    target.ev_sell_code = Utils.findRequiredViewAsType(source, R.id.ev_sell_code, "field 'ev_sell_code'", EditTextWithDel.class);
    // Bound as a LinearLayout container rather than a text widget, so changing it to another
    // ViewGroup type in the layout would make this cast fail.
    target.ll_ssfzr = Utils.findRequiredViewAsType(source, R.id.ll_ssfzr, "field 'll_ssfzr'", LinearLayout.class);
    target.ev_user_phone = Utils.findRequiredViewAsType(source, R.id.ev_user_phone, "field 'ev_user_phone'", EditTextWithDel.class);
    target.ev_user_code = Utils.findRequiredViewAsType(source, R.id.ev_user_code, "field 'ev_user_code'", EditTextWithDel.class);
    target.tv_user_code = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'tv_user_code'", TextView.class);
    target.ev_user_pwd = Utils.findRequiredViewAsType(source, R.id.ev_user_pwd, "field 'ev_user_pwd'", EditTextWithDel.class);
    target.ev_user_shop = Utils.findRequiredViewAsType(source, R.id.ev_user_shop, "field 'ev_user_shop'", EditTextWithDel.class);
    target.tv_user_type = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tv_user_type'", TextView.class);
    target.tv_user_relish = Utils.findRequiredViewAsType(source, R.id.tv_user_relish, "field 'tv_user_relish'", TextView.class);
    target.tv_user_manager = Utils.findRequiredViewAsType(source, R.id.tv_user_manager, "field 'tv_user_manager'", TextView.class);
    target.tv_user_level = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tv_user_level'", TextView.class);
    target.tv_user_shop_area = Utils.findRequiredViewAsType(source, R.id.tv_user_shop_area, "field 'tv_user_shop_area'", TextView.class);
    target.tv_user_logistics = Utils.findRequiredViewAsType(source, R.id.tv_user_logistics, "field 'tv_user_logistics'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Reached on a second unbind call, because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as spent, while the local copy still lets the
    // fields below be reset.
    this.target = null;

    // Nulling each field means the activity no longer reaches these views after unbinding, and any
    // later use of a field throws NullPointerException.
    target.img_chosed = null;
    target.tv_title = null;
    target.sv_one = null;
    target.sv_two = null;
    target.tv_next = null;
    target.tv_save = null;
    target.ev_consignee_name = null;
    target.ev_consignee_phone = null;
    target.tv_consignee_phone = null;
    target.tv_user_addr = null;
    target.et_consignee_addrdesc = null;
    target.tv_user_shop_time = null;
    target.ev_user_wx = null;
    target.tv_sell_name = null;
    target.ev_sell_code = null;
    target.ll_ssfzr = null;
    target.ev_user_phone = null;
    target.ev_user_code = null;
    target.tv_user_code = null;
    target.ev_user_pwd = null;
    target.ev_user_shop = null;
    target.tv_user_type = null;
    target.tv_user_relish = null;
    target.tv_user_manager = null;
    target.tv_user_level = null;
    target.tv_user_shop_area = null;
    target.tv_user_logistics = null;
  }
}
