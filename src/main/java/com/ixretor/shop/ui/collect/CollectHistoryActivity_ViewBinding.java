/*
 * Fills CollectHistoryActivity's four view fields with views looked up by id in a source view, and
 * sets them back to null on unbind. The constructor does the binding. unbind may run once, because
 * it drops the stored target.
 */
package com.ixretor.shop.ui.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollectHistoryActivity_ViewBinding implements Unbinder {
  private CollectHistoryActivity target;

  public CollectHistoryActivity_ViewBinding(CollectHistoryActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the view is missing or of another type, findRequiredViewAsType
    // throws with the field named in its message.
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectHistoryActivity target = this.target;
    // A second call throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.tv_right = null;
    target.img_chosed = null;
    target.smart_refresh = null;
  }
}
