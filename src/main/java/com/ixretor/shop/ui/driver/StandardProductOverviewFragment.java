/*
 * Shows one tab's paged list of products, with picture, spec and quantity, inside a
 * SmartRefreshLayout. newInstance stores the tab index in the arguments. onCreate reads it into
 * position, and loadData maps it to listType before requesting page pageNumber from
 * ShopApi.getOrderSummary. Pull-to-refresh resets pageNumber to 1 and load-more increments it. A
 * successful first page replaces the rows, and later pages are appended. A NotifyCount event with
 * value 4 also restarts from page 1.
 */
package com.ixretor.shop.ui.driver;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.WaybillDetailFastModel;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyCount;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StandardProductOverviewFragment extends BaseFragment {
   @BindView(R.id.mRecy)
   RecyclerView mRecy;
   @BindView(R.id.smart_refresh)
   SmartRefreshLayout smart_refresh;

   /**
    * Page counter starting at 1, shared by refresh, load-more and the event handler. It is
    * advanced before a request is sent and rolled back if the request fails.
    */
   private int pageNumber = 1;
   int position = 0;
   /**
    * Recomputed from position on every loadData call: 0 for the first tab, 1 for any other.
    */
   int listType=0;

   ProductOverviewAdapter productAdapter;
   List<WaybillDetailFastModel.WaybillDetailPage.WaybillProductRecord> records = new ArrayList<>();

   private void setupRecyclerView() {
      mRecy.setLayoutManager(new LinearLayoutManager(mContext));
      mRecy.addItemDecoration(new DividerItemDecoration(mContext, 1,
              10, getResources().getColor(R.color.common_divider)));
      productAdapter = new ProductOverviewAdapter(records);
      // The adapter shows this view when it has no rows, for example after a first page that
      // returned no records.
      productAdapter.setEmptyView(BadgeFactory.createBadgeView(mContext, 2));
      mRecy.setAdapter(productAdapter);
      smart_refresh.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
         @Override
         public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
            pageNumber = 1;
            loadData();
         }

         @Override
         public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
            // The counter is incremented before the request so that loadData asks for the next
            // page. For example, on page 2 a load-more requests page 3, and if it fails onError
            // sets the counter back to 2.
            pageNumber += 1;
            loadData();
         }
      });

   }

   public static StandardProductOverviewFragment newInstance(int position) {
      Bundle args = new Bundle();
      args.putInt("position", position);
      StandardProductOverviewFragment fragment = new StandardProductOverviewFragment();
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   protected boolean useEventBus() {
      return true;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_standard_product_overview;
   }

   @Override
   protected boolean isLazyLoad() {
      return true;
   }

   @Override
   public void initData() {
      // Starts again from page 1 and empties records, the list the adapter was constructed with.
      pageNumber = 1;
      if (records != null) {
         records.clear();
      }
      loadData();
   }

   @Override
   public void initView(View view) {
      getActivity();
      setupRecyclerView();
   }

   /**
    * Only value 4 triggers a reload, which starts again from page 1.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void notify(NotifyCount model) {
      int value = model.getValue();
      if (value == 4) {
          pageNumber = 1;
          loadData();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The fragment has to be created through newInstance, because getArguments() is dereferenced
      // here without a null check.
      position = getArguments().getInt("position");
   }

   public void loadData() {
      // 第一个标签页查询类型0，其余为1
      if(position==0){
          listType=0;
      }else{
          listType=1;
      }

      // 标品速览list
      ShopApi.getOrderSummary(listType+"", pageNumber + "", new ApiCallback() {
         @Override
         public void onError(Exception e, int id) {
            Logger.d("标品速览list error:" + e);
            // Undoes the increment made by onLoadMore; the counter never drops below 1.
            if (pageNumber > 1) {
               pageNumber -= 1;
            }
            // Both finish calls are made because the failed request may have come from either a
            // refresh or a load-more.
            smart_refresh.finishRefresh(false);
            smart_refresh.finishLoadMore(false);
         }

         @Override
         public void onSuccess(String response, int id) {
            Logger.d("标品速览list:" + response);

            WaybillDetailFastModel model = HttpUtils.parseJson(response, WaybillDetailFastModel.class);
            if (UserHelper.isSuccess(mContext, model)) {
               WaybillDetailFastModel.WaybillDetailPage page = model.getData();
               // When the page's total is below its size, hasMore is true, and the code below then
               // ends loading. For example, a total of 8 with a size of 10 stops further
               // load-more.
               boolean hasMore = page.getTotal() < page.getSize();
               List<WaybillDetailFastModel.WaybillDetailPage.WaybillProductRecord> list = page.getRecords();
               if (list != null && list.size() > 0) {
                  if (pageNumber == 1) {
                     productAdapter.setNewData(list);
                     smart_refresh.finishRefresh();
                     // A first page first re-enables load-more, in case an earlier load had
                     // reached the end, and then ends it again if hasMore is true.
                     smart_refresh.setNoMoreData(false);
                     if (hasMore) {
                        smart_refresh.finishLoadMoreWithNoMoreData();
                     }
                  } else {
                     productAdapter.addData(list);
                     if (hasMore) {
                        smart_refresh.finishLoadMoreWithNoMoreData();
                     } else {
                        smart_refresh.finishLoadMore();
                     }
                  }
               } else {
                  // An empty page ends loading. On the first page it also empties the list so that
                  // the empty view appears. pageNumber stays at the number of the empty page.
                  if (pageNumber == 1) {
                     productAdapter.setNewData(new ArrayList<>());
                  }
                  smart_refresh.finishRefresh();
                  smart_refresh.finishLoadMoreWithNoMoreData();
               }
            }
         }
      });


   }

   /**
    * Each row loads the product picture and shows the name, the spec, and the quantity as "x",
    * then the formatted number, then the unit. A formatted 3 with unit box becomes x3box.
    */
   public class ProductOverviewAdapter extends BaseQuickAdapter<WaybillDetailFastModel.WaybillDetailPage.WaybillProductRecord, BaseViewHolder> {

      public ProductOverviewAdapter(List<WaybillDetailFastModel.WaybillDetailPage.WaybillProductRecord> data) {
         super(R.layout.item_product_overview, data);
      }

      @Override
      protected void convert(BaseViewHolder helper, WaybillDetailFastModel.WaybillDetailPage.WaybillProductRecord item) {
         ImageView img = (ImageView) helper.getView(R.id.iv_good_img);
         ImageLoader.loadImage(mContext, item.getPicUrl(), img);
         helper.setText(R.id.tv_good_name, item.getProductName());
         helper.setText(R.id.tv_good_spec, item.getSpec());
         helper.setText(R.id.tv_good_num, "x" + StringFormatter.formatDecimal(item.getTotalQuantity() + "") + item.getUnit());
      }
   }

}
