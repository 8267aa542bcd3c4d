/*
 * Binds FeedBackActivity's five view fields from a root view and nulls them all on unbind. Each
 * lookup is required, so a layout that lacks one of these ids fails at bind time instead of at
 * first use.
 */
package com.ixretor.shop.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.shop.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.fl_distory = Utils.findRequiredViewAsType(source, R.id.fl_distory, "field 'fl_distory'", TagFlowLayout.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    // The edit_input id feeds the field named edit_account, so renaming either side means changing
    // this line.
    target.edit_account = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'edit_account'", EditTextWithDel.class);
    target.tv_feedback_num = Utils.findRequiredViewAsType(source, R.id.tv_feedback_num, "field 'tv_feedback_num'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Target is cleared before the fields, so a repeated unbind throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_chosed = null;
    target.fl_distory = null;
    target.tv_submit = null;
    target.edit_account = null;
    target.tv_feedback_num = null;
  }
}
