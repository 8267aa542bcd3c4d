/*
 * Lists the merchants with goods to stock out on a chosen line and opens a per-merchant detail
 * when a row is tapped. loadLines fetches the lines; if none is chosen yet it picks the first one,
 * shows its name in the title-right text and then calls loadMerchants for that lineId. Tapping the
 * title text rebuilds the options from lines and opens a picker, whose choice sets lineId by
 * matching names and reloads the merchants. Pull-to-refresh reloads the merchants, and a
 * NotifyCount event with value 5 reruns loadLines.
 */
package com.ixretor.shop.ui.store;

import android.view.View;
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
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.api.callback.ApiCallback2;
import com.ixretor.shop.model.CollectListModel;
import com.ixretor.shop.model.LineListResponse;
import com.ixretor.shop.model.LineOption;
import com.ixretor.shop.model.UserInfo;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyCount;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockoutShareActivity extends BaseActivity {

    /**
     * Empty until loadLines picks the first line or the user picks one; loadMerchants does nothing
     * while it is empty.
     */
    String lineId;
    StockoutShareAdapter adapter;
    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    /**
     * Starts empty so the adapter has a list; each successful merchant load replaces it.
     */
    List<CollectListModel.CollectItem> merchants = new ArrayList<>();
    /**
     * Reused for the picker: cleared and refilled from lines each time the picker opens.
     */
    List<LineOption> lineOptions = new ArrayList<>();
    /**
     * The most recently loaded lines, used both for the picker entries and to map a chosen name
     * back to its id.
     */
    List<LineListResponse.LineItem> lines = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        loadLines();
    }

    @Override
    protected void initView() {
        super.initView();
        setupLineSelector();
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, 1, 10, getResources().getColor(R.color.color_F3F2F7)));

        adapter = new StockoutShareAdapter(merchants);
        mRecy.setAdapter(adapter);

        // Passes the merchant id as text together with the current lineId to the detail screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectListModel.CollectItem item = (CollectListModel.CollectItem) adapter.getItem(position);
                StockoutShareDetailActivity.launch(mContext, item.getMerchantId() + "", lineId);
            }
        });
        // finishRefresh runs right after the request is started rather than when it returns, so
        // the pull indicator closes before the new list arrives.
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //拉取数据
                loadMerchants();
                smart_refresh.finishRefresh();
            }
        });
    }


    /**
     * Delivered on the main thread, so the reload may touch views. Only value 5 reloads; other
     * values, such as the 2 posted after a stock-out in StockoutDetailActivity, are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyCount notifyCount) {
        if (notifyCount.getValue() == 5) {
            loadLines();
        }
    }


    /**
     * Only success is handled. The loaded lines replace the old ones, and a line is chosen
     * automatically only when none is set. For example, after a NotifyCount(5) event the user's
     * line is kept and just its merchants are fetched again.
     */
    private void loadLines() {
        UserInfo user = AppStorage.getUserInfo(mContext);
        if (user != null) {
            user.getCompanyId();
        }
        ShopApi.getStockOutLineList(new ApiCallback2() {
            @Override
            public void onSuccess(String response,int errorCode) {
                Logger.d("获取所有线路共享仓库:" + response);
                LineListResponse model = HttpUtils.parseJson(response, LineListResponse.class);
                if (UserHelper.isSuccess(mContext, model)) {
                    lines = model.getData();
                    // The toast shows only when the loaded list is empty.
                    if (lines.size() > 0) {
                        if (StringUtils.isEmpty(lineId)) {
                            LineListResponse.LineItem line = lines.get(0);
                            lineId = "" + line.getLineId();
                            tv_title_right.setText(line.getLineName());
                        }
                        loadMerchants();
                    } else {
                        showToast("没有要出库的商品", 4);
                    }
                }
            }
        });
    }

    private void setupLineSelector() {
        tv_title_right.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Rebuilding right before the dialog keeps the options in step with the latest
                // lines; the current title text is passed along as the displayed selection.
                buildLineOptions();
                String display = tv_title_right.getText().toString();
                ConfirmDialog dialog = ConfirmDialog.create(mContext);
                dialog.setOptionList(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String value) {
                        tv_title_right.setText(value);
                        // Matches by name over the whole list, so if two lines share a name the
                        // last one wins, and if nothing matches lineId keeps its old value.
                        if (lines != null && lines.size() > 0) {
                            for (LineListResponse.LineItem l : lines) {
                                String name = l.getLineName();
                                String id = "" + l.getLineId();
                                if (name.equals(value)) {
                                    lineId = id;
                                }
                            }
                        }
                        //刷新该线路的商家仓库
                        loadMerchants();
                    }
                }, lineOptions, "请选择线路", display);
                dialog.show();
            }
        });
    }

    /**
     * Produces one option per line, in the same order, carrying only the line name.
     */
    private void buildLineOptions() {
        lineOptions.clear();
        new LineOption();
        for (int i = 0; i < lines.size(); i++) {
            String name = lines.get(i).getLineName();
            LineOption temp = new LineOption(name);
            lineOptions.add(temp);
        }
    }

    /**
     * Fetches the merchants for lineId and, on success, replaces both merchants and the adapter's
     * data; errors are only logged.
     */
    public void loadMerchants() {
        if (!StringUtils.isEmpty(lineId)) {
            ShopApi.getStockOutMerchantList(lineId, new ApiCallback() {
                @Override
                public void onError(Exception ex,int errorCode) {
                    Logger.d("获取商家列表 error:" + ex);
                }

                @Override
                public void onSuccess(String response,int errorCode) {
                    Logger.d("获取商家列表:" + response);
                    CollectListModel messageModel = HttpUtils.parseJson(response, CollectListModel.class);
                    if (UserHelper.isSuccess(mContext, messageModel)) {
                        merchants = messageModel.getData();
                        adapter.setNewData(merchants);
                    }
                }
            });
        }

    }


    /**
     * Each row shows the merchant icon, name and phone.
     */
    public class StockoutShareAdapter extends BaseQuickAdapter<CollectListModel.CollectItem, BaseViewHolder> {
        public StockoutShareAdapter(List<CollectListModel.CollectItem> data) {
            super(R.layout.item_stockout_share, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CollectListModel.CollectItem item) {
            ImageView img_shop = (ImageView) helper.getView(R.id.img_shop);
            ImageLoader.loadImage(mContext, item.getIconUrl(), img_shop);
            helper.setText(R.id.tv_shop_name, item.getMerchantName());
            helper.setText(R.id.tv_phone, item.getMerchantPhone());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_stockout_share;
    }

    /**
     * Returning true registers this screen on the bus so that notify receives NotifyCount events.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }
}
