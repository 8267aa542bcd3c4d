/*
 * Exercises AppStorage's local cart, salesman cart and search history against the test
 * application's context. The cart tests build CartResponse rows with a sku, an amount and a
 * checked flag. They write them through addCartItem, saveCart and the checking calls, then read
 * getCartItems back to see which rows survive and in what state. The search history is checked for
 * de-duplication, order and clearing.
 */
package com.ixretor.shop.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.ixretor.shop.model.CartResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppStorageTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static CartResponse.CartItem item(long skuId, int amount, boolean checked) {
        CartResponse.CartItem item = new CartResponse.CartItem();
        item.setSkuId(skuId);
        item.setAmount(amount);
        item.setChecked(checked);
        return item;
    }

    private static CartResponse cart(CartResponse.CartItem... items) {
        CartResponse cart = new CartResponse();
        // A resizable copy is made because Arrays.asList alone gives a fixed-size list that
        // rejects add and remove.
        cart.setData(new ArrayList<>(Arrays.asList(items)));
        return cart;
    }

    @Test
    public void addCartItemAppendsUpdatesAndRemovesBySku() {
        AppStorage.addCartItem(context, item(1, 2, true));
        AppStorage.addCartItem(context, item(2, 1, true));
        AppStorage.setSkuChecked(context, 1L, false);
        // Sku 1 was unchecked and is now re-added with checked false, yet the stored row ends up
        // with amount 5 and checked true. It also stays at index 0, the position it was first
        // added at.
        AppStorage.addCartItem(context, item(1, 5, false));
        List<CartResponse.CartItem> items = AppStorage.getCartItems(context);
        assertEquals(2, items.size());
        assertEquals(5, items.get(0).getAmount());
        assertTrue(items.get(0).isChecked());

        // An amount of 0 removes the sku's row instead of storing it, which leaves only sku 1.
        AppStorage.addCartItem(context, item(2, 0, true));
        items = AppStorage.getCartItems(context);
        assertEquals(1, items.size());
        assertEquals(Long.valueOf(1), items.get(0).getSkuId());
    }

    @Test
    public void orderingDropsCheckedAndEmptyRowsAndEmptiesTheCart() {
        AppStorage.saveCart(context, cart(item(1, 2, false), item(2, 0, false), item(3, 1, false)));
        AppStorage.setAllChecked(context, true);
        AppStorage.setSkuChecked(context, 3L, false);
        List<CartResponse.CartItem> items = AppStorage.getCartItems(context);
        assertTrue(items.get(0).isChecked());
        assertFalse(items.get(1).isChecked());

        // The checked rows and the zero-amount row go, so sku 1 (checked) and sku 2 (amount 0) are
        // dropped and only the unchecked sku 3 remains.
        AppStorage.removeInvalidCheckedItems(context);
        items = AppStorage.getCartItems(context);
        assertEquals(1, items.size());
        assertEquals(Long.valueOf(3), items.get(0).getSkuId());

        // Once the last row is checked too, the same removal empties the cart, and the read
        // returns an empty list rather than null.
        AppStorage.setAllChecked(context, true);
        AppStorage.removeInvalidCheckedItems(context);
        assertTrue(AppStorage.getCartItems(context).isEmpty());
    }

    @Test
    public void salesmanCartIsKeptApartFromTheLocalCart() {
        AppStorage.saveSalesManCart(context, cart(item(9, 1, true)));
        // The salesman cart is saved and read through its own pair of calls, so it never shows up
        // in getCartItems.
        assertTrue(AppStorage.getCartItems(context).isEmpty());
        assertEquals(Long.valueOf(9), AppStorage.getSalesManCartItems(context).get(0).getSkuId());
    }

    @Test
    public void searchHistoryKeepsEachKeywordOnceNewestFirst() {
        AppStorage.addSearchHistory(context, "rice");
        AppStorage.addSearchHistory(context, "oil");
        // Tracing the calls: [rice], then [oil, rice], then the repeated "rice" moves to the front
        // giving [rice, oil]. The empty keyword is ignored.
        AppStorage.addSearchHistory(context, "rice");
        AppStorage.addSearchHistory(context, "");
        assertEquals(Arrays.asList("rice", "oil"), AppStorage.getSearchHistory(context));

        AppStorage.clearSearchHistory(context);
        // After clearing, the history reads as null rather than as an empty list.
        assertNull(AppStorage.getSearchHistory(context));
    }
}
