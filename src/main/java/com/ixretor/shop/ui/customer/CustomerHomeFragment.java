/*
 * Shows a paged list of customers with outstanding debt, filtered by a route, the hotel-name text
 * and a date range, and lets the user call a customer's receiver phone. initData fetches the
 * routes into cities, and showLinePicker turns them into lineOptions. The search button, the route
 * picker, the date confirm button and the refresh layout all run loadOrders, which reads
 * salesManId, startDate, endDate and the hotel-name text at the moment it is called. The shared
 * page counter decides whether a response replaces the adapter's rows (page 1) or is appended to
 * them. Reset clears the filters and the list without sending a request.
 */
package com.ixretor.shop.ui.customer;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.common.ToastUtil;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback2;
import com.ixretor.shop.model.CityResponse;
import com.ixretor.shop.model.LineOption;
import com.ixretor.shop.api.model.OrderListResponse;
import com.ixretor.shop.model.UserInfo;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.good.GoodDetailActivity;
import com.ixretor.shop.utils.PermissionUtils;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;
import com.ixretor.shop.widget.dialog.callback.OnPairListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CustomerHomeFragment extends BaseFragment {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.select_sales_man_name)
    TextView select_sales_man_name;
    @BindView(R.id.rl_search)
    TextView rl_search;
    @BindView(R.id.select_date)
    TextView select_date;
    @BindView(R.id.tv_user_hotelname)
    TextView tv_user_hotelname;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;

    /**
     * Built in initView around products; after that the rows are read and changed through
     * adapter.getData(), setNewData and addData.
     */
    CustomerOrderAdapter adapter;
    List<OrderListResponse.PageData.Record> products = new ArrayList<>();

    /**
     * 1-based page number sent with each order request. Refresh, search and reset set it to 1,
     * load-more raises it, and onError lowers it again when a later page fails.
     */
    private int page = 1;
    List<CityResponse.City> cities = new ArrayList<>();
    /**
     * Empty until a route is picked and again after reset; sent as-is with every order request.
     */
    public String salesManId = ""; //线路id
    public String salesManName;
    /**
     * Empty when no date filter is set; the sheet writes these as soon as a date is tapped, and
     * they go straight into the order request.
     */
    public String startDate = "";
    public String endDate = "";

    public static CustomerHomeFragment newInstance() {
        Bundle args = new Bundle();
        CustomerHomeFragment fragment = new CustomerHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 收起软键盘
     */
    public void hideKeyboard() {
        // Hides the keyboard from whichever view holds focus, and does nothing when there is no
        // service or no focused view; getActivity() is dereferenced, so the fragment must be
        // attached.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getActivity().getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_home;
    }

    @Override
    public void initData() {
        // Only the routes are fetched here, so the order list stays empty until a route, a date
        // range or a search triggers loadOrders; the loading indicator is closed in the loadLines
        // success callback.
        page = 1;
        showLoading(context);
        loadLines();
    }

    @Override
    public void initView(View view) {
        select_sales_man_name.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                hideKeyboard(); //收起键盘
                showLinePicker();
            }
        });
        rl_search.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Clears the no-more-data state left by an earlier short or empty result, so
                // load-more works again for the new query.
                smart_refresh.resetNoMoreData();
                hideKeyboard();
                loadOrders(true);
            }
        });
        reset.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                hideKeyboard(); //收起键盘
                // Restores the placeholder, which showLinePicker compares against this exact
                // string to decide there is no current selection.
                select_sales_man_name.setText("请选择线路");
                tv_user_hotelname.setText("");
                salesManId = "";
                startTime.setText("开始时间：--:--");
                endTime.setText("结束时间：--:--");
                startDate = "";
                endDate = "";
                page = 1;

                // The list is emptied in place and no request follows, so it stays empty until the
                // user searches or picks a route or dates.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        });

        select_date.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                hideKeyboard(); //收起键盘
                // Covers building the calendar; the show listener below hides it once the sheet is
                // on screen.
                showLoading(context);
                BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
                View customView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_custom_date_picker, null);

                // 获取视图中的控件
                CalendarList datePicker = customView.findViewById(R.id.datePicker);
                datePicker.init();
                // Snapshot taken before any date is tapped, held as finals so the cancel handler
                // can put both values back.
                final String prevStart = startDate;
                final String prevEnd = endDate;
                // The fields change as soon as a date is picked, before confirm. Pressing cancel
                // restores the values held before the sheet opened.
                datePicker.setOnDateSelected(new CalendarList.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String s, String e) {
                        startDate = s;
                        endDate = e;
                    }
                });
                TextView all = customView.findViewById(R.id.all);
                TextView cancel = customView.findViewById(R.id.cancel);
                TextView confirm = customView.findViewById(R.id.confirm);

                all.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick() {
                        // Clears the date filter and both labels but sends no request, so the
                        // current rows stay until the next search.
                        startTime.setText("开始时间：--:--");
                        endTime.setText("结束时间：--:--");
                        startDate = "";
                        endDate = "";
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick() {
                        startDate = prevStart;
                        endDate = prevEnd;
                        dialog.dismiss();
                    }
                });
                confirm.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick() {
                        // With no date picked, confirm does nothing, not even closing the sheet.
                        if (StringUtils.isEmpty(startDate) && StringUtils.isEmpty(endDate))
                            return;

                        // When only a start is picked, that day shows as both start and end, while
                        // the request still gets startDate set and endDate empty.
                        if (!StringUtils.isEmpty(startDate) && StringUtils.isEmpty(endDate)) {
                            //只选了开始日期
                            startTime.setText("开始时间：" + startDate);
                            endTime.setText("结束时间：" + startDate);
                        } else {
                            startTime.setText("开始时间：" + startDate);
                            endTime.setText("结束时间：" + endDate);
                        }
                        dialog.dismiss();

                        // Resets the no-more-data state and reloads from page 1 with the new
                        // range.
                        smart_refresh.resetNoMoreData();
                        loadOrders(true);
                    }
                });

                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });

                dialog.setContentView(customView);
                // Back press and touches outside do not close the sheet, so the all, cancel and
                // confirm buttons are the only ways out.
                dialog.setCancelable(false);
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        hideLoading();
                    }
                });
                dialog.show();
            }
        });

        //布局样式
        final LinearLayoutManager llm = new LinearLayoutManager(context);
        rv_goods.setLayoutManager(llm);

        //添加边框
        DividerItemDecoration did = new DividerItemDecoration(context, 1, 1, getResources().getColor(R.color.h4));
        rv_goods.addItemDecoration(did);
        //布局适配器
        adapter = new CustomerOrderAdapter(products);
        rv_goods.setAdapter(adapter);
        // Shown whenever the adapter has no rows, for example after reset or when the first page
        // comes back empty.
        adapter.setEmptyView(BadgeFactory.createBadgeView(context, 4));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record's numeric id is turned into a string for the detail screen.
                OrderListResponse.PageData.Record product = (OrderListResponse.PageData.Record) adapter.getItem(position);
                //跳转商品详情页
                GoodDetailActivity.start(context, product.getId() + "");
            }
        });

        // 刷新加载
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Sets page itself before calling loadOrders with refresh false, so a pull whose
                // first page comes back empty leaves the existing rows in place.
                page = 1;
                loadOrders(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before the request. If that page fails, onError steps it back:
                // going from 2 to 3 and failing leaves page at 2.
                page++;
                loadOrders(false);
            }
        });

    }

    /**
     * Binds each debt record to one row of item_rv_customer_order_rank and gives the row's call
     * icon its own handler.
     */
    public class CustomerOrderAdapter extends BaseQuickAdapter<OrderListResponse.PageData.Record, BaseViewHolder> {

        /**
         * Holds the row's record, so the phone number is read when the call is confirmed rather
         * than when the listener is created.
         */
        class CallClickListener extends SafeClickListener {
            final OrderListResponse.PageData.Record item;

            CallClickListener(OrderListResponse.PageData.Record item) {
                this.item = item;
            }

            @Override
            protected void onSafeClick() {
                ConfirmDialog confirmDialog = ConfirmDialog.create(mContext);
                confirmDialog.setContent("确定拨打电话?", "", new CallConfirmListener());
                confirmDialog.show();
            }

            class CallConfirmListener implements OnConfirmListener {

                @Override
                public void onConfirm() {
                    // An empty number is caught only after the user confirms, and shows a toast
                    // instead of asking for permission.
                    if (StringUtils.isEmpty(item.getReceiverPhone())) {
                        showToast("拨打电话不能位空!", 4);
                        return;
                    }
                    callPhone(item.getReceiverPhone());
                }
            }
        }

        public CustomerOrderAdapter(List<OrderListResponse.PageData.Record> data) {
            super(R.layout.item_rv_customer_order_rank, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final OrderListResponse.PageData.Record item) {
            ImageView call = helper.getView(R.id.call);
            helper.setText(R.id.hotelname, item.getHotelname());
            helper.setText(R.id.name, item.getReceiverName());
            helper.setText(R.id.phoneNumber, item.getReceiverPhone());
            // The address parts are joined with no separator, in the order province, city, region,
            // detail.
            helper.setText(R.id.address, "地址：" + item.getReceiverProvince() + item.getReceiverCity() + item.getReceiverRegion() + item.getReceiverDetailAddress());
            helper.setText(R.id.time, "最后下单：" + OrderStatusUtil.formatDateTime(item.getLastTime()));
            helper.setText(R.id.totalMoney, "欠款：" + item.getPayTotalAmount());

            // A new listener is set on every bind because rows are recycled; otherwise a reused
            // row would keep calling the previous record's number.
            call.setOnClickListener(new CallClickListener(item));
        }
    }

    /**
     * Asks for CALL_PHONE and, once it is granted, places the call directly with ACTION_CALL on a
     * tel: URI; a denial only shows a toast. The cast requires the fragment's context to be an
     * AppCompatActivity.
     */
    final void callPhone(String phone) {
        PermissionUtils.requestPermissions((AppCompatActivity) context, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                // 权限被授予，可以执行拨号功能
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone));
                context.startActivity(intent);
            }

            @Override
            public void onDenied() {
                // 权限被拒绝，需要处理逻辑
                ToastUtil.show("授权失败", 2);
            }
        }, Manifest.permission.CALL_PHONE);
    }

    /**
     * 获取所有欠款的客户
     */
    private void loadOrders(final boolean refresh) {
        // A search or filter change restarts at page 1. The refresh flag also decides whether an
        // empty result clears the list.
        if (refresh)
            page = 1;
        // Filters are read at call time (hotel-name text, the two dates and the route id), and
        // each is sent as an empty string when it is unset.
        ShopApi.getWithdrawAppPage(page + "", tv_user_hotelname.getText().toString(), startDate, endDate, salesManId, new ApiCallback2() {
            @Override
            public void onError(Exception ex, int id) {
                super.onError(ex, id);
                Logger.d("获取所有欠钱的错误:" + ex.getMessage());
                // Stepping back means the next load-more asks for the same page again; both
                // spinners are then stopped whichever path failed.
                if (page > 1)
                    page--;
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();
            }

            @Override
            public void onSuccess(String res, int id) {
                Logger.d("获取所有欠钱的:" + res);
                OrderListResponse orderListResp = HttpUtils.parseJson(res, OrderListResponse.class);
                boolean success = UserHelper.isSuccess(context, orderListResp);
                if (success) {
                    OrderListResponse.PageData pageData = orderListResp.getData();
                    // True when the total count is below the page size, and then the layout is
                    // told there is no more data. For example, total 7 with size 10 gives true;
                    // total 25 with size 10 gives false, so load-more stays enabled.
                    boolean hasMore = pageData.getTotal() < pageData.getSize() ? true : false;
                    List<OrderListResponse.PageData.Record> records = pageData.getRecords();
                    if (records != null && records.size() > 0) {
                        // The first page replaces the rows and re-enables load-more before hasMore
                        // may switch it off again; later pages are appended.
                        if (page == 1) {
                            adapter.setNewData(records);
                            smart_refresh.finishRefresh();
                            smart_refresh.setNoMoreData(false);
                            if (hasMore)
                                smart_refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            adapter.addData(records);
                            if (hasMore) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smart_refresh.finishLoadMore();
                            }
                        }
                    } else {
                        // An empty result clears the list only when refresh is true; on load-more
                        // or pull-to-refresh the rows stay, and no more data is reported either
                        // way.
                        if (refresh && products != null) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A response that fails UserHelper.isSuccess only stops the spinners; the page
                    // counter is not stepped back here.
                    smart_refresh.finishRefresh();
                    smart_refresh.finishLoadMore();
                }
            }
        });
    }

    private void loadLines() {
        UserInfo userInfo = AppStorage.getUserInfo(context);
        // Uses -10 as the company id when no user is stored, so the request is still sent.
        String companyId = "" + (userInfo != null ? userInfo.getCompanyId() : -10);
        ShopApi.getLineByCompanyId(companyId, new ApiCallback2() {
            @Override
            public void onSuccess(String res, int id) {
                Logger.d("获取所有线路根据公司id:" + res);
                CityResponse parcelResponse = HttpUtils.parseJson(res, CityResponse.class);
                boolean success = UserHelper.isSuccess(context, parcelResponse);
                // Closes the indicator opened by initData. The routes are stored only when the
                // response passes the success check; otherwise cities keeps its previous value.
                hideLoading();
                if (success) {
                    cities = parcelResponse.getData();
                }
            }
        });
    }

    /**
     * Clears lineOptions before refilling it, so options do not pile up across openings; each
     * option carries the route name and its id as text.
     */
    private void buildLineOptions(List<CityResponse.City> cities) {
        lineOptions.clear();
        LineOption o = new LineOption();
        for (CityResponse.City item : cities) {
            LineOption option = new LineOption(item.getName(), String.valueOf(item.getId()));
            lineOptions.add(option);
        }
    }

    /**
     * Shared by buildLineOptions and the picker dialog, and refilled every time the picker opens.
     */
    List<LineOption> lineOptions = new ArrayList<>();

    /**
     * Builds from whatever cities holds now, so before loadLines succeeds the picker has no
     * routes.
     */
    private void showLinePicker() {
        buildLineOptions(cities);
        ConfirmDialog confirmDialog = ConfirmDialog.create(context);
        // The current label preselects the picker, unless it is still the placeholder, in which
        // case an empty value is passed.
        confirmDialog.setOptionPicker(new OnPairListener() {
            @Override
            public void onPair(String first, String second) {
                // The picker returns the id first and the label second. The id becomes the filter,
                // and a fresh search from page 1 runs at once.
                select_sales_man_name.setText(second);
                salesManId = first;
                salesManName = second;
                smart_refresh.resetNoMoreData();
                loadOrders(true);
            }
        }, lineOptions, "请选择线路", "请选择线路".equals(select_sales_man_name.getText().toString()) ? "" : select_sales_man_name.getText().toString());
        confirmDialog.show();
    }
}
