/*
 * Supplies sticky_layout as its layout through getLayoutId. The two @BindView fields stay null
 * until binding has run on that layout.
 */
package com.ixretor.shop.ui.example;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fragment that TestFragment_ViewBinding binds: a refresh layout around a list.
 */
public class TestFragment extends BaseFragment {

    /**
     * Both ids must exist in sticky_layout, or the required lookup throws.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.sticky_layout;
    }
}
