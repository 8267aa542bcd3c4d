/*
 * Lists line users, showing each user's hotel name and line name in a RecyclerView backed by the
 * users list. Data arrives only through updateUsers, which copies the given list into users and
 * refreshes the adapter; the shown code makes no requests of its own.
 */
package com.ixretor.shop.ui.customer;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.model.LineUserListModel;
import com.ixretor.shop.check.BadgeFactory;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class UmsplatUserFragment extends BaseFragment {


    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;


    BaseQuickAdapter adapter;

    List<LineUserListModel.LineUser> list = new ArrayList<>();
    /**
     * Backing list passed to the adapter; updateUsers changes it in place so the adapter sees the
     * new rows.
     */
    List<LineUserListModel.LineUser> users = new ArrayList<>();


    public static UmsplatUserFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        UmsplatUserFragment userFragment = new UmsplatUserFragment();
        userFragment.setArguments(bundle);
        return userFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_umplatuser;
    }


    @Override
    public void initView(View contentView) {

        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoods.addItemDecoration(new DividerItemDecoration(mContext, 0, 2,
                getResources().getColor(R.color.line_bg)));

        adapter = new BaseQuickAdapter<LineUserListModel.LineUser, BaseViewHolder>(R.layout.item_useraccount, users) {
            @Override
            protected void convert(BaseViewHolder helper, LineUserListModel.LineUser item) {
                helper.setText(R.id.tv_company_name, item.getUserHotelname());
                helper.setText(R.id.tv_line_name, item.getLineName());
            }
        };

        rvGoods.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int position = getArguments().getInt("position");

    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    /**
     * Must be called after initView, since the adapter is created there; a null list makes addAll
     * throw.
     */
    public void updateUsers(List<LineUserListModel.LineUser> list) {
        users.clear();
        users.addAll(list);

        adapter.notifyDataSetChanged();

        // The empty view is set only when the new list is empty.
        if(users.size()==0){
            adapter.setEmptyView(BadgeFactory.createBadgeView(mContext,4));
        }

    }
}
