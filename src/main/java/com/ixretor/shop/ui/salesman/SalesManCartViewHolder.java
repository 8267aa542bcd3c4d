/*
 * Holds the child views of one cart row, so that an adapter can fill the goods name, image, spec,
 * price, unit and the quantity and price widgets without looking them up again on each bind. It
 * also gives its base holder the check box and right-view ids as fixed integers through two
 * overrides.
 */
package com.ixretor.shop.ui.salesman;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixretor.shop.R;
import com.ixretor.shop.ui.salesman.cart.SalesManAddWidget;

import recycler.adapter.holder.BaseViewHolder;

public class SalesManCartViewHolder extends BaseViewHolder {

    public TextView goodsName;
    public SalesManAddWidget quantityWidget;
    public SalesManAddWidget priceWidget;
    public ImageView goodsImage;
    public TextView specText;
    public TextView priceText;
    public TextView unitText;
    public LinearLayout priceLayout;
    public TextView deleteText;
    public TextView editText;
    public TextView confirmText;
    /**
     * Each view is looked up once here. findViewById returns null for an id missing from the
     * inflated layout, so the row layout must contain every one of these ids.
     */
    public SalesManCartViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        goodsName = itemView.findViewById(R.id.goods_name);
        quantityWidget = itemView.findViewById(R.id.quantity_widget);
        priceWidget = itemView.findViewById(R.id.price_widget);
        goodsImage = itemView.findViewById(R.id.goods_image);
        specText = itemView.findViewById(R.id.goods_spec);
        priceText = itemView.findViewById(R.id.price);
        unitText = itemView.findViewById(R.id.goods_unit);
        priceLayout = itemView.findViewById(R.id.price_layout);
        deleteText = itemView.findViewById(R.id.delete);
        editText = itemView.findViewById(R.id.edit);
        confirmText = itemView.findViewById(R.id.confirm);
        LinearLayout subLayout = itemView.findViewById(R.id.layout_sub);
    }
    @Override
    public int getCheckBoxId() {
        return 2131231405;
    }

    @Override
    public int getRightViewId() {
        return 2131231406;
    }
}
