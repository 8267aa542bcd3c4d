/*
 * Persists session, cart, search history and salesman data in PreferenceStore under fixed string
 * keys; each method fetches the store from the given Context. The shopper's cart is a single
 * CartResponse object under localProductKey. Most cart mutators read that object, change its item
 * list in place and write the whole object back. A second cart for the salesman flow, under
 * salesManProductKey, is only saved and read as a whole. Flags and salesman login or receiver
 * fields are stored as plain strings.
 */
package com.ixretor.shop.session;

import android.content.Context;
import android.text.TextUtils;

import com.ixretor.libbase.utils.PreferenceStore;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.shop.model.AddGoodResponse;
import com.ixretor.shop.model.CartResponse;
import com.ixretor.shop.model.Notice;
import com.ixretor.shop.model.SearchHistory;
import com.ixretor.shop.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AppStorage {
    /**
     * Key of the shopper's cart, also read directly by CartChecker. Carts saved under an earlier
     * key value would no longer be found if this changes.
     */
    public static String localProductKey = "local_product";
    /**
     * Key of the separate salesman cart. Only saveSalesManCart and getSalesManCartItems use it.
     */
    public static String salesManProductKey ="sales_man_product";

    public static void saveBaseUrl(Context mContext, String url) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        sp.putString("base_url", url);
    }

    public static void saveUserName(Context mContext, String userName) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        sp.putString("user_name", userName);
    }

    /**
     * Stores the token object as a whole. The logout and cancel flows in UserHelper pass null here
     * to clear it.
     */
    public static void saveToken(Context mContext, AddGoodResponse token) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        sp.putObject("base_token", token);
    }

    public static void saveCart(Context mContext, CartResponse cart) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        sp.putObject(localProductKey, cart);
    }


    public static void saveUserInfo(Context mContext, UserInfo userInfo) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        sp.putObject("user_info", userInfo);
    }

    /**
     * The flag is stored as the string "true", and isYsAgreed compares against exactly that text.
     */
    public static void setYsAgreed(Context mContext) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        sp.putString("is_ok_ys", "true");

    }

    public static void saveBaseNotice(Context mContext, Notice notice) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        sp.putObject("base_notice", notice);
    }


    public static String getUserName(Context mContext) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        return sp.getString("user_name");
    }

    public static AddGoodResponse getToken(Context mContext) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        return (AddGoodResponse) sp.getObject("base_token");
    }

    /**
     * Returns a fresh empty list when nothing is stored, so callers never get null. Otherwise it
     * returns the stored object's own list.
     */
    public static List<CartResponse.CartItem> getCartItems(Context mContext) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        CartResponse cart = (CartResponse) sp.getObject(localProductKey);
        if (cart == null || cart.getData() == null) {
            return new ArrayList<>();
        } else {
            return cart.getData();
        }

    }

    public static UserInfo getUserInfo(Context mContext) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        return (UserInfo) sp.getObject("user_info");

    }

    public static Notice getBaseNotice(Context mContext) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        return (Notice) sp.getObject("base_notice");
    }

    /**
     * Only the exact string "true" counts. A missing, empty or different value gives false.
     */
    public static boolean isYsAgreed(Context mContext) {
        boolean flag = false;
        PreferenceStore sp = PreferenceStore.get(mContext);
        String agree = sp.getString("is_ok_ys");
        if (TextUtils.isEmpty(agree)) {
            flag = false;
        } else {
            if ("true".equals(agree)) {
                flag = true;
            }
        }
        return flag;
    }

    public static String getBaseUrl(Context mContext) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        return sp.getString("base_url");
    }

    public static void clearSearchHistory(Context mContext) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        sp.remove("search_history");

    }

    /**
     * Blank keywords are ignored. Any earlier copy of the keyword is removed before it is
     * appended, so the list holds no duplicates and the newest search is last. For example, [a, b,
     * c] plus b becomes [a, c, b]. No length limit is applied.
     */
    public static void addSearchHistory(Context mContext, String keyword) {
        if (StringUtils.isEmpty(keyword)) {
            return;
        }

        PreferenceStore sp = PreferenceStore.get(mContext);
        SearchHistory sh = (SearchHistory) sp.getObject("search_history");
        if (sh != null) {
            List<String> list = sh.getData();
            // Removal goes through the iterator so the list can shrink while it is being scanned.
            Iterator<String> iterator = list.iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                if (keyword.equals(item)) {
                    iterator.remove();
                }
            }
            list.add(keyword);
        } else {
            sh = new SearchHistory();
            List<String> nList = new ArrayList<>();
            nList.add(keyword);
            sh.setData(nList);
        }
        sp.putObject("search_history", sh);
    }

    /**
     * Merges one item into the local cart by SKU id and persists the result. The branches below
     * cover a missing cart, a missing list and an existing list.
     */
    public static void addCartItem(Context mContext, CartResponse.CartItem item) {

        PreferenceStore sp = PreferenceStore.get(mContext);
        CartResponse cart = (CartResponse) sp.getObject(localProductKey);
        // With no stored cart, a new cart is started holding just this item.
        if (cart == null) {
            cart = new CartResponse();
            List<CartResponse.CartItem> list = new ArrayList<>();
            list.add(item);
            cart.setData(list);
            sp.putObject(localProductKey, cart);
        } else {
            List<CartResponse.CartItem> list = cart.getData();
            // A stored cart with a null list is replaced by a new cart containing only this item.
            if (list == null) {
                cart = new CartResponse();
                list = new ArrayList<>();
                list.add(item);
                cart.setData(list);
                sp.putObject(localProductKey, cart);
            } else {

                boolean isAdd = false; //是否已经存在
                for (int i = 0; i < list.size(); i++) {
                    CartResponse.CartItem ci = list.get(i);
                    // The equal-amount test comes first, so a matching amount returns without
                    // writing, even when both amounts are 0. A lower incoming amount below 1
                    // deletes every entry of that SKU through removeCartItem, which also saves.
                    // Otherwise the stored amount is overwritten and the entry is checked; for
                    // example, stored 2 and incoming 3 gives 3, checked. The loop keeps going
                    // after a match, so duplicate SKU entries are updated too.
                    if (ci.getSkuId().equals(item.getSkuId())) {
                        if (ci.getAmount() == item.getAmount()) {
                            return;
                        } else if (item.getAmount() < 1) {
                            // 数量小于1则移除该商品
                            removeCartItem(sp, cart, item);
                            return;
                        }
                        ci.setAmount(item.getAmount());
                        ci.setChecked(true);
                        isAdd = true;
                    }
                }
                // An unmatched SKU is appended as given, even with an amount below 1.
                // removeEmptyCartItems would drop such an entry.
                if (isAdd == false) {
                    list.add(item);
                }
                sp.putObject(localProductKey, cart);
            }
        }


    }

    /**
     * True only when the stored value is the string "1". getSalesManBigCustom returns the raw text
     * instead.
     */
    public static boolean isSalesManBigCustom(Context mContext) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        String isBigCustom= sp.getString("is_sales_man_big_custom");
        return "1".equals(isBigCustom);
    }

    public static String getSalesManBigCustom(Context mContext) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        return sp.getString("is_sales_man_big_custom");
    }

    /**
     * All four strings are written together. Each one is read back by its own getter, and the flag
     * also feeds isSalesManBigCustom.
     */
    public static void saveSalesManFirstLogin(Context mContext, String id, String content, String isBigCustom,String phone) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        sp.putString("sales_man_first_login_id", id);
        sp.putString("sales_man_first_login_content", content);
        sp.putString("is_sales_man_big_custom", isBigCustom);
        sp.putString("sales_man_first_login_phone", phone);


    }

    /**
     * The address key is spelled with an uppercase suffix. getSalesManReceiverAddress must use
     * exactly the same key.
     */
    public static void saveSalesManReceiver(Context mContext, String name, String phone,String address) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        sp.putString("sales_man_receiver_name", name);
        sp.putString("sales_man_receiver_phone", phone);
        sp.putString("sales_man_receiver_ADDRESS", address);

    }

    public static String getSalesManFirstLoginContent(Context mContext){
        PreferenceStore sp = PreferenceStore.get(mContext);
        return sp.getString("sales_man_first_login_content");

    }

    public static String getSalesManFirstLoginId(Context mContext){
        PreferenceStore sp = PreferenceStore.get(mContext);
        return sp.getString("sales_man_first_login_id");

    }

    public static String getSalesManFirstLoginPhone(Context mContext){
        PreferenceStore sp = PreferenceStore.get(mContext);
        return sp.getString("sales_man_first_login_phone");

    }


    /**
     * Only entries with a positive amount take the new checked state; entries with zero or
     * negative amounts keep theirs. Nothing is written when the cart or its list is missing or
     * empty.
     */
    public static void setAllChecked(Context mContext, boolean checked) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        CartResponse cart = (CartResponse) sp.getObject(localProductKey);
        if (cart != null) {
            List<CartResponse.CartItem> list = cart.getData();
            if (list != null && list.size() > 0) {
                for (CartResponse.CartItem item : list) {
                    if (item.getAmount() > 0) {
                        item.setChecked(checked);
                    }

                }
                sp.putObject(localProductKey, cart);
            }
        }
    }


    public static void saveSalesManCart(Context mContext, CartResponse cart) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        sp.putObject(salesManProductKey, cart);
    }



    /**
     * Every entry with this SKU id is updated. Ids are compared by Long value with equals, not by
     * reference.
     */
    public static void setSkuChecked(Context mContext, Long skuId, boolean checked) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        CartResponse cart = (CartResponse) sp.getObject(localProductKey);
        if (cart != null) {
            List<CartResponse.CartItem> list = cart.getData();
            if (list != null && list.size() > 0) {
                for (CartResponse.CartItem item : list) {
                    if (item.getSkuId().equals(skuId)) {
                        item.setChecked(checked);
                    }
                }
                sp.putObject(localProductKey, cart);
            }
        }
    }

    /**
     * Takes the already loaded store and cart so that addCartItem can reuse them. It removes every
     * entry with the item's SKU, whatever the amount, then saves. cart.getData() must not be null
     * here.
     */
    public static void removeCartItem(PreferenceStore sp, CartResponse cart, CartResponse.CartItem item) {
        Iterator<CartResponse.CartItem> iterator = cart.getData().iterator();

        Long skuId = item.getSkuId();
        while (iterator.hasNext()) {
            CartResponse.CartItem ci = iterator.next();
            if (ci.getSkuId().equals(skuId)) {
                iterator.remove();
            }
        }
        sp.putObject(localProductKey, cart);
    }


    /**
     * With no stored cart, the loop runs over a throwaway empty list. The cart is written back
     * only when at least one entry was removed. For example, amounts [2, 0, -1] leave [2] and
     * cause one write.
     */
    public static void removeEmptyCartItems(Context mContext) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        CartResponse cart = (CartResponse) sp.getObject(localProductKey);
        List<CartResponse.CartItem> list = null;
        if (cart == null || cart.getData() == null) {
            list = new ArrayList<>();
        } else {
            list = cart.getData();
        }
        int removeCount = 0;
        Iterator<CartResponse.CartItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            CartResponse.CartItem ci = iterator.next();
            if (ci.getAmount() <= 0) {
                removeCount++;
                iterator.remove();
            }
        }
        if (removeCount > 0) {
            sp.putObject(localProductKey, cart);
        }
    }

    /**
     * Drops entries with an amount below 1 as well as every checked entry, keeping only unchecked
     * entries with positive amounts.
     */
    public static void removeInvalidCheckedItems(Context mContext) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        CartResponse cart = (CartResponse) sp.getObject(localProductKey);
        if (cart != null) {
            List<CartResponse.CartItem> list = cart.getData();
            if (list != null && list.size() > 0) {
                Iterator<CartResponse.CartItem> iterator = list.iterator();
                while (iterator.hasNext()) {
                    CartResponse.CartItem ci = iterator.next();
                    if (ci.getAmount() < 1) {
                        iterator.remove();
                        continue;
                    }
                    if (ci.isChecked()) {
                        iterator.remove();
                    }
                }
                // An emptied cart is stored as null rather than as a cart with an empty list.
                if (list.size() < 1) {
                    sp.putObject(localProductKey, null);
                }else{
                    sp.putObject(localProductKey, cart);
                }
            }
        }
    }

    /**
     * Returns null when nothing has been saved. Collections.reverse runs on the stored object's
     * own list, so the newest keyword comes first. For example, a saved [a, c, b] is returned as
     * [b, c, a].
     */
    public static List<String> getSearchHistory(Context mContext) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        SearchHistory sh = (SearchHistory) sp.getObject("search_history");
        if (sh == null) {
            return null;
        } else {
            List<String> list = sh.getData();
            Collections.reverse(list);
            return list;
        }
    }


    /**
     * Mirrors getCartItems for the salesman cart key, returning a fresh empty list when nothing is
     * stored.
     */
    public static List<CartResponse.CartItem> getSalesManCartItems(Context mContext) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        CartResponse cart = (CartResponse) sp.getObject(salesManProductKey);
        if (cart == null || cart.getData() == null) {
            return new ArrayList<>();
        } else {
            return cart.getData();
        }

    }

    public static String getSalesManReceiverPhone(Context mContext) {

        PreferenceStore sp = PreferenceStore.get(mContext);
        return sp.getString("sales_man_receiver_phone");
    }

    public static String getSalesManReceiverName(Context mContext) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        return sp.getString("sales_man_receiver_name");
    }

    public static String getSalesManReceiverAddress(Context mContext) {
        PreferenceStore sp = PreferenceStore.get(mContext);
        return sp.getString("sales_man_receiver_ADDRESS");
    }

}
