package com.ixretor.shop.api;

public class ApiConfig {
    public static String baseUrl = "https://www.shop.example/shop-api/shop-portal/";
    /**
     * A path like the others: HttpUtils puts baseUrl in front of it at call time.
     */
    public final static String seasonIndexUrl = "/pgc/season/index/result";
}
