package com.chinaums.pppay.a;

/**
 * Stand-in for the ChinaUMS unified-pay SDK's pay request (vendor jar, not served; names kept as
 * called): a carries the server's pay data, b the pay channel.
 */
public class c_2 {
    public String a;
    public String b;
}
