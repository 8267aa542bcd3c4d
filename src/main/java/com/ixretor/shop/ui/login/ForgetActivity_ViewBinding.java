/*
 * Binds the seven views ForgetActivity uses from its layout by id: the back image, the submit and
 * get-code texts, and the phone, code and two password inputs. It clears them on unbind(). Each
 * lookup throws at bind time if its id is missing or the view type differs, with the quoted field
 * text in the message.
 */
package com.ixretor.shop.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.shop.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity activity;

  public ForgetActivity_ViewBinding(ForgetActivity activity, View source) {
    this.activity = activity;
    activity.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    activity.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    activity.ev_user_phone = Utils.findRequiredViewAsType(source, R.id.ev_user_phone, "field 'ev_user_phone'", EditTextWithDel.class);
    activity.ev_user_code = Utils.findRequiredViewAsType(source, R.id.ev_user_code, "field 'ev_user_code'", EditTextWithDel.class);
    activity.tv_user_code = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'tv_user_code'", TextView.class);
    activity.ev_user_pwd = Utils.findRequiredViewAsType(source, R.id.ev_user_pwd, "field 'ev_user_pwd'", EditTextWithDel.class);
    activity.ev_user_pwd_affirm = Utils.findRequiredViewAsType(source, R.id.ev_user_pwd_affirm, "field 'ev_user_pwd_affirm'", EditTextWithDel.class);
  }

  @Override
  public void unbind() {
    ForgetActivity activity = this.activity;
    // A second unbind() throws here. The reference is cleared before the fields, so the binding no
    // longer holds the activity.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    // Nulls the same seven fields the constructor set. Any field added there must also be cleared
    // here.
    activity.img_chosed = null;
    activity.tv_submit = null;
    activity.ev_user_phone = null;
    activity.ev_user_code = null;
    activity.tv_user_code = null;
    activity.ev_user_pwd = null;
    activity.ev_user_pwd_affirm = null;
  }
}
