/*
 * Display helpers for order screens: masking a phone number, picking a bounded random int,
 * reformatting date strings, joining strings with commas, and mapping numeric order, delivery and
 * refund codes to label text. All methods are static and keep no state between calls. The three
 * status mappers return an empty string for codes they do not list.
 */
package com.ixretor.shop.check;

import com.ixretor.libbase.utils.DateUtils;
import com.ixretor.libbase.utils.StringUtils;

import java.util.List;
import java.util.Random;

public class OrderStatusUtil {
    public static String maskPhoneNumber(String phoneNumber) {
        StringBuffer sBuffer = new StringBuffer();
        // Only strings longer than 10 characters are masked, and only their first 11 characters
        // are kept. For example, "12345678901" becomes "123****8901". Shorter input returns an
        // empty string.
        if (phoneNumber.length()>10){
            sBuffer
                    .append(phoneNumber.substring(0, 3))
                    .append(phoneNumber.substring(3, 7).replace(phoneNumber.substring(3, 7), "****"))
                    .append(phoneNumber.substring(7, 11));
            return sBuffer.toString();
        }
        return "";
    }

    public static int randomInt(int max){
        int min=0;
        // The range is 0 to max inclusive because nextInt is given max + 1, so max 5 yields 0 to
        // 5. A zero or negative max returns 0.
        if(max>min){
            Random random = new Random();
            return  random.nextInt(max-min+1)+min;

        }else {
            return min;
        }

    }


    public static String formatDateTime(String time) {
        if (StringUtils.isEmpty(time)) {
            return "";
        }
        // Every T is replaced with a space, so text with a T between date and time reaches
        // DateUtils.parse space-separated.
        if(!StringUtils.isEmpty(time)&&time.contains("T")){
            time=time.replaceAll("T"," ");
        }
        return DateUtils.format(DateUtils.parse(time), DateUtils.PATTERN_DATE_TIME);
    }

    public static String formatDate(String time) {
        // There is no early return for empty input here, so empty text goes straight to
        // DateUtils.parse.
        if(!StringUtils.isEmpty(time)&&time.contains("T")){
            time=time.replaceAll("T"," ");
        }
        return DateUtils.format(DateUtils.parse(time), DateUtils.PATTERN_DATE);
    }

    public static String joinWithComma(List<String> list) {
        if (list == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        // The flag records that an item has already been written, so a comma goes before every
        // item but the first. For example, [a, b, c] gives "a,b,c", and an empty list gives "".
        boolean first = false;
        for (String item : list) {
            if (first) {
                result.append(",");
            } else {
                first = true;
            }
            result.append(item);
        }
        return result.toString();
    }

    public static String getOrderStatusText(int status) {
        String result = "";
        switch (status) {
            case -1:
                result = "取消订单";
                break;
            case 0:
                result = "订单完成";
                break;
            case 1:
                result = "订单关闭";
                break;
            case 10:
                result = "待发货";
                break;
            // Codes 20 to 70 all share one label.
            case 20:
            case 30:
            case 40:
            case 50:
            case 60:
            case 70:
                result = "待配送";
                break;
            case 80:
                result = "配送中";
                break;
            case 90:
                result = "待支付";
                break;
            case 100:
                result = "退货中";
                break;
            case 110:
                result = "退货入库";
                break;
            case 120:
                result = "待中转";
                break;
            case 130:
                result = "退货完成";
                break;
            default:
                break;
        }
        return result;
    }

    public static String getDeliveryStatusText(int status) {
        // This starting value is overwritten in every branch, the default included, so an unlisted
        // code yields an empty string.
        String result = "待配送";
        switch (status) {
            case -1:
                result = "取消订单";
                break;
            case 0:
                result = "订单完成";
                break;
            case 1:
                result = "订单关闭";
                break;
            case 10:
            case 15:
                result = "待配送";
                break;
            case 20:
                result = "配送中";
                break;
            case 30:
                result = "待支付";
                break;
            case 40:
                result = "退货中";
                break;
            default:
                result = "";
                break;
        }
        return result;
    }

    public static String getRefundStatusText(int status) {
        String result = "";
        switch (status) {
            // Refund codes use their own numbering, with negative values -2 and -3 alongside 0 to
            // 2.
            case -2:
                result = "退货中";
                break;
            case -3:
                result = "退货完成";
                break;
            case 0:
                result = "待配送";
                break;
            case 1:
                result = "配送中";
                break;
            case 2:
                result = "配送完成";
                break;
            default:
                result = "";
                break;
        }
        return result;
    }


}
