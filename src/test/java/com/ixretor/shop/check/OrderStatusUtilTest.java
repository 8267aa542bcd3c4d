/*
 * Pins the display texts that OrderStatusUtil returns for order, delivery and refund status codes,
 * and its comma joining, phone masking and date-time formatting. Each table returns an empty
 * string for a code it does not know. The same number can map to different texts in different
 * tables: 20 reads 待配送 as an order status but 配送中 as a delivery status.
 */
package com.ixretor.shop.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class OrderStatusUtilTest {

    @Test
    public void orderStatusCodesMapToTheirTexts() {
        assertEquals("取消订单", OrderStatusUtil.getOrderStatusText(-1));
        assertEquals("待发货", OrderStatusUtil.getOrderStatusText(10));
        assertEquals("待配送", OrderStatusUtil.getOrderStatusText(20));
        // Codes 20 and 70 give the same text, so the order table does not hold one distinct text
        // per code.
        assertEquals("待配送", OrderStatusUtil.getOrderStatusText(70));
        assertEquals("配送中", OrderStatusUtil.getOrderStatusText(80));
        assertEquals("退货完成", OrderStatusUtil.getOrderStatusText(130));
        assertEquals("", OrderStatusUtil.getOrderStatusText(999));
    }

    @Test
    public void deliveryAndRefundUseTheirOwnTables() {
        assertEquals("配送中", OrderStatusUtil.getDeliveryStatusText(20));
        assertEquals("待支付", OrderStatusUtil.getDeliveryStatusText(30));
        assertEquals("", OrderStatusUtil.getDeliveryStatusText(999));
        assertEquals("退货中", OrderStatusUtil.getRefundStatusText(-2));
        assertEquals("配送完成", OrderStatusUtil.getRefundStatusText(2));
        assertEquals("", OrderStatusUtil.getRefundStatusText(5));
    }

    @Test
    public void joinWithCommaPutsCommasOnlyBetweenItems() {
        assertEquals("a,b,c", OrderStatusUtil.joinWithComma(Arrays.asList("a", "b", "c")));
        // An empty list gives an empty string, but a null list gives null, so callers must handle
        // both results.
        assertEquals("", OrderStatusUtil.joinWithComma(new ArrayList<String>()));
        assertNull(OrderStatusUtil.joinWithComma(null));
    }

    @Test
    public void maskPhoneNumberHidesTheMiddleDigits() {
        assertEquals("138****5678", OrderStatusUtil.maskPhoneNumber("13812345678"));
        // A ten-digit input is not partly masked; the whole result is the empty string.
        assertEquals("", OrderStatusUtil.maskPhoneNumber("1381234567"));
    }

    @Test
    public void formatDateTimeAcceptsTheIsoSeparator() {
        // Only the ISO "T" separator is replaced, by a space; the date and time digits pass
        // through unchanged.
        assertEquals("2024-05-01 10:20:30", OrderStatusUtil.formatDateTime("2024-05-01T10:20:30"));
        assertEquals("", OrderStatusUtil.formatDateTime(""));
    }
}
