/*
 * Keeps the child views of one cart row so binding code can set the name, price, counts, image,
 * spec and remark without looking each view up again. The constructor finds every view once by id
 * from the row's item view and stores it in a public field. Two overrides give the base holder the
 * ids of the row's checkbox and right-side view.
 */
package com.ixretor.shop.ui.main.home.cart;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixretor.shop.R;
import com.ixretor.shop.widget.cart.AddWidget;

import recycler.adapter.holder.BaseViewHolder;

public class CartItemViewHolder extends BaseViewHolder {
    @Override
    public int getCheckBoxId() {
        return R.id.checkbox;
    }

    @Override
    public int getRightViewId() {
        return R.id.rightView;
    }

    public TextView productName;
    public AddWidget countWidget;
    public AddWidget stockWidget;
    public ImageView productImage;
    public TextView priceText;
    public TextView originalPriceText;
    public TextView unitText;
    public LinearLayout specLayout;
    public TextView subtotalText;
    public TextView quantityText;
    public TextView remarkText;

    /**
     * A view id absent from the inflated row layout leaves its field null, because findViewById
     * returns null for an unknown id. countWidget and stockWidget are both AddWidget views but
     * come from different ids.
     */
    public CartItemViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        productName = itemView.findViewById(R.id.productName);
        countWidget = itemView.findViewById(R.id.num);
        stockWidget = itemView.findViewById(R.id.stockWidget);
        productImage = itemView.findViewById(R.id.productImage);
        priceText = itemView.findViewById(R.id.price);
        originalPriceText = itemView.findViewById(R.id.originalPrice);
        unitText = itemView.findViewById(R.id.unit);
        specLayout = itemView.findViewById(R.id.specLayout);
        subtotalText = itemView.findViewById(R.id.subtotalText);
        quantityText = itemView.findViewById(R.id.quantityText);
        remarkText = itemView.findViewById(R.id.remarkText);
    }
}
