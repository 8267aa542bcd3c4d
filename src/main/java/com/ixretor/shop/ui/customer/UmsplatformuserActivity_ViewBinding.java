/*
 * Connects UmsplatformuserActivity's eight view fields to the views with matching ids when it is
 * constructed, and clears them all again in unbind. Construction assigns the views directly into
 * the activity's package-visible fields. unbind nulls each field and drops its own reference to
 * the activity.
 */
package com.ixretor.shop.ui.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UmsplatformuserActivity_ViewBinding implements Unbinder {
  private UmsplatformuserActivity target;

  public UmsplatformuserActivity_ViewBinding(UmsplatformuserActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type.
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.selectTime = Utils.findRequiredViewAsType(source, R.id.selectTime, "field 'selectTime'", TextView.class);
    target.lineBtn = Utils.findRequiredViewAsType(source, R.id.lineBtn, "field 'lineBtn'", TextView.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    UmsplatformuserActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind must run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_chosed = null;
    target.tvTitle = null;
    target.selectTime = null;
    target.lineBtn = null;
    target.searchBtn = null;
    target.rvGoods = null;
    target.smartRefresh = null;
    target.tvRight = null;
  }
}
