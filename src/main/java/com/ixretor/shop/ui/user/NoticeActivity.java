/*
 * Lists the user's messages in a pull-to-refresh list, each row showing the message text and its
 * formatted creation time. initData clears the local list and requests all messages at once, and a
 * pull-to-refresh repeats the same request. Each accepted response replaces every row through
 * setNewData, so there is no paging. The back button closes the screen through a ButterKnife
 * @OnClick binding.
 */
package com.ixretor.shop.ui.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.libbase.widget.recycler.swipeLeft.SwipeLeftItemLayout;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.model.Notice;
import com.ixretor.shop.model.Notice.NoticeItem;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseActivity {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;

    NoticeAdapter noticeAdapter;

    /**
     * Empty backing list handed to NoticeAdapter in initView; initData clears it before loading.
     */
    List<NoticeItem> noticeList = new ArrayList<>();

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        if (noticeList != null) {
            noticeList.clear();
        }
        loadNotices();

    }

    @Override
    public void initView() {
        mRecy.setLayoutManager(new LinearLayoutManager(context));
        // Draws a divider between rows using the f1f1f1 colour resource.
        mRecy.addItemDecoration(new DividerItemDecoration(context, 1, 10, getResources().getColor(R.color.f1f1f1)));

        noticeAdapter = new NoticeAdapter(noticeList);
        mRecy.setAdapter(noticeAdapter);
        // Registers SwipeLeftItemLayout's touch listener on the list for its swipeable rows.
        mRecy.addOnItemTouchListener(new SwipeLeftItemLayout.OnSwipeItemTouchListener(context));
        noticeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // A refresh reloads the whole list; loadNotices ends the refresh on both the
                // success and the error path.
                loadNotices();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // After the base setup, a second ImmersionBar for this activity turns on fitsSystemWindows
        // so the content is laid out clear of the system bars.
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    /**
     * 返回
     */
    @OnClick(R.id.img_chosed)
    public void onViewClicked(View view) {
        // Only img_chosed is bound to this method, and tapping it closes the screen.
        if (view.getId() == R.id.img_chosed) {
            finish();
        }
    }

    /**
     * 加载通知
     */
    public void loadNotices() {
        ShopApi.getMessages(new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("公告list error:" + e);
                // finishRefresh(false) ends the pull indicator as a failed refresh, and the rows
                // already shown stay.
                smart_refresh.finishRefresh(false);
            }

            @Override
            public void onSuccess(String result, int id) {
                Logger.d("公告list:" + result);
                // Called before parsing on every successful response; on error the refresh is
                // finished as failed.
                smart_refresh.finishRefresh();
                Notice notice = HttpUtils.parseJson(result, Notice.class);
                if (UserHelper.isSuccess(context, notice)) {
                    List<NoticeItem> records = notice.getData();
                    // The data list replaces all rows at once, because the whole message list
                    // arrives in one response.
                    noticeAdapter.setNewData(records);

                }
            }
        });
    }

    public class NoticeAdapter extends BaseQuickAdapter<NoticeItem, BaseViewHolder> {

        public NoticeAdapter(List<NoticeItem> data) {
            super(R.layout.layout_notice_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NoticeItem item) {

            helper.setText(R.id.notice_title, item.getMessage());
            // createTime is shown through OrderStatusUtil.formatDateTime rather than as received.
            helper.setText(R.id.notice_date, OrderStatusUtil.formatDateTime(item.getCreateTime()));

        }
    }

}
