/*
 * Shows a single stock-out order and lets the user stock it out in one tap. The order id and the
 * ended flag come from the launch intent. loadDetail fetches the order, and fillDetail writes into
 * header TextViews and an adapter, so it relies on initRecycler having already created both. The
 * one-tap button asks for confirmation, then submits the stockoutId saved by the last detail load.
 * On success it posts NotifyCount(2) on the default EventBus, closes the screen and reloads the
 * detail.
 */
package com.ixretor.shop.ui.store;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.CollectDetailModel;
import com.ixretor.shop.model.StockoutDetail;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyCount;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StockoutDetailActivity extends BaseActivity {

    String orderId;
    /**
     * Holds the text form of the boolean given to start, so it is "true" or "false" when launched
     * through start.
     */
    String isEnd;
    StockoutDetailAdapter adapter;
    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.ll_one_stockout)
    LinearLayout ll_one_stockout;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    @BindView(R.id.tv_one_stockout)
    TextView tv_one_stockout;
    @BindView(R.id.tv_title)
    TextView tv_title;

    TextView tv_order_sn;
    TextView tv_create_time;
    TextView tv_note;
    TextView tv_nick_name;
    TextView tv_phone;
    /**
     * Starts as an empty list so the adapter has data before the first load; fillDetail later
     * swaps in the server's list object.
     */
    List<StockoutDetail.StockoutDetailData.StockoutDetailItem> items = new ArrayList<>();
    /**
     * Stays null until a detail response has been applied; the confirm handler sends nothing while
     * it is null.
     */
    Long stockoutId;
    /**
     * Set to true by the confirm handler just before submitting; when it is true, a successful
     * stock-out closes this screen.
     */
    boolean finishOnSuccess = false;

    @Override
    protected void initData() {
        super.initData();
        orderId = getIntent().getStringExtra("orderId");
        isEnd = getIntent().getStringExtra("isEnd");
        loadDetail();
    }

    @Override
    protected void initView() {
        super.initView();

        // Calling equals on the literal also copes with a missing extra (null): the bar then stays
        // visible and the title is left unchanged.
        if ("true".equals(isEnd)) {
            tv_title.setText("已出库");
            ll_one_stockout.setVisibility(View.GONE);
        }
        initRecycler();
        // The request is sent only from the dialog's confirm callback, so a single tap on the
        // button never stocks out by itself.
        tv_one_stockout.setOnClickListener(new SafeClickListener() {

            @Override
            protected void onSafeClick() {
                ConfirmDialog dialog = ConfirmDialog.create(mContext);
                dialog.setContent("确认进行此一键出库", "", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (stockoutId == null) {
                            return;
                        }
                        finishOnSuccess = true;
                        // Sends the id from the last loaded detail, as text. Until a detail has
                        // loaded there is no id and nothing is sent.
                        submitStockout("" + stockoutId);
                    }
                });
                dialog.show();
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
     * Both callbacks hide the loading indicator. The reply is parsed as CollectDetailModel only so
     * that UserHelper.isSuccess can judge it. On error the failure is only logged and the screen
     * stays as it is.
     */
    private void submitStockout(String id) {
        showLoading(mContext);
        ShopApi.stockOut(id, new ApiCallback() {
            @Override
            public void onError(Exception ex,int errorCode) {
                hideLoading();
                Logger.d("出库单出库 error:" + ex);
            }

            @Override
            public void onSuccess(String response,int errorCode) {
                hideLoading();
                Logger.d("出库单出库:" + response);
                CollectDetailModel modelResult = HttpUtils.parseJson(response, CollectDetailModel.class);
                if (UserHelper.isSuccess(mContext, modelResult)) {
                    showToast("出库成功", 1);
                    // Value 2 goes to any other subscribers; this activity does not register on
                    // the bus itself (see useEventBus).
                    EventBus.getDefault().post(new NotifyCount(2));
                    if (finishOnSuccess) {
                        finish();
                    }
                    // Fetches the order again so that the header, the rows and stockoutId reflect
                    // the server state after the stock-out.
                    loadDetail();
                }
            }
        });
    }


    /**
     * The adapter wraps the same items list object and gets the header view whose TextViews
     * fillDetail fills.
     */
    private void initRecycler() {
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, 1, 10, getResources().getColor(R.color.color_F3F2F7)));
        adapter = new StockoutDetailAdapter(items);
        adapter.addHeaderView(createHeaderView());
        mRecy.setAdapter(adapter);
    }

    /**
     * Inflates header_stockout with no parent and keeps its five TextViews in fields; fillDetail
     * dereferences them, so this must run before any detail is applied.
     */
    private View createHeaderView() {
        View view = View.inflate(mContext, R.layout.header_stockout, null);
        tv_order_sn = view.findViewById(R.id.tv_order_sn);
        tv_create_time = view.findViewById(R.id.tv_create_time);
        tv_note = view.findViewById(R.id.tv_note);
        tv_nick_name = view.findViewById(R.id.tv_nick_name);
        tv_phone = view.findViewById(R.id.tv_phone);
        return view;
    }


    /**
     * Requests the detail for orderId. Only a response that UserHelper.isSuccess accepts reaches
     * fillDetail; errors are just logged and leave the current contents on screen.
     */
    private void loadDetail() {
        ShopApi.getStockOutDetailPc(orderId, new ApiCallback() {
            @Override
            public void onError(Exception ex,int errorCode) {
                Logger.d("获取出库单detail error:" + ex);
            }

            @Override
            public void onSuccess(String response,int errorCode) {
                Logger.d("获取出库单detail:" + response);
                StockoutDetail messageModel = HttpUtils.parseJson(response, StockoutDetail.class);
                if (UserHelper.isSuccess(mContext, messageModel)) {
                    StockoutDetail.StockoutDetailData data = messageModel.getData();
                    fillDetail(data);
                }
            }
        });
    }

    /**
     * Overwrites the header texts, replaces items with the response's list, records the stock-out
     * id used by the one-tap action and hands the new list to the adapter through setNewData.
     */
    private void fillDetail(StockoutDetail.StockoutDetailData data) {
        tv_order_sn.setText(data.getOrderSn());
        tv_create_time.setText(data.getCreateTime());
        tv_note.setText(data.getNote());
        tv_nick_name.setText(data.getNickName());
        tv_phone.setText(data.getPhone());
        items = data.getStockoutItems();
        stockoutId = data.getId();
        adapter.setNewData(items);
    }

    /**
     * Renders one row per stock-out item: the store name and type label, the product picture and
     * title, the price with its unit, and the quantity.
     */
    public class StockoutDetailAdapter extends BaseQuickAdapter<StockoutDetail.StockoutDetailData.StockoutDetailItem, BaseViewHolder> {
        public StockoutDetailAdapter(List<StockoutDetail.StockoutDetailData.StockoutDetailItem> data) {
            super(R.layout.item_stockout_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StockoutDetail.StockoutDetailData.StockoutDetailItem item) {
            helper.setText(R.id.tv_store_name, item.getMerchantName());
            int storeType = item.getStoreType();
            // Only types 2 and 3 set a label. For any other type the label is cleared.
            if (storeType == 2) {
                helper.setText(R.id.tv_store_type, "共享库");
            } else if (storeType == 3) {
                helper.setText(R.id.tv_store_type, "订单库");
            } else {
                helper.setText(R.id.tv_store_type, "");
            }
            ImageView img = (ImageView) helper.getView(R.id.img_stock);
            ImageLoader.loadImage(mContext, item.getProductPicUrl(), img);
            helper.setText(R.id.tv_stock_title, item.getProductName());
            // Price and quantity are turned into strings by adding "" and then formatted by
            // StringFormatter.formatDecimal; the line reads "¥", the formatted price, "/" and the
            // unit, and the count line is "x" plus the formatted quantity.
            helper.setText(R.id.tv_act_price, "¥" + StringFormatter.formatDecimal(item.getProductPrice() + "") + "/" + item.getProductSkuUnit());
            helper.setText(R.id.tv_stock_count, "x" + StringFormatter.formatDecimal(item.getProductQuantity() + ""));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_outstore;
    }

    /**
     * Returning false leaves this screen unsubscribed; it only posts events.
     */
    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * isEnd is stored as text because initData reads it with getStringExtra, which returns null
     * for a boolean extra.
     */
    public static void start(Context context, String orderId, boolean isEnd) {
        Intent intent = new Intent(context, StockoutDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isEnd", isEnd + "");
        context.startActivity(intent);
    }

    /**
     * Makes the status bar transparent with dark icons so it stays readable over a light layout.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.statusBarDarkFont(true);
        bar.init();
    }
}
