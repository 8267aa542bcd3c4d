/*
 * Declares onPair, receiving two Strings named one and two.
 */
package com.ixretor.shop.widget.dialog.callback;

/**
 * Description: 键值对回调监听器
 */
public interface OnPairListener {
     void onPair(String one, String two);
}
