/*
 * Lists the lines for the user's company and opens SalesManSearchKeHuActivity for a tapped line.
 * The line's id and the launching intent's userType go with it. initData, pull-to-refresh and a
 * NotifyPair event with value 1 all go through refreshLines to requestLines. requestLines reads
 * companyId from stored user info, fetches the lines, replaces the adapter data and, if none is
 * chosen yet, picks the first line as the default selection.
 */
package com.ixretor.shop.ui.salesman;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback2;
import com.ixretor.shop.model.CityResponse;
import com.ixretor.shop.model.UserInfo;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyPair;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectLineActivity extends BaseActivity {

    @BindView(2131231451)
    SmartRefreshLayout smart_refresh;
    @BindView(2131231390)
    RecyclerView mRecy;

    @BindView(2131231079)
    ImageView img_chosed;

    LineAdapter lineAdapter;
    List<CityResponse.City> lines = new ArrayList<>();

    public String selectedLineName;
    /**
     * Static, so the value outlives a single activity instance and is shared by all instances in
     * the process. requestLines fills it only while it is empty.
     */
    public static String selectedLineId;

    /**
     * Stays at its last value, 0 at first, when no user info is stored, and that value is still
     * sent as the company id.
     */
    int companyId;

    @Override
    public void initData() {


        refreshLines();

    }

    private void requestLines() {

        UserInfo userInfo = AppStorage.getUserInfo(context);
        if (userInfo != null) {
            companyId = userInfo.getCompanyId();

        }

        //先查询业务员的公司id
        ShopApi.getLineByCompanyId(companyId + "", new ApiCallback2() {
            @Override
            public void onSuccess(String response, int i) {
                Logger.d("获取所有线路根据公司id:" + response);

                CityResponse resModel = HttpUtils.parseJson(response, CityResponse.class);
                // Both branches call finishRefresh, so the pull-to-refresh spinner stops whether
                // or not the response is accepted.
                if (UserHelper.isSuccess(SelectLineActivity.this.context, resModel)) {

                    // The field now points to the response's list, and the adapter gets the same
                    // list below.
                    lines = resModel.getData();
                    //设置初始的selectedLineId的线路
                    if (StringUtils.isEmpty(selectedLineId) && lines.size() > 0) {
                        // Example: a first load that returns lines [A, B] with no selection yet
                        // makes A's id and name the selection. Later loads keep A.
                        CityResponse.City city = lines.get(0);
                        selectedLineId = city.getId() + "";
                        selectedLineName = city.getName();

                    }

                    lineAdapter.setNewData(lines);
                    smart_refresh.finishRefresh();

                } else {
                    smart_refresh.finishRefresh();
                }
            }
        });
    }

    /**
     * The one reload entry point used by initData, pull-to-refresh and the event handler.
     */
    public void refreshLines() {
        requestLines();
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return 2131427436;
    }

    @Override
    protected void initView() {
        super.initView();

        // Read once so the click listener can forward userType from the intent that opened this
        // screen.
        final Bundle extras = getIntent().getExtras();

        mRecy.setLayoutManager(new LinearLayoutManager(context));
        mRecy.addItemDecoration(new DividerItemDecoration(context,
                1, 1, getResources().getColor(R.color.bg_gray)));

        lineAdapter = new LineAdapter(lines);
        // The badge view appears whenever the adapter holds no lines, including before the first
        // response.
        lineAdapter.setEmptyView(BadgeFactory.createBadgeView(context, 2));
        mRecy.setAdapter(lineAdapter);

        lineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped record is read from the adapter at the clicked position. Only its id
                // and userType are passed on, not selectedLineId.
                CityResponse.City singleRecord = (CityResponse.City) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("userType", extras.getString("userType"));
                bundle.putString("lineId", singleRecord.getId() + "");

                openActivity(SalesManSearchKeHuActivity.class, bundle);


            }
        });



        // Load-more is switched off, so the empty onLoadMore is never needed. Only pull-to-refresh
        // reloads the list.
        smart_refresh.setEnableLoadMore(false);
        //刷新组件
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                refreshLines();
            }
        });

        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });

    }


    /**
     * Runs on the main thread. Only a NotifyPair whose value is 1 reloads the lines; other values
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyPair notifyBean) {

        if (notifyBean.getValue() == 1) {
            refreshLines();
        }
    }



    /**
     * Binds only each line's name into item_city_plus.
     */
    public class LineAdapter extends BaseQuickAdapter<CityResponse.City, BaseViewHolder> {

        public LineAdapter(List<CityResponse.City> data) {
            super(R.layout.item_city_plus, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CityResponse.City item) {
            helper.setText(R.id.tv_city_name, item.getName());


        }
    }
}
