/*
 * Binds five views from the source view into OftenBuyActivity's fields when constructed, and nulls
 * those fields in unbind. Each lookup throws if its id is missing or the view has another type.
 * The quoted field name appears in that error message.
 */
package com.ixretor.shop.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OftenBuyActivity_ViewBinding implements Unbinder {
  private OftenBuyActivity target;

  public OftenBuyActivity_ViewBinding(OftenBuyActivity target, View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    // The field mRecy is bound to the id nvrecyclerView, not to an id matching its own name.
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.nvrecyclerView, "field 'mRecy'", RecyclerView.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.tv_order_search = Utils.findRequiredViewAsType(source, R.id.tv_order_search, "field 'tv_order_search'", TextView.class);
    target.et_order_search = Utils.findRequiredViewAsType(source, R.id.et_order_search, "field 'et_order_search'", EditTextWithDel.class);
  }

  @Override
  public void unbind() {
    OftenBuyActivity target = this.target;
    // unbind works only once: the first call clears target, so a second call throws instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.mRecy = null;
    target.img_chosed = null;
    target.tv_order_search = null;
    target.et_order_search = null;
  }
}
