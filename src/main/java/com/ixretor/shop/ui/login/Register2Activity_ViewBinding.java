/*
 * Connects the registration layout's views to Register2Activity's fields. The constructor resolves
 * each id from source and casts it to the field's type, and unbind releases all of them so the
 * activity no longer references those views.
 */
package com.ixretor.shop.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.shop.R;

public class Register2Activity_ViewBinding implements Unbinder {
  private Register2Activity target;

  public Register2Activity_ViewBinding(Register2Activity target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing from source or its view has a
    // different type. The quoted text only serves that error message.
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.ev_user_phone = Utils.findRequiredViewAsType(source, R.id.ev_user_phone, "field 'ev_user_phone'", EditTextWithDel.class);
    target.ev_user_code = Utils.findRequiredViewAsType(source, R.id.ev_user_code, "field 'ev_user_code'", EditTextWithDel.class);
    target.tv_user_code = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'tv_user_code'", TextView.class);
    target.ev_user_pwd = Utils.findRequiredViewAsType(source, R.id.ev_user_pwd, "field 'ev_user_pwd'", EditTextWithDel.class);
    target.ev_user_pwd_affirm = Utils.findRequiredViewAsType(source, R.id.ev_user_pwd_affirm, "field 'ev_user_pwd_affirm'", EditTextWithDel.class);
    target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", CheckBox.class);
    target.tv_xy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tv_xy'", TextView.class);
    target.tv_ys = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tv_ys'", TextView.class);
  }

  @Override
  public void unbind() {
    Register2Activity target = this.target;
    // Clearing target first makes any second unbind call throw IllegalStateException instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten bound fields are set back to null, matching the ten lookups in the constructor.
    target.img_chosed = null;
    target.tv_submit = null;
    target.ev_user_phone = null;
    target.ev_user_code = null;
    target.tv_user_code = null;
    target.ev_user_pwd = null;
    target.ev_user_pwd_affirm = null;
    target.check_box = null;
    target.tv_xy = null;
    target.tv_ys = null;
  }
}
