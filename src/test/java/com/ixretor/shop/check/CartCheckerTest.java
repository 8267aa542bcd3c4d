/*
 * Checks CartChecker.isNotInCart against the cart stored through AppStorage. An item counts as
 * already in the cart only when a stored row matches both its sku id and its amount.
 */
package com.ixretor.shop.check;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.ixretor.shop.model.CartResponse;
import com.ixretor.shop.session.AppStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CartCheckerTest {

    /**
     * Builds a bare cart row carrying just the two fields the check compares.
     */
    private static CartResponse.CartItem item(long skuId, int amount) {
        CartResponse.CartItem item = new CartResponse.CartItem();
        item.setSkuId(skuId);
        item.setAmount(amount);
        return item;
    }

    @Test
    public void itemIsInTheCartOnlyWithTheSameSkuAndAmount() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing has been stored yet, so any item is reported as not in the cart.
        assertTrue(CartChecker.isNotInCart(context, item(1, 2)));

        AppStorage.addCartItem(context, item(1, 2));
        assertFalse(CartChecker.isNotInCart(context, item(1, 2)));
        // A stored row with the same sku but a different amount does not count as a match, and
        // neither does a different sku with the same amount.
        assertTrue(CartChecker.isNotInCart(context, item(1, 3)));
        assertTrue(CartChecker.isNotInCart(context, item(2, 2)));
    }
}
