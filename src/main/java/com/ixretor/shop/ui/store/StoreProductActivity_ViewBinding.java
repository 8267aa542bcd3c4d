/*
 * Connects the four view fields of StoreProductActivity to the views in its layout, and later
 * disconnects them. The constructor looks up each view by id and casts it to the field's type,
 * failing and naming the field if the view is absent. unbind sets the fields back to null.
 */
package com.ixretor.shop.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StoreProductActivity_ViewBinding implements Unbinder {
  private StoreProductActivity target;

  public StoreProductActivity_ViewBinding(StoreProductActivity target, View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreProductActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.img_chosed = null;
    target.smart_refresh = null;
    target.tv_title = null;
  }
}
