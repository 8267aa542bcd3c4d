/*
 * Finds the fragment's six annotated views in the inflated layout, assigns them to its fields, and
 * sets those fields back to null on unbind.
 */
package com.ixretor.shop.ui.main.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ClassifyRightFragment_ViewBinding implements Unbinder {
  private ClassifyRightFragment target;

  public ClassifyRightFragment_ViewBinding(ClassifyRightFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, with the message naming the
    // field.
    target.rv_right = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rv_right'", RecyclerView.class);
    target.rl_defalut = Utils.findRequiredViewAsType(source, R.id.rl_defalut, "field 'rl_defalut'", RelativeLayout.class);
    target.ll_classify_right_total = Utils.findRequiredViewAsType(source, R.id.ll_classify_right_total, "field 'll_classify_right_total'", LinearLayout.class);
    target.ll_top_brand = Utils.findRequiredViewAsType(source, R.id.ll_top_brand, "field 'll_top_brand'", LinearLayout.class);
    target.rv_right_top = Utils.findRequiredViewAsType(source, R.id.rv_right_top, "field 'rv_right_top'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassifyRightFragment target = this.target;
    // A second unbind throws here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views.
    target.rv_right = null;
    target.rl_defalut = null;
    target.ll_classify_right_total = null;
    target.ll_top_brand = null;
    target.rv_right_top = null;
    target.smart_refresh = null;
  }
}
