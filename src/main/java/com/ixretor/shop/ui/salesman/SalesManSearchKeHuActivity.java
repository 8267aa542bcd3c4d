/*
 * Lets a salesman search a paged customer list and pick one customer to act for. The search text,
 * the current page number and the adapter are shared by the click, editor and refresh listeners,
 * and each of them leads into loadCustomers. Its callback either replaces the list on page 1 or
 * appends on later pages, and settles the SmartRefreshLayout state. The intent extras carry
 * userType, lineId and salesManId and are read on every load and every item click, so the activity
 * must be started with extras. Picking a customer writes the choice and receiver details to
 * AppStorage, posts EventBus events and opens MainActivity.
 */
package com.ixretor.shop.ui.salesman;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.CartResponse;
import com.ixretor.shop.model.CustomerListResponse;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.BigCustomNotify;
import com.ixretor.shop.event.NameNotify;
import com.ixretor.shop.event.TabSelection;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.main.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SalesManSearchKeHuActivity extends BaseActivity {

    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.et_search)
    EditTextWithDel et_search;

    /**
     * Created once in initRecyclerView and reused for every page; the list below is only its
     * starting data, and later results reach the adapter through setNewData and addData.
     */
    CustomerAdapter customerAdapter;
    List<CustomerListResponse.Data.Customer> customers = new ArrayList<>();
    /**
     * Current search text; set only from the search button or the keyboard search action, cleared
     * by the delete button, and sent to the server only when loadCustomers is called with true.
     */
    String keyword = "";
    /**
     * 1-based page number sent to the server as a string; load more raises it before the request
     * and a failed request lowers it back.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salesman_search;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        pageIndex = 1;
        // The first load passes false, so an empty keyword is sent whatever the field holds.
        loadCustomers(false);
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
        img_chosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_search.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Reads the text at tap time and restarts paging from page 1 so the new query
                // replaces the old list.
                keyword = et_search.getText().toString();
                pageIndex = 1;
                loadCustomers(true);
                hideSoftInput();
            }
        });
        //清除内容
        et_search.setOnDeleteListener(new EditTextWithDel.OnDeleteListener() {
            @Override
            public void onDelete() {
                // Only the stored keyword is cleared; the list stays as it is until the next
                // search or pull-to-refresh, which then sends an empty keyword.
                keyword = "";
            }
        });
        //搜索
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Returning true consumes only the search action; other editor actions return
                // false and get the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    hideSoftInput();
                    keyword = et_search.getText().toString();
                    pageIndex = 1;
                    loadCustomers(true);
                    return true;
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        rv_goods.setLayoutManager(new LinearLayoutManager(context));
        rv_goods.addItemDecoration(new DividerItemDecoration(
                context, 1, 1, getResources().getColor(R.color.color_cccccc)));
        customerAdapter = new CustomerAdapter(customers);
        rv_goods.setAdapter(customerAdapter);

        customerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = getIntent().getExtras();
                // This local shadows the customers field and holds only the tapped row's customer.
                CustomerListResponse.Data.Customer customers = (CustomerListResponse.Data.Customer) adapter.getItem(position);
                Log.e("TAG", "onItemClick: " + bundle.getString("userType"));
                // userType "1" and any other value take mirrored branches that differ in the flag
                // string saved, the tab number posted and the event type posted.
                if ("1".equals(bundle.getString("userType"))) {
                    // The carts are reset to an empty CartResponse only when the stored flag
                    // differs from the one about to be saved; for example, stored "0" with
                    // userType "1" empties both carts, while a second pick with "1" keeps them.
                    if (!AppStorage.getSalesManBigCustom(context).equals("1")) {
                        ArrayList<CartResponse.CartItem> cartItems = new ArrayList<>();
                        CartResponse cartResponse = new CartResponse();
                        cartResponse.setData(cartItems);
                        AppStorage.saveCart(context, cartResponse);
                        AppStorage.saveSalesManCart(context, cartResponse);
                    }
                    AppStorage.saveSalesManFirstLogin(context, String.valueOf(customers.getId()), customers.getHotelname(), "1", customers.getPhone());
                    EventBus.getDefault().post(new TabSelection(33));
                    EventBus.getDefault().post(new BigCustomNotify(222222));
                } else {

                    if (!AppStorage.getSalesManBigCustom(context).equals("0")) {
                        ArrayList<CartResponse.CartItem> cartItems = new ArrayList<>();
                        CartResponse cartResponse = new CartResponse();
                        cartResponse.setData(cartItems);
                        AppStorage.saveCart(context, cartResponse);
                        AppStorage.saveSalesManCart(context, cartResponse);
                    }
                    AppStorage.saveSalesManFirstLogin(context, String.valueOf(customers.getId()), customers.getHotelname(), "0", customers.getPhone());
                    EventBus.getDefault().post(new TabSelection(44));
                    EventBus.getDefault().post(new NameNotify(222222));
                }
                // Runs for both branches, after the customer and flag are stored and before
                // MainActivity is opened.
                AppStorage.saveSalesManReceiver(context, customers.getReceiverName(), customers.getReceiverPhone(), customers.getReceiverDetailAddress());
                openActivity(MainActivity.class);
            }
        });


        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh and load more both send the keyword, unlike the first load in initData.
                pageIndex = 1;
                loadCustomers(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; onError and an unsuccessful response undo it, so a
                // failed load more from page 2 leaves pageIndex at 2 and the next attempt asks for
                // page 3 again.
                pageIndex++;
                loadCustomers(true);
            }
        });
    }

    /**
     * b decides whether keyword goes into the request; the lineId and salesManId extras are sent
     * as empty strings when StringUtils.isEmpty reports them empty.
     */
    private void loadCustomers(boolean b) {
        Bundle bundle = getIntent().getExtras();
        String lineId, saleId;
        if (StringUtils.isEmpty(bundle.getString("lineId"))) {
            lineId = "";
        } else {
            lineId = bundle.getString("lineId");
        }

        if (StringUtils.isEmpty(bundle.getString("salesManId"))) {
            saleId = "";
        } else {
            saleId = bundle.getString("salesManId");
        }
        ShopApi.getPlatformUserPage(bundle.getString("userType"), lineId,
                saleId, b ? keyword : "", pageIndex + "", new ApiCallback() {
                    @Override
                    public void onError(Exception e, int code) {
                        Logger.d("客户搜索list error:" + e);
                        // Only a page above 1 is rolled back, so pageIndex never drops below 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        // Both finish calls are made because the failed request may have come from
                        // either a refresh or a load more.
                        smart_refresh.finishRefresh(false);
                        smart_refresh.finishLoadMore(false);
                    }

                    @Override
                    public void onSuccess(String json, int code) {
                        Logger.d("客户list:" + json);
                        CustomerListResponse response = HttpUtils.parseJson(json, CustomerListResponse.class);
                        // If isSuccess returns false, a load-more step is undone and the
                        // refresh layout is finished.
                        if (UserHelper.isSuccess(context, response)) {
                            CustomerListResponse.Data pageData = response.getData();
                            boolean lastPage = pageData.getTotal() < pageData.getSize();
                            List<CustomerListResponse.Data.Customer> customers = pageData.getRecords();
                            // A null or empty record list clears the adapter's data on page 1 and
                            // leaves it unchanged on later pages.
                            if (customers == null || customers.size() <= 0) {
                                if (pageIndex == 1) {
                                    // Clears the list so a search with no hits shows nothing
                                    // instead of the previous results.
                                    customerAdapter.setNewData(new ArrayList<>());
                                }
                                smart_refresh.finishRefresh();
                                // Load more is shut off even for an empty first page; only a later
                                // page-1 response with records turns it back on through
                                // setNoMoreData(false).
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                if (pageIndex == 1) {
                                    customerAdapter.setNewData(customers);
                                    smart_refresh.finishRefresh();
                                    // Re-enables load more after an earlier query ran out of
                                    // pages; lastPage may switch it off again just below.
                                    smart_refresh.setNoMoreData(false);
                                    if (lastPage) {
                                        smart_refresh.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // Later pages are appended to what the adapter already holds.
                                    customerAdapter.addData(customers);
                                    if (lastPage) {
                                        smart_refresh.finishLoadMoreWithNoMoreData();
                                    } else {
                                        smart_refresh.finishLoadMore();
                                    }
                                }
                            }
                        } else {
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            smart_refresh.finishRefresh(false);
                            smart_refresh.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Binds each customer row to item_salesman_search_ketype, showing the hotel name in tv_name
     * and the username in tv_house.
     */
    public class CustomerAdapter extends BaseQuickAdapter<CustomerListResponse.Data.Customer, BaseViewHolder> {
        public CustomerAdapter(List<CustomerListResponse.Data.Customer> data) {
            super(R.layout.item_salesman_search_ketype, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CustomerListResponse.Data.Customer item) {
            helper.setText(R.id.tv_name, item.getHotelname());
            helper.setText(R.id.tv_house, item.getUsername());
        }
    }
}
