/*
 * Builds an off-screen view of an order summary and turns it into a bitmap. The constructor
 * inflates layout_share into this view and fills its text views and product list from a ShareInfo.
 * It also adds 100 to viewHeight for each product. toBitmap then measures and lays the view out at
 * a fixed 1480 width and that height and draws it onto a new bitmap, so the view never needs to be
 * attached to a window.
 */
package com.ixretor.shop.ui.salesman;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.model.ChildOrderListModel;
import com.ixretor.shop.check.StringFormatter;

import java.util.List;

public class ShareView extends FrameLayout {
    private TextView customerNameView;
    private TextView salesmanNameView;
    private TextView salesmanPhoneView;
    private TextView phoneView;
    private TextView remarkView;
    private TextView orderTimeView;
    private TextView addressView;
    private TextView contactView;
    private TextView totalAmountView;

    private RecyclerView productRecyclerView;
    private ProductAdapter productAdapter;

    /**
     * Starts at 960 for the fixed parts, and bindViews adds 100 per product. Example: 3 products
     * give a 1260-pixel-high bitmap.
     */
    private int viewHeight = 960;//最底部的动态计算总高度

    public ShareView(Context context, ShareInfo shareInfo) {
        super(context);
        bindViews(context, shareInfo);
    }

    private void bindViews(Context context, ShareInfo shareInfo) {
        View view = inflate(getContext(), R.layout.layout_share, this);

        customerNameView = view.findViewById(R.id.customer_name);
        phoneView = view.findViewById(R.id.phone);
        remarkView = view.findViewById(R.id.remark);
        contactView = view.findViewById(R.id.contact);
        addressView = view.findViewById(R.id.address);
        salesmanNameView = view.findViewById(R.id.salesman_name);
        salesmanPhoneView = view.findViewById(R.id.salesman_phone);
        orderTimeView = view.findViewById(R.id.order_time);
        totalAmountView = view.findViewById(R.id.total_amount);
        productRecyclerView = view.findViewById(R.id.product_list);

        customerNameView.setText("客户名称：" + shareInfo.getCustomerName());
        phoneView.setText("电话：" + shareInfo.getCustomerPhone());
        remarkView.setText(shareInfo.getAddress());
        contactView.setText(shareInfo.getRemark());
        addressView.setText(shareInfo.getContact());
        salesmanNameView.setText("业务员：" + shareInfo.getSalesmanName());
        salesmanPhoneView.setText("电话：" + shareInfo.getSalesmanPhone());
        orderTimeView.setText("下单时间：" + shareInfo.getOrderTime());
        totalAmountView.setText("总额：" + shareInfo.getTotalAmount() + "元");

        // Adds 100 for each product, which is the same as adding products.size() * 100.
        for (int i = 0; i < shareInfo.getProducts().size(); i++) {
            viewHeight += 100;
        }
        productRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The divider decoration between product rows is created with 1, 0, 0 as its arguments.
        productRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1, 0, 0));
        productAdapter = new ProductAdapter(shareInfo.getProducts());
        productRecyclerView.setAdapter(productAdapter);
    }

    /**
     * 将View转换为Bitmap
     */
    public Bitmap toBitmap() {

        // Measuring and laying out by hand with EXACTLY specs gives the view a size without a
        // parent. Anything drawn below viewHeight falls outside the bitmap.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(1480, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.EXACTLY);
        measure(widthSpec, heightSpec);
        layout(0, 0, 1480, viewHeight);

        // ARGB_8888 uses 4 bytes per pixel. Example: 1480 × 1260 × 4 = 7,459,200 bytes for 3
        // products.
        Bitmap bitmap = Bitmap.createBitmap(1480, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }

    public class ProductAdapter extends BaseQuickAdapter<ChildOrderListModel.PageData.OrderRecord, BaseViewHolder> {

        public ProductAdapter(List<ChildOrderListModel.PageData.OrderRecord> data) {
            super(R.layout.layout_product, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChildOrderListModel.PageData.OrderRecord item) {
            helper.setText(R.id.product_name, item.getProductName());
            helper.setText(R.id.spec, item.getProductSkuSpec());
            helper.setText(R.id.unit, item.getProductSkuUnit());

            // The quantity goes through StringFormatter.formatDecimal with no ".0" padding, unlike
            // the two money fields below.
            helper.setText(R.id.points, StringFormatter.formatDecimal(item.getProductQuantity() + ""));

            String productPrice = StringFormatter.formatDecimal(item.getProductPrice() + "");
            // Example: if formatDecimal returns "12", the label shows "12.0". "12.5" is left as it
            // is.
            if (!productPrice.contains(".")) {//没有小数点，保留小数点后一位
                productPrice += ".0";
            }
            helper.setText(R.id.sale_price, productPrice);

            String totalAmount = StringFormatter.formatDecimal(item.getTotalAmount() + "");
            // Same padding for the line total: "30" becomes "30.0".
            if (!totalAmount.contains(".")) {//没有小数点
                totalAmount += ".0";
            }
            helper.setText(R.id.order_total, totalAmount);
        }
    }

}
