/*
 * Checks whether an item is missing from the shopper's cart. It loads the CartResponse stored
 * under AppStorage.localProductKey and scans its entries.
 */
package com.ixretor.shop.check;

import android.content.Context;

import com.ixretor.libbase.utils.PreferenceStore;
import com.ixretor.shop.model.CartResponse;
import com.ixretor.shop.session.AppStorage;

import java.util.List;

public class CartChecker {
    public static boolean isNotInCart(Context mContext, CartResponse.CartItem item) {
        boolean flag = true;
        PreferenceStore sp = PreferenceStore.get(mContext);
        CartResponse cart = (CartResponse) sp.getObject(AppStorage.localProductKey);
        // With no stored cart or no item list, the item counts as not in the cart.
        if (cart != null) {
            List<CartResponse.CartItem> list = cart.getData();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    CartResponse.CartItem ci = list.get(i);
                    if (ci.getSkuId().equals(item.getSkuId())) {
                        // Both SKU id and amount must match. An entry stored with amount 2 against
                        // an item with amount 3 still gives true.
                        if (ci.getAmount() == item.getAmount()) {
                            flag = false;
                            break;
                        }
                    }
                }
            }
        }
        return flag;
    }
}
