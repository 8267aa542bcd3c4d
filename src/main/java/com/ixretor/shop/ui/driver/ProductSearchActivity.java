/*
 * Shows the products that match a scanned code. Tapping the scan icon asks for camera and storage
 * permissions and then opens ScanCodeActivity. The scanned label comes back as a NotifyLabel event
 * on the main thread. notify stores it in scanCode and calls loadProductByScan, which sends two
 * separate requests for that code: one fills the summary card from the first returned item, the
 * other replaces the rows of the RecyclerView. Neither request waits for the other, so their
 * callbacks can arrive in either order.
 */
package com.ixretor.shop.ui.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.common.ToastUtil;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.ScanProductModel;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyLabel;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductSearchActivity extends BaseActivity {

   @BindView(R.id.mRecy)
   RecyclerView mRecy;
   @BindView(R.id.img_scan)
   ImageView img_scan;
   @BindView(R.id.img_chosed)
   ImageView img_chosed;

   @BindView(R.id.swipe_menu)
   CardView swipe_menu;

   @BindView(R.id.tv_line_name)
   TextView tv_line_name;
   @BindView(R.id.tv_total_num)
   TextView tv_total_num;
   @BindView(R.id.iv_good_img)
   ImageView iv_good_img;
   @BindView(R.id.tv_good_name)
   TextView tv_good_name;
   @BindView(R.id.tv_good_spec)
   TextView tv_good_spec;
   @BindView(R.id.tv_good_price)
   TextView tv_good_price;

   /**
    * Label from the most recent scan event. Only notify sets it, right before loadProductByScan
    * reads it.
    */
   String scanCode;
   /**
    * The list the adapter is built with; later results replace the adapter's data through
    * setNewData.
    */
   List<ScanProductModel.ScanProductItem> productList = new ArrayList<>();
   SearchResultAdapter adapter;

   /**
    * The adapter is null until this runs, and the list request's success callback calls
    * adapter.setNewData, so this setup has to come first.
    */
   private void setupRecyclerView() {
      mRecy.setLayoutManager(new LinearLayoutManager(mContext));
      mRecy.addItemDecoration(new DividerItemDecoration(mContext, 1,
              1, getResources().getColor(R.color.common_divider)));
      adapter = new SearchResultAdapter(productList);
      mRecy.setAdapter(adapter);

   }

   /**
    * The two requests share scanCode but are otherwise independent. An error in one is only
    * logged, so the card or the list keeps whatever it showed before.
    */
   private void loadProductByScan() {

      //根据scan获取商品_司机
      ShopApi.getProductByBarcodeOrDriver(scanCode, new ApiCallback() {
         @Override
         public void onError(Exception e, int id) {
            Logger.d("根据scan获取商品_司机 error:" + e);
         }

         @Override
         public void onSuccess(String response, int id) {
            Logger.d("根据scan获取商品_司机:" + response);
            ScanProductModel model = HttpUtils.parseJson(response, ScanProductModel.class);
            if (UserHelper.isSuccess(mContext, model)) {
               List<ScanProductModel.ScanProductItem> list = model.getData();
               // Only the first item goes to the card. A null or empty list leaves the card
               // unchanged, even if it still shows the product from an earlier scan.
               if (list != null && list.size() > 0) {
                  ScanProductModel.ScanProductItem item = list.get(0);
                  showProduct(item);
               }
            }
         }
      });

      //根据scan获取商品_司机_list
      ShopApi.getProductByBarcodeOrUser(scanCode, new ApiCallback() {
         @Override
         public void onError(Exception e, int id) {
            Logger.d("根据scan获取商品_司机_list error:" + e);
         }

         @Override
         public void onSuccess(String response, int id) {
            Logger.d("根据scan获取商品_司机_list:" + response);
            ScanProductModel model = HttpUtils.parseJson(response, ScanProductModel.class);
            if (UserHelper.isSuccess(mContext, model)) {
               List<ScanProductModel.ScanProductItem> list = model.getData();
               // Replaces every row with this result; rows from earlier scans are not kept.
               adapter.setNewData(list);
            }
         }
      });
   }

   /**
    * A null item hides the card; otherwise the card is made visible and each field is filled. For
    * a formatted price of 12.5 and unit box, the price text becomes ¥12.5/box.
    */
   private void showProduct(ScanProductModel.ScanProductItem item) {
      if (item != null) {
         swipe_menu.setVisibility(View.VISIBLE);
         // Concatenating with "" turns a null value into the text "null" rather than passing null
         // to setText.
         tv_line_name.setText(item.getLineName() + "");
         // The quantity is turned into a string for formatDecimal, and the unit is appended with
         // no space between them.
         String formatDecimal = StringFormatter.formatDecimal(item.getTotalQuantity() + "");
         tv_total_num.setText(formatDecimal + item.getUnit());
         tv_good_name.setText(item.getProductName() + "");
         tv_good_spec.setText(item.getSpec() + "");
         String formatDecimal1 = StringFormatter.formatDecimal(item.getProductPrice() + "");
         tv_good_price.setText("¥" + formatDecimal1 + "/" + item.getUnit());
         ImageLoader.loadImage(mContext, item.getPicUrl(), iv_good_img);
      } else {
         swipe_menu.setVisibility(View.GONE);
      }
   }

   /**
    * If permission is denied, this whole screen closes, not just the scan attempt.
    */
   private void checkPermissionAndScan() {
      PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
         @Override
         public void onGranted() {
            openActivity(ScanCodeActivity.class);
         }

         @Override
         public void onDenied() {
            ToastUtil.show("授权失败", 2);
            finish();
         }
      }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
   }

   /**
    * Nothing loads when the screen opens; data is only requested after a scan event arrives.
    */
   @Override
   protected void initData() {
      super.initData();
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

      img_scan.setOnClickListener(new SafeClickListener() {
         @Override
         protected void onSafeClick() {
            checkPermissionAndScan();
         }
      });
   }

   /**
    * Receives NotifyLabel events on the main thread, because this screen opts in through
    * useEventBus. Every event shows the label as a toast and starts a new lookup.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void notify(NotifyLabel model) {
      String label = model.getLabel();
      showToast(label);
      this.scanCode = label;
      loadProductByScan();
   }

   /**
    * Adapter for the list rows. Each row puts the hotel name, the formatted total quantity and the
    * unit into three separate text views.
    */
   public class SearchResultAdapter extends BaseQuickAdapter<ScanProductModel.ScanProductItem, BaseViewHolder> {

      public SearchResultAdapter(List<ScanProductModel.ScanProductItem> data) {
         super(R.layout.item_product_search, data);
      }

      @Override
      protected void convert(BaseViewHolder helper, ScanProductModel.ScanProductItem item) {
         helper.setText(R.id.tv_user_name, item.getUserHotelname() + "");
         helper.setText(R.id.tv_sort, "" + StringFormatter.formatDecimal(item.getTotalQuantity() + ""));
         helper.setText(R.id.tv_unit, item.getUnit() + "");
      }
   }

   @Override
   protected boolean useEventBus() {
      return true;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_product_search;
   }


}
