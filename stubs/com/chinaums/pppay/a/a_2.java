package com.chinaums.pppay.a;

/**
 * Stand-in for the ChinaUMS unified-pay SDK's result listener (a vendor jar that no registry
 * serves; the obfuscated name is kept as the app calls it). d(code, info) receives the outcome.
 */
public interface a_2 {
    void d(String resultCode, String resultInfo);
}
