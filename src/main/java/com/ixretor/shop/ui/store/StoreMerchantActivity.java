/*
 * Lists the merchants that have goods of one store type and supports keyword search, with
 * pull-to-refresh. start() puts the type into the launching Intent as a string, and initData reads
 * it back and makes the first request. A TextWatcher keeps keyword in step with the search box,
 * and the search button, first load and refresh send it with the type. Tapping a merchant opens
 * StoreProductActivity for that type and merchant.
 */
package com.ixretor.shop.ui.store;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.ixretor.shop.model.OrderListResponse;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StoreMerchantActivity extends BaseActivity {
  @BindView(R.id.edit_search)
  EditText edit_search;
  @BindView(R.id.mRecy)
  RecyclerView mRecy;
  @BindView(R.id.tv_search)
  TextView tv_search;

  @BindView(R.id.img_chosed)
  ImageView img_chosed;

  @BindView(R.id.smart_refresh)
  SmartRefreshLayout smart_refresh;
  private int pageNum;
  MerchantAdapter merchantAdapter;

  /**
   * Store type taken from the Intent extra; it is sent with every request and passed on to the
   * product screen.
   */
  String storeType;
  /**
   * Trimmed search-box text; null until the user types, and "" after a refresh.
   */
  String keyword;
  /**
   * Replaced by the response list on each successful load, not appended to.
   */
  List<OrderListResponse.OrderItem> merchants=new ArrayList<>();


  private void setupRecyclerView() {
    mRecy.setLayoutManager(new LinearLayoutManager(context));
    mRecy.addItemDecoration(new DividerItemDecoration(context, 1, 5, getResources().getColor(R.color.bg_color)));
    merchantAdapter = new MerchantAdapter(merchants);
    mRecy.setAdapter(merchantAdapter);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_store_merchant;
  }

  @Override
  protected boolean useEventBus() {
    return false;
  }

  /**
   * Stores actionType as a string extra, because initData reads it back with getStringExtra.
   */
  public static void start(Context context, int actionType) {
    Intent intent = new Intent(context, StoreMerchantActivity.class);
    intent.putExtra("storeType", actionType + "");
    context.startActivity(intent);
  }


  @Override
  protected void initData() {
    super.initData();
    Intent intent = getIntent();
    storeType = intent.getStringExtra("storeType");
    // First load sends a null keyword, since nothing has been typed yet.
    loadMerchants();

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

    smart_refresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the box also fires afterTextChanged, which sets keyword to "" again, so the
        // reload is unfiltered.
        pageNum = 1;
        keyword = "";
        edit_search.setText("");
        loadMerchants();
      }
    });

    edit_search.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only stores the keyword; a search is sent only when tv_search is tapped or the list
        // refreshes.
        keyword = s.toString().trim();
      }
    });

    tv_search.setOnClickListener(new SafeClickListener() {
      @Override
      protected void onSafeClick() {
        // Sends whatever keyword the watcher last stored.
        loadMerchants();
      }
    });

    merchantAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderListResponse.OrderItem merchant = merchantAdapter.getItem(position);
        // The merchant id goes over as a string, along with the merchant name and the store type.
        StoreProductActivity.start(context, storeType, merchant.getMerchantName(), merchant.getMerchantId() + "");
      }
    });
  }

  private void loadMerchants() {
    // Sends the current keyword and storeType. Errors are logged and end the refresh.
    ShopApi.getStoreByMerchantList(keyword,storeType, new ApiCallback() {
      @Override
      public void onError(Exception e, int id) {
        Logger.d("仓库商家list error:" + e);
        smart_refresh.finishRefresh();
      }

      @Override
      public void onSuccess(String response, int id) {
        Logger.d("仓库商家list:" + response);
        // The refresh animation ends before parsing, so it stops even when the response is
        // rejected.
        smart_refresh.finishRefresh();
        OrderListResponse model = HttpUtils.parseJson(response, OrderListResponse.class);
        if (UserHelper.isSuccess(context, model)) {
          merchants=model.getData();
          merchantAdapter.setNewData(merchants);
        }
      }
    });
  }

  /**
   * Each row shows the merchant name and phone from an OrderListResponse.OrderItem.
   */
  public class MerchantAdapter extends BaseQuickAdapter<OrderListResponse.OrderItem, BaseViewHolder> {
    public MerchantAdapter(List<OrderListResponse.OrderItem> data) {
      super(R.layout.item_store_merchant, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListResponse.OrderItem item) {
      ImageView img = helper.getView(R.id.img_logo);
      helper.setText(R.id.tv_store_merchant_name,item.getMerchantName());
      helper.setText(R.id.tv_phoneName,item.getMerchantPhone());
    }
  }
}
