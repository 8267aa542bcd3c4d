/*
 * Binds the login layout's views into LoginActivity's fields and releases them again. The
 * constructor looks up each view by id in source and casts it to the field's type, and unbind
 * nulls the same nine fields.
 */
package com.ixretor.shop.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.shop.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent from source or the view
    // has another type. The quoted field name appears in that error message.
    target.mEditAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'mEditAccount'", EditTextWithDel.class);
    target.mEditPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'mEditPwd'", EditTextWithDel.class);
    target.mTvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forgetPwd, "field 'mTvForgetPwd'", TextView.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    target.cb_pwd_show = Utils.findRequiredViewAsType(source, R.id.cb_pwd_show, "field 'cb_pwd_show'", CheckBox.class);
    target.tv_xy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tv_xy'", TextView.class);
    target.tv_ys = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tv_ys'", TextView.class);
    target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call throws
    // IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the layout's views.
    target.mEditAccount = null;
    target.mEditPwd = null;
    target.mTvForgetPwd = null;
    target.tv_register = null;
    target.mTvLogin = null;
    target.cb_pwd_show = null;
    target.tv_xy = null;
    target.tv_ys = null;
    target.check_box = null;
  }
}
