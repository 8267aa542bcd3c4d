/*
 * Adds doubles through BigDecimal made from their decimal strings, so 0.1 + 0.2 returns 0.3.
 */
package com.ixretor.shop.utils;

import java.math.BigDecimal;

public class NumberUtils {

    public static double add2(double v1,double v2){
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }
}
