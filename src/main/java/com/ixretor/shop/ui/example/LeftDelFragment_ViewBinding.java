/*
 * Finds the fragment's refresh layout and list in the given root view and assigns them to its
 * @BindView fields; unbind sets those fields back to null. The target reference is cleared on the
 * first unbind, so a second call throws IllegalStateException.
 */
package com.ixretor.shop.ui.example;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LeftDelFragment_ViewBinding implements Unbinder {
	private LeftDelFragment target;

	public LeftDelFragment_ViewBinding(LeftDelFragment target, View source) {
		this.target = target;

		// A required lookup throws, naming the field, when the id is missing or the view has a
		// different type.
		target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
		target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		LeftDelFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.smart_refresh = null;
		target.mRecy = null;
	}
}
