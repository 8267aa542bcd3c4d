/*
 * Connects the fragment's six view fields to the views with matching ids in an inflated layout and
 * clears them again on unbind. The constructor must run before the fragment touches those fields,
 * and unbind works only once: a second call finds target null and throws IllegalStateException.
 */
package com.ixretor.shop.ui.salesman;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SalesManClassifyRightFragment_ViewBinding implements Unbinder {
  private SalesManClassifyRightFragment target;

  public SalesManClassifyRightFragment_ViewBinding(SalesManClassifyRightFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or of another type, naming the quoted
    // field in the error.
    target.rv_right = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rv_right'", RecyclerView.class);
    target.rl_defalut = Utils.findRequiredViewAsType(source, R.id.rl_defalut, "field 'rl_defalut'", RelativeLayout.class);
    target.ll_classify_right_total = Utils.findRequiredViewAsType(source, R.id.ll_classify_right_total, "field 'll_classify_right_total'", LinearLayout.class);
    target.ll_top_brand = Utils.findRequiredViewAsType(source, R.id.ll_top_brand, "field 'll_top_brand'", LinearLayout.class);
    target.rv_right_top = Utils.findRequiredViewAsType(source, R.id.rv_right_top, "field 'rv_right_top'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SalesManClassifyRightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment holding references to these views.
    target.rv_right = null;
    target.rl_defalut = null;
    target.ll_classify_right_total = null;
    target.ll_top_brand = null;
    target.rv_right_top = null;
    target.smart_refresh = null;
  }
}
