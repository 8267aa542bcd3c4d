/*
 * Binds the five views of the test screen layout to the fields of TestActivity and clears them
 * again on unbind.
 */
package com.ixretor.shop.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call throws IllegalStateException.
   */
  private TestActivity target;

  /**
   * All five ids must exist in source with matching classes, or the lookup throws
   * IllegalStateException.
   */
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.b_prop = Utils.findRequiredViewAsType(source, R.id.b_prop, "field 'b_prop'", Button.class);
    target.b_test = Utils.findRequiredViewAsType(source, R.id.b_test, "field 'b_test'", Button.class);
    target.b_ip = Utils.findRequiredViewAsType(source, R.id.b_ip, "field 'b_ip'", Button.class);
    // Bound as a plain EditText, whose text the IP button handler reads to build its URL.
    target.et_ip = Utils.findRequiredViewAsType(source, R.id.et_ip, "field 'et_ip'", EditText.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.b_prop = null;
    target.b_test = null;
    target.b_ip = null;
    target.et_ip = null;
    // With every field nulled, the activity no longer holds any of these view references once
    // unbinding is done.
    target.img_chosed = null;
  }
}
