/*
 * Connects the views of FeedBackYwActivity's layout to that activity's fields and later releases
 * them. The constructor looks up each of the seventeen views by id in source and assigns it, cast
 * to the field's type; unbind clears the same fields, and it can do so only once.
 */
package com.ixretor.shop.ui.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.shop.R;

public class FeedBackYwActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which marks the binding as
   * cleared.
   */
  private FeedBackYwActivity target;

  public FeedBackYwActivity_ViewBinding(FeedBackYwActivity target, View source) {
    this.target = target;

    // Each lookup uses Butter Knife's findRequiredViewAsType, which throws with the quoted field
    // name when the id is missing from source or the view has another type, so a mismatched layout
    // fails here instead of leaving a null field.
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.edit_account = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'edit_account'", EditTextWithDel.class);
    target.tv_feedback_num = Utils.findRequiredViewAsType(source, R.id.tv_feedback_num, "field 'tv_feedback_num'", TextView.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.advice = Utils.findRequiredViewAsType(source, R.id.advice, "field 'advice'", RadioButton.class);
    target.xuqiu = Utils.findRequiredViewAsType(source, R.id.xuqiu, "field 'xuqiu'", RadioButton.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", RadioButton.class);
    target.tu1 = Utils.findRequiredViewAsType(source, R.id.tu1, "field 'tu1'", ImageView.class);
    target.tu2 = Utils.findRequiredViewAsType(source, R.id.tu2, "field 'tu2'", ImageView.class);
    target.tu3 = Utils.findRequiredViewAsType(source, R.id.tu3, "field 'tu3'", ImageView.class);
    target.tu1_add = Utils.findRequiredViewAsType(source, R.id.tu1_add, "field 'tu1_add'", ImageView.class);
    target.tu2_add = Utils.findRequiredViewAsType(source, R.id.tu2_add, "field 'tu2_add'", ImageView.class);
    target.tu3_add = Utils.findRequiredViewAsType(source, R.id.tu3_add, "field 'tu3_add'", ImageView.class);
    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", RelativeLayout.class);
    target.photo2 = Utils.findRequiredViewAsType(source, R.id.photo2, "field 'photo2'", RelativeLayout.class);
    target.photo3 = Utils.findRequiredViewAsType(source, R.id.photo3, "field 'photo3'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeedBackYwActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; any handler that touches them
    // afterwards sees null.
    target.img_chosed = null;
    target.tv_submit = null;
    target.edit_account = null;
    target.tv_feedback_num = null;
    target.radio_group = null;
    target.advice = null;
    target.xuqiu = null;
    target.other = null;
    target.tu1 = null;
    target.tu2 = null;
    target.tu3 = null;
    target.tu1_add = null;
    target.tu2_add = null;
    target.tu3_add = null;
    target.photo1 = null;
    target.photo2 = null;
    target.photo3 = null;
  }
}
