/*
 * Lists the users returned by getWaybillUserList, showing each row's index, hotel name, stored
 * sort value and address, and lets the user change a sort value. Tapping a row opens a
 * ConfirmDialog titled with that row's hotel name. The entered text is parsed as an integer and
 * sent with the user id through updateWaybillUserSort, and a successful update reloads the whole
 * list. The list loads in initData and on pull-to-refresh; load-more is switched off because the
 * request takes no page argument.
 */
package com.ixretor.shop.ui.driver;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.UserListResponse;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnInputListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class UserSortActivity extends BaseActivity {

    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    List<UserListResponse.UserItem> userList = new ArrayList<>();
    UserSortAdapter adapter;

    /**
     * userId is final because the dialog's listener reads it later, when input arrives.
     */
    private void showSortDialog(final String userId, String hotelname) {
        ConfirmDialog dialog = ConfirmDialog.create(mContext);
        dialog.setContent(hotelname, new OnInputListener() {
            @Override
            public void onInput(String input) {
                // Input such as "12" becomes 12; empty or non-numeric text makes Integer.valueOf
                // throw NumberFormatException.
                Integer sortNumber = Integer.valueOf(input);
                sortUser(userId, sortNumber);
            }
        });
        dialog.show();
    }

    private void setupRecyclerView() {
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, 1,
                1, getResources().getColor(R.color.common_divider)));
        adapter = new UserSortAdapter(userList);
        mRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Looks up the tapped row's UserItem by index and passes its id on as a String.
                UserListResponse.UserItem item = (UserListResponse.UserItem) baseQuickAdapter.getItem(i);
                String hotelname = item.getHotelname();
                showSortDialog(item.getId() + "", hotelname);
            }
        });
    }

    /**
     * Stops the refresh spinner on both success and error; a successful result replaces all rows.
     */
    private void loadUsers() {
        ShopApi.getWaybillUserList(new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取司机用户列表 error:" + e);
                smart_refresh.finishRefresh();
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取司机用户列表:" + response);
                smart_refresh.finishRefresh();
                UserListResponse result = HttpUtils.parseJson(response, UserListResponse.class);
                if (UserHelper.isSuccess(mContext, result)) {
                    List<UserListResponse.UserItem> list = result.getData();
                    adapter.setNewData(list);
                }
            }
        });
    }

    /**
     * The sort number is sent as text. The response is parsed only to check for success, after
     * which the list is fetched again so the rows show the server's new order and values.
     */
    private void sortUser(String userId, Integer sortNumber) {
        ShopApi.updateWaybillUserSort(userId, sortNumber + "", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("用户排序 error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("用户排序:" + response);
                UserListResponse result = HttpUtils.parseJson(response, UserListResponse.class);
                if (UserHelper.isSuccess(mContext, result)) {
                    showToast("排序成功", 1);
                    loadUsers();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loadUsers();
    }

    @Override
    protected void initView() {
        super.initView();
        setupRecyclerView();

        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
        // Only pull-to-refresh is enabled; there is no paging to load more from.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadUsers();
            }
        });
    }

    public class UserSortAdapter extends BaseQuickAdapter<UserListResponse.UserItem, BaseViewHolder> {

        public UserSortAdapter(List<UserListResponse.UserItem> data) {
            super(R.layout.item_user_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserListResponse.UserItem item) {
            // Shows the holder's zero-based position, so the first row reads 0. This number is
            // independent of the stored sort value shown in tv_user_sort.
            helper.setText(R.id.tv_sort, helper.getPosition() + "");
            helper.setText(R.id.tv_user_name, item.getHotelname());
            helper.setText(R.id.tv_user_sort, item.getSort() + "");
            helper.setText(R.id.tv_user_address, "地址:" + item.getReceiverDetailAddress());

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_sort;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
