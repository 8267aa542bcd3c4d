package com.ixretor.shop.api;

public class ApiConfig {
    public static String baseUrl = "https://www.shop.example/shop-api/shop-portal/";
    /**
     * Computed once at class load; later changes to baseUrl never reach it.
     */
    public final static String seasonIndexUrl = baseUrl + "/pgc/season/index/result";
}
