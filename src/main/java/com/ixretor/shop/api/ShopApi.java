/*
 * Wraps each backend endpoint of the shop service in a static method that builds a request payload
 * and hands it, with the caller's ResultCallback, to HttpUtils. Most methods send one of two
 * payload shapes: a JSON string, built by fastjson from a JSONObject, a TreeMap or a model object,
 * goes to requestWithJson; a TreeMap of string parameters goes to requestWithParams. The image
 * methods use an OkHttp form body or a file upload instead. The class keeps no state, so calls are
 * independent and can be made in any order. Every method returns void, so the caller learns the
 * outcome only through the callback.
 */
package com.ixretor.shop.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.shop.api.callback.ResultCallback;
import com.ixretor.shop.model.RegisterModel;
import com.ixretor.shop.model.RegisterRequest;
import com.ixretor.shop.model.SubmitOrderModel;
import com.ixretor.shop.okhttp.base.HttpUtils;

import okhttp3.FormBody;

import java.io.File;
import java.util.TreeMap;

/**
 * Every member is static and there are no fields. The same endpoint is reached by several methods
 * with different parameter sets: for example, /pmsproduct/biguserapppage is used by
 * getBigUserAppProductPage, getBigUserAppProductPageByUser and getUserProductPage. Because TreeMap
 * keeps its keys in sorted order, any iteration over a parameter map sees them alphabetically,
 * whatever order the put calls use.
 */
public class ShopApi {

    /**
     * Puts the raw credentials into a two-field JSON object and sends its string form. Nothing
     * here trims or checks the values, so an empty username or password is forwarded unchanged.
     */
    public static void login(String username, String password, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("username", username);
        jsonObject.put("password", password);

        HttpUtils.requestWithJson("/umsplatformuser/login",
                JSON.toJSONString(jsonObject), callback);
    }

    /**
     * The type string is forwarded untouched, and its meaning is decided by the receiving
     * endpoint. Each call sends one request; nothing here limits repeated calls for the same
     * phone.
     */
    public static void sendSms(String phone, String type, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("type", type);
        HttpUtils.requestWithJson("/umsplatformuser/sendSms",
                JSON.toJSONString(jsonObject), callback);
    }

    /**
     * Uses the parameter path with a single username entry. TreeMap accepts null values, so a null
     * username is still placed in the map and handed on.
     */
    public static void getUserByUsername(String username, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("username", username);
        HttpUtils.requestWithParams("/umsplatformuser/loadByUsername", treeMap, callback);

    }

    /**
     * Sends the username together with the refresh token in one JSON body. Nothing in this method
     * keeps any returned value, so handling the reply is left entirely to the callback.
     */
    public static void refreshToken(String username, String refreshToken, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("username", username);
        jsonObject.put("refreshToken", refreshToken);
        HttpUtils.requestWithJson("/umsplatformuser/refreshtoken",
                JSON.toJSONString(jsonObject), callback);
    }

    /**
     * fastjson serializes the whole SubmitOrderModel, so the JSON field names follow that model's
     * properties. addOrder, addAdminOrder, addBigUserOrder and addBigUserAdmin all send this same
     * serialized model and differ only in the endpoint path.
     */
    public static void addOrder(SubmitOrderModel model, ResultCallback callback) {
        HttpUtils.requestWithJson("/omsorder/add",
                JSON.toJSONString(model), callback);

    }

    /**
     * The payload is identical to addOrder's; only the path selects the admin order endpoint, so
     * the caller decides which flow applies.
     */
    public static void addAdminOrder(SubmitOrderModel model, ResultCallback callback) {
        HttpUtils.requestWithJson("/omsorder/addadminorder",
                JSON.toJSONString(model), callback);

    }


    /**
     * Sends the same SubmitOrderModel serialization as addOrder, to the big-user order path.
     */
    public static void addBigUserOrder(SubmitOrderModel model, ResultCallback callback) {
        HttpUtils.requestWithJson("/omsorder/biguseradd",
                JSON.toJSONString(model), callback);

    }

    /**
     * Sends the same serialized model as addBigUserOrder, to the path ending in biguseraddadmin.
     */
    public static void addBigUserAdmin(SubmitOrderModel model, ResultCallback callback) {
        HttpUtils.requestWithJson("/omsorder/biguseraddadmin",
                JSON.toJSONString(model), callback);
    }


    /**
     * password and confirmPassword are both forwarded without being compared here, so any mismatch
     * check happens on the receiving side. The path ends in registers, a different path from
     * registerUserInfo's register.
     */
    public static void registerUser(String phone, String code, String password, String confirmPassword, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("code", code);
        jsonObject.put("password", password);
        jsonObject.put("confirmPassword", confirmPassword);
        HttpUtils.requestWithJson("/umsplatformuser/registers",
                JSON.toJSONString(jsonObject), callback);
    }


    /**
     * Sends a complete RegisterRequest serialized by fastjson instead of discrete fields, so the
     * body carries whatever properties that model exposes.
     */
    public static void registerUserInfo(RegisterRequest registerRequest, ResultCallback callback) {
        HttpUtils.requestWithJson("/umsplatformuser/register",
                JSON.toJSONString(registerRequest), callback);
    }


    /**
     * The phone argument is sent under the key username, not phone, so the endpoint receives it as
     * the account name. code, password and confirmPassword keep their own keys, and the two
     * passwords are not compared here.
     */
    public static void updatePassword(String phone, String code, String password, String confirmPassword, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("username", phone);
        jsonObject.put("code", code);
        jsonObject.put("password", password);
        jsonObject.put("confirmPassword", confirmPassword);
        HttpUtils.requestWithJson("/umsplatformuser/updatepassword",
                JSON.toJSONString(jsonObject), callback);
    }

    /**
     * brandId travels under the parameter name categoryId. Anyone matching this call to the
     * endpoint should look for that key, not a brand key.
     */
    public static void getCategoryByBrand(String brandId, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("categoryId", brandId);
        HttpUtils.requestWithParams("/pmsproduct/categorybybrand", treeMap, callback);
    }

    /**
     * A one-field JSON body carrying type is sent to the dictionary endpoint. Unlike most
     * single-value lookups in this class, it uses the JSON path rather than parameters.
     */
    public static void getDictByType(String type, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        HttpUtils.requestWithJson("/dict/type",
                JSON.toJSONString(jsonObject), callback);
    }

    /**
     * The brand filter is left out when brand is empty or equals the fixed literal in the check,
     * so that one choice fetches every brand. For example, brand equal to that literal, current
     * "2" and categoryId "7" give the sorted map current=2, secondId=7, size=10. current + ""
     * turns a null current into the text null.
     */
    public static void getProductByCategory(String brand, String current, String categoryId, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("secondId", categoryId);
        if (!StringUtils.isEmpty(brand) && !"全部".equals(brand)) {
            treeMap.put("brand", brand);
        }
        treeMap.put("current", current + "");
        treeMap.put("size", "10");
        HttpUtils.requestWithParams("/pmsproductcategory/getProductByCategory", treeMap, callback);

    }

    /**
     * A size of 1000 lets one request cover up to 1000 products. It uses the same endpoint as
     * getProductPage, which sends no size entry at all. name is added only when
     * StringUtils.isEmpty reports it as not empty.
     */
    public static void getProductPageLarge(String name, int current, String type, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        if (!StringUtils.isEmpty(name)) {
            treeMap.put("name", name);
        }
        treeMap.put("current", current + "");
        treeMap.put("size", "1000");
        HttpUtils.requestWithParams("/pmsproduct/page", treeMap, callback);
    }


    /**
     * No size entry is put, so the page length is whatever the endpoint uses by default. current
     * is an int, so current + "" always gives digits such as "3".
     */
    public static void getProductPage(String name, int current, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        if (!StringUtils.isEmpty(name)) {
            treeMap.put("name", name);
        }
        treeMap.put("current", current + "");
        HttpUtils.requestWithParams("/pmsproduct/page", treeMap, callback);

    }


    /**
     * current and size arrive as strings and are put as given, with no conversion or defaults.
     * This contrasts with the int-based page methods above.
     */
    public static void getBigUserAppProductPage(String current, String size, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("current", current);
        treeMap.put("size", size);
        HttpUtils.requestWithParams("/pmsproduct/biguserapppage", treeMap, callback);
    }

    /**
     * Adds userId unconditionally and fixes size at 1000, so one call covers up to that many
     * products for the given user. name stays optional.
     */
    public static void getBigUserAppProductPageByUser(String name, int current, String userId, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        if (!StringUtils.isEmpty(name)) {
            treeMap.put("name", name);
        }
        treeMap.put("current", current + "");
        treeMap.put("size", "1000");
        treeMap.put("userId", userId);
        HttpUtils.requestWithParams("/pmsproduct/biguserapppage", treeMap, callback);
    }

    /**
     * ids is a single string and is sent as given. When StringUtils.isEmpty reports it empty, the
     * map stays empty and the endpoint is still called with no parameters at all.
     */
    public static void getSkuList(String ids, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();

        if (!StringUtils.isEmpty(ids)) {
            treeMap.put("ids", ids);
        }
        HttpUtils.requestWithParams("/pmsproduct/skulist", treeMap, callback);
    }

    /**
     * Same conditional ids handling as getSkuList, sent to the big-user SKU list path.
     */
    public static void getBigUserSkuList(String ids, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();

        if (!StringUtils.isEmpty(ids)) {
            treeMap.put("ids", ids);
        }
        HttpUtils.requestWithParams("/pmsproduct/biguserskulist", treeMap, callback);
    }

    /**
     * Sends a page of 20 rows. sendType is put even when null, and current + "" turns a null
     * current into "null".
     */
    public static void getOrderSummary(String sendType, String current, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("sendType", sendType);
        treeMap.put("current", current + "");
        treeMap.put("size", "20");

        HttpUtils.requestWithParams("/omswaybillorder/ordersum", treeMap, callback);
    }

    /**
     * Same parameters as getOrderSummary, except the page size is 50 and the path ends in
     * waybillsum.
     */
    public static void getWaybillSum(String sendType, String current, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("sendType", sendType);
        treeMap.put("current", current + "");
        treeMap.put("size", "50");

        HttpUtils.requestWithParams("/omswaybillorder/waybillsum", treeMap, callback);
    }

    /**
     * Sends an empty parameter map, so no filter is applied from this side.
     */
    public static void getLineList(String sendType, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        HttpUtils.requestWithParams("/umscompany/linelist", treeMap, callback);
    }


    /**
     * createTimeStr is always put. lineId is added only when Android's TextUtils.isEmpty is false,
     * meaning it is neither null nor of zero length. Example: date "2", lineId "" gives just
     * createTimeStr=2.
     */
    public static void getMonthAllUser(String date, String lineId, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("createTimeStr", date);
        if (!TextUtils.isEmpty(lineId)) {
            treeMap.put("lineId", lineId);
        }
        HttpUtils.requestWithParams("/umsplatformuser/monthalluser", treeMap, callback);
    }

    /**
     * Builds the same payload as getMonthAllUser and differs only in the monthpayuser path.
     */
    public static void getMonthPayUser(String date, String lineId, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("createTimeStr", date);
        if (!TextUtils.isEmpty(lineId)) {
            treeMap.put("lineId", lineId);
        }
        HttpUtils.requestWithParams("/umsplatformuser/monthpayuser", treeMap, callback);
    }

    /**
     * Builds the same payload as the two month methods above, sent to the monthpage path.
     */
    public static void getMonthPage(String date, String lineId, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("createTimeStr", date);
        if (!TextUtils.isEmpty(lineId)) {
            treeMap.put("lineId", lineId);
        }
        HttpUtils.requestWithParams("/umsplatformuser/monthpage", treeMap, callback);
    }

    /**
     * All five filters are put unconditionally, and because TreeMap accepts null values, null
     * filters are included too. The hotelName argument is sent under the lowercase key hotelname.
     * Page size is fixed at 20.
     */
    public static void getPlatformUserPage(String userType, String lineId, String salesmanId, String hotelName, String current, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("userType", userType);
        treeMap.put("lineId", lineId);
        treeMap.put("salesmanId", salesmanId);
        treeMap.put("hotelname", hotelName);
        treeMap.put("current", current + "");
        treeMap.put("size", "20");
        HttpUtils.requestWithParams("/umsplatformuser/page", treeMap, callback);
    }

    /**
     * Sends an empty map; the list is requested with no parameters.
     */
    public static void getWaybillUserList(ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        HttpUtils.requestWithParams("/omswaybillorder/userlist", treeMap, callback);
    }

    /**
     * status is the only parameter and is put even when null.
     */
    public static void getReturnUserList(String status, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("status", status);
        HttpUtils.requestWithParams("/omswaybillorder/getreturnuserlist", treeMap, callback);
    }

    /**
     * status is always sent, while sendType is added only when StringUtils.isEmpty reports it as
     * not empty.
     */
    public static void getWaybillUserListByStatus(String sendType, String status, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("status", status);
        if (!StringUtils.isEmpty(sendType)) {
            treeMap.put("sendType", sendType);
        }
        HttpUtils.requestWithParams("/omswaybillorder/getuserlist", treeMap, callback);
    }

    /**
     * Four filters are optional, each added only when StringUtils.isEmpty is false for it. name is
     * sent as hotelname, and the times as startTimeStr and endTimeStr. Example: current "1" with
     * only name "A" set gives current=1, hotelname=A, size=10.
     */
    public static void getWithdrawAppPage(String current, String name, String startTime, String endTime, String lineId, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        if (!StringUtils.isEmpty(name)) {
            treeMap.put("hotelname", name);
        }

        if (!StringUtils.isEmpty(startTime)) {
            treeMap.put("startTimeStr", startTime);
        }

        if (!StringUtils.isEmpty(endTime)) {
            treeMap.put("endTimeStr", endTime);
        }

        if (!StringUtils.isEmpty(lineId)) {
            treeMap.put("lineId", lineId);
        }

        treeMap.put("current", current);
        treeMap.put("size", "10");
        HttpUtils.requestWithParams("/umsplatformuser/withdraw/apppage", treeMap, callback);
    }

    /**
     * Sends the whole RegisterModel serialized by fastjson, so every property that model exposes
     * becomes a field of the update body.
     */
    public static void updateUser(RegisterModel registerModel, ResultCallback callback) {
        HttpUtils.requestWithJson("/umsplatformuser/update",
                JSON.toJSONString(registerModel), callback);
    }

    /**
     * status and current are always put, with a fixed page size of 20. current + "" maps a null
     * current to "null".
     */
    public static void getWaybillReturnPage(String current, String status, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("status", status);
        treeMap.put("current", current + "");
        treeMap.put("size", "20");

        HttpUtils.requestWithParams("/omswaybillorder/return/page", treeMap, callback);
    }

    /**
     * sort is put as a String, so the JSON carries it quoted, for example {"id":"5","sort":"3"},
     * not as a number.
     */
    public static void updateWaybillUserSort(String id, String sort, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("sort", sort);
        HttpUtils.requestWithJson("/omswaybillorder/update/user",
                JSON.toJSONString(jsonObject), callback);
    }

    /**
     * Requests the company list with an empty parameter map.
     */
    public static void getCompanyList(ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        HttpUtils.requestWithParams("/umscompany/list", treeMap, callback);
    }


    /**
     * id is sent as merchantId and type as storeType, and both are put even when null.
     */
    public static void getStoreByProductList(String id, String type, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("merchantId", id);
        treeMap.put("storeType", type);
        HttpUtils.requestWithParams("/store/getStoreByProductList", treeMap, callback);
    }

    /**
     * Single-parameter detail lookup by id.
     */
    public static void getProductDetail(String id, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("id", id);
        HttpUtils.requestWithParams("/pmsproduct/detail", treeMap, callback);
    }

    /**
     * Uses a plain null check rather than an emptiness check. An empty userId "" is therefore
     * still sent, and only null leaves the key out.
     */
    public static void getBigUserAppProductDetail(String productId, String userId, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("productId", productId);
        if (userId != null) {
            treeMap.put("userId", userId);
        }
        HttpUtils.requestWithParams("/pmsproduct/biguserappdetail", treeMap, callback);
    }

    /**
     * Sends only productId, to the admin detail path. There is no userId branch here.
     */
    public static void getBigUserAppProductDetailAdmin(String productId, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("productId", productId);

        HttpUtils.requestWithParams("/pmsproduct/biguserappdetailadmin", treeMap, callback);
    }


    /**
     * categoryId and sendType are optional, each added only when StringUtils.isEmpty is false.
     * status is always put.
     */
    public static void getOrderUserList(String categoryId, String sendType, String status, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        if (!StringUtils.isEmpty(categoryId)) {
            treeMap.put("categoryId", categoryId);
        }
        treeMap.put("status", status);
        if (!StringUtils.isEmpty(sendType)) {
            treeMap.put("sendType", sendType);
        }
        HttpUtils.requestWithParams("/omswaybillorder/getorderuserlist", treeMap, callback);
    }

    /**
     * userId, status and current are put as given, with a fixed page size of 50.
     */
    public static void getWaybillOrderItemPage(String userId, String status, String current, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("userId", userId);
        treeMap.put("status", status);
        treeMap.put("current", current);
        treeMap.put("size", "50");
        HttpUtils.requestWithParams("/omswaybillorder/waybillorderitempage", treeMap, callback);

    }

    /**
     * Same as getWaybillOrderItemPage, plus a sendType entry that is always put, even when null.
     * Both methods use the same path.
     */
    public static void getWaybillOrderItemPageBySendType(String userId, String status, String sendType, String current, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("userId", userId);
        treeMap.put("status", status);
        treeMap.put("sendType", sendType);
        treeMap.put("current", current);
        treeMap.put("size", "50");
        HttpUtils.requestWithParams("/omswaybillorder/waybillorderitempage", treeMap, callback);

    }

    /**
     * categoryId is the only optional entry. sendType here is put unconditionally, unlike in
     * getOrderUserList.
     */
    public static void getWaybillOrderItemOrderPage(String categoryId, String userId, String status, String sendType, String current, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        if (!StringUtils.isEmpty(categoryId)) {
            treeMap.put("categoryId", categoryId);
        }
        treeMap.put("userId", userId);
        treeMap.put("status", status);
        treeMap.put("sendType", sendType);
        treeMap.put("current", current);
        treeMap.put("size", "50");
        HttpUtils.requestWithParams("/omswaybillorder/waybillorderitemorderpage", treeMap, callback);

    }

    /**
     * status must not be null, because equals is called on it and a null would throw
     * NullPointerException before any request. Example: status "20", current 3 gives current=3,
     * size=10, status=20.
     */
    public static void getParentOrderPage(String status, int current, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        // status "100" sends no status filter
        if (!status.equals("100")) {
            treeMap.put("status", status);
        }
        treeMap.put("current", current + "");
        treeMap.put("size", "10");

        HttpUtils.requestWithParams("/omsorder/parentpage", treeMap, callback);

    }


    /**
     * Same status rule and page size as getParentOrderPage, sent to the admin parent-order path. A
     * null status throws in the same way.
     */
    public static void getAdminParentOrderPage(String status, int current, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        // status "100" sends no status filter
        if (!status.equals("100")) {
            treeMap.put("status", status);
        }
        treeMap.put("current", current + "");
        treeMap.put("size", "10");

        HttpUtils.requestWithParams("/omsorder/adminparentpage", treeMap, callback);

    }

    /**
     * Reuses the adminparentpage endpoint with status fixed to "10" and size 50. Only the page and
     * salesmanId vary between calls.
     */
    public static void getAdminParentOrderBySalesman(String current, String salesmanId, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("size", "50");
        treeMap.put("salesmanId", salesmanId);
        treeMap.put("status", "10");
        treeMap.put("current", current + "");
        HttpUtils.requestWithParams("/omsorder/adminparentpage", treeMap, callback);

    }


    /**
     * Takes no arguments and sends an empty map.
     */
    public static void getOrdersByUserId(ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        HttpUtils.requestWithParams("/omsorder/getorderbyuserid", treeMap, callback);

    }

    /**
     * Sends an empty map to the admin-id variant of getOrdersByUserId.
     */
    public static void getOrdersByAdminId(ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        HttpUtils.requestWithParams("/omsorder/getorderbyadminid", treeMap, callback);

    }

    /**
     * String.valueOf converts the int status and page to text. userHotelname is added only when
     * TextUtils.isEmpty is false, and the page size is fixed at 20.
     */
    public static void getServiceOrderPage(int status, String userHotelname, int current, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        if (!TextUtils.isEmpty(userHotelname)) {
            treeMap.put("userHotelname", userHotelname);
        }
        treeMap.put("status", String.valueOf(status));
        treeMap.put("size", "20");
        treeMap.put("current", String.valueOf(current));
        HttpUtils.requestWithParams("/omsorder/servicepage", treeMap, callback);
    }

    /**
     * Three optional filters are each gated by StringUtils.isEmpty. No size entry is sent, and the
     * int current is always put.
     */
    public static void getWaybillOkPage(int current, String goodType, String userHotelname, String createTime, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        if (!StringUtils.isEmpty(userHotelname)) {
            treeMap.put("userHotelname", userHotelname);
        }

        if (!StringUtils.isEmpty(createTime)) {
            treeMap.put("createTimeStr", createTime);
        }

        if (!StringUtils.isEmpty(goodType)) {
            treeMap.put("goodType", goodType);
        }
        treeMap.put("current", current + "");
        HttpUtils.requestWithParams("/omswaybillorder/waybillok", treeMap, callback);
    }

    /**
     * Sends only the id to the appdetailpc path.
     */
    public static void getWaybillDetailPc(String id, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("id", id);
        HttpUtils.requestWithParams("/omswaybillorder/appdetailpc", treeMap, callback);
    }

    /**
     * Builds the body from a TreeMap instead of a JSONObject. fastjson writes a map as a JSON
     * object, so id "42" gives {"id":"42"}, and a null id becomes the text "null" through id + "".
     */
    public static void getOrderResult(String id, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("id", id + "");
        HttpUtils.requestWithJson("/omsorder/result",
                JSON.toJSONString(treeMap), callback);
    }

    /**
     * Item detail lookup by id on the parameter path.
     */
    public static void getOrderItemDetail(String id, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("id", id);
        HttpUtils.requestWithParams("/omsorder/itemdetail", treeMap, callback);
    }

    /**
     * Sends a one-field JSON body containing the order id.
     */
    public static void cancelOrder(String id, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        HttpUtils.requestWithJson("/omsorder/ordercancel",
                JSON.toJSONString(jsonObject), callback);
    }

    // payType "1" goes to the UnionPay endpoint, "2" to the Alipay endpoint
    public static void payOrder(String payType, String id, ResultCallback callback) {
        // The two if statements test the same value independently, so at most one request goes
        // out. Any payType other than "1" or "2", including null, sends nothing, and the callback
        // is not handed to HttpUtils. "1".equals(payType) cannot throw on null.
        TreeMap treeMap = new TreeMap();
        treeMap.put("id", id + "");
        if ("1".equals(payType)) {
            HttpUtils.requestWithJson("/omsorder/yinlian/pay",
                    JSON.toJSONString(treeMap), callback);
        }
        if ("2".equals(payType)) {
            HttpUtils.requestWithJson("/omsorder/zfb/pay",
                    JSON.toJSONString(treeMap), callback);
        }

    }


    /**
     * Requests the total with no parameters.
     */
    public static void getTotalAmount(ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        HttpUtils.requestWithParams("/omsorder/gettotalamount", treeMap, callback);

    }

    /**
     * ids is a single string that goes into the JSON body unchanged.
     */
    public static void updateItemOk(String ids, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ids", ids);
        HttpUtils.requestWithJson("/omswaybillorder/updateitemok",
                JSON.toJSONString(jsonObject), callback);
    }

    /**
     * Same single-field ids body as updateItemOk, sent to the install-car path.
     */
    public static void updateItemInstallCar(String ids, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ids", ids);
        HttpUtils.requestWithJson("/omswaybillorder/updateiteminstallcar",
                JSON.toJSONString(jsonObject), callback);
    }

    /**
     * The role argument is sent under the key roleId.
     */
    public static void getCompanyRoles(String companyId, String role, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("companyId", companyId);
        treeMap.put("roleId", role);
        HttpUtils.requestWithParams("/umsplatformuser/getCompanyRoleList", treeMap, callback);
    }

    /**
     * Sends the same request as getCompanyRoles with roleId fixed to "7".
     */
    public static void getDefaultCompanyRoles(String companyId, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("companyId", companyId);
        treeMap.put("roleId", "7");
        HttpUtils.requestWithParams("/umsplatformuser/getCompanyRoleList", treeMap, callback);
    }


    /**
     * id and status are both put unconditionally.
     */
    public static void getWaybillReturnDetail(String id, String status, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("id", id);
        treeMap.put("status", status);
        HttpUtils.requestWithParams("/omswaybillorder/return/detail", treeMap, callback);
    }

    /**
     * Confirms return items by sending the ids string in a JSON body.
     */
    public static void confirmWaybillReturn(String ids, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ids", ids);
        HttpUtils.requestWithJson("/omswaybillorder/return/ok",
                JSON.toJSONString(jsonObject), callback);
    }

    /**
     * Slideshow lookup by type on the parameter path.
     */
    public static void getSlideshowByType(String type, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("type", type);
        HttpUtils.requestWithParams("/umscompany/getSlideshow", treeMap, callback);
    }

    /**
     * Slideshow detail lookup by id.
     */
    public static void getSlideshowDetail(String id, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("id", id);
        HttpUtils.requestWithParams("/umscompany/getSlideshow/detail", treeMap, callback);
    }

    /**
     * salemanId is sent under the key userId. Because the source is a TreeMap, the JSON keys come
     * out sorted, for example {"ids":"1,2","userId":"9"}.
     */
    public static void addBigUserAppProduct(String productIds, String salemanId, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("ids", productIds);
        treeMap.put("userId", salemanId);
        HttpUtils.requestWithJson("/pmsproduct/biguserappadd",
                JSON.toJSONString(treeMap), callback);
    }

    /**
     * TreeMap serialization puts productId before userId in the JSON body.
     */
    public static void deleteBigUserAppProduct(String userId, String productId, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("userId", userId);
        treeMap.put("productId", productId);
        HttpUtils.requestWithJson("/pmsproduct/biguserappdelete",
                JSON.toJSONString(treeMap), callback);
    }

    /**
     * productIds is sent under the singular key id, and price as a quoted string under
     * platformPrice.
     */
    public static void updateBigUserAppProduct(String productIds, String price, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("id", productIds);
        treeMap.put("platformPrice", price);
        HttpUtils.requestWithJson("/pmsproduct/biguserappupdate",
                JSON.toJSONString(treeMap), callback);
    }

    /**
     * merchantName and time are optional. The int page is always sent, and no size entry is added.
     */
    public static void getCollectOrders(int current, String merchantName, String time, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        if (!StringUtils.isEmpty(merchantName)) {
            treeMap.put("merchantName", merchantName);
        }
        if (!StringUtils.isEmpty(time)) {
            treeMap.put("createTimeStr", time);
        }
        treeMap.put("current", current + "");
        HttpUtils.requestWithParams("/omscollectororder/collect", treeMap, callback);

    }

    /**
     * Every argument is put even when null, with a fixed page size of 50.
     */
    public static void getCollectSum(String current, String merchantId, String status, String sendType, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("merchantId", merchantId);
        treeMap.put("status", status);
        treeMap.put("sendType", sendType);
        treeMap.put("current", current);
        treeMap.put("size", "50");
        HttpUtils.requestWithParams("/omscollectororder/collectsum", treeMap, callback);
    }


    /**
     * Same optional filters as getCollectOrders, with status fixed to "-1" and a different path.
     */
    public static void getCollectOrderAppPage(int current, String merchantName, String time, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        if (!StringUtils.isEmpty(merchantName)) {
            treeMap.put("merchantName", merchantName);
        }
        if (!StringUtils.isEmpty(time)) {
            treeMap.put("createTimeStr", time);
        }
        treeMap.put("current", current + "");
        treeMap.put("status", "-1");
        HttpUtils.requestWithParams("/omscollectororder/apppage", treeMap, callback);

    }

    /**
     * The signature lists pagesize before page, but they map to size and current. Example:
     * getCollectOrderList(0, 20, 2, cb) gives current=2, size=20, status=0.
     */
    public static void getCollectOrderList(int status, int pagesize, int page, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("status", status + "");
        treeMap.put("current", page + "");
        treeMap.put("size", pagesize + "");
        HttpUtils.requestWithParams("/omscollectororder/list", treeMap, callback);

    }


    /**
     * The id argument is sent as merchantId, next to an unconditional status.
     */
    public static void getCollectOrderDetail(String id, String status, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("merchantId", id);
        treeMap.put("status", status);
        HttpUtils.requestWithParams("/omscollectororder/appdetail", treeMap, callback);
    }

    /**
     * Marks collected items done by sending the ids string as JSON.
     */
    public static void updateCollectOk(String ids, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ids", ids);
        HttpUtils.requestWithJson("/omscollectororder/updateok",
                JSON.toJSONString(jsonObject), callback);
    }

    /**
     * The hotelname argument is sent under the key merchantName. getStockOutHistory below sends
     * the same kind of value under hotelname.
     */
    public static void getStockInHistory(int current, String hotelname, String time, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        if (!StringUtils.isEmpty(hotelname)) {
            treeMap.put("merchantName", hotelname);
        }
        if (!StringUtils.isEmpty(time)) {
            treeMap.put("createTimeStr", time);
        }
        treeMap.put("current", current + "");
        HttpUtils.requestWithParams("/smsstockin/stockinhistory", treeMap, callback);

    }

    /**
     * hotelname keeps its own key here. The path segment Stockouthistory is written with a capital
     * S, exactly as the endpoint expects.
     */
    public static void getStockOutHistory(int current, String hotelname, String time, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        if (!StringUtils.isEmpty(hotelname)) {
            treeMap.put("hotelname", hotelname);
        }
        if (!StringUtils.isEmpty(time)) {
            treeMap.put("createTimeStr", time);
        }
        treeMap.put("current", current + "");
        HttpUtils.requestWithParams("/smsstockout/Stockouthistory", treeMap, callback);

    }

    /**
     * type, current and size are all passed through as strings without checks.
     */
    public static void getProductByType(String current, String size, String type, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("type", type);
        treeMap.put("current", current);
        treeMap.put("size", size);
        HttpUtils.requestWithParams("/pmsproduct/getProductByType", treeMap, callback);
    }

    /**
     * Barcode lookup sent to the plain barcode path.
     */
    public static void getProductByBarcode(String barcode, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("barcode", barcode);
        HttpUtils.requestWithParams("/omsorder/getproductbybarcode", treeMap, callback);
    }

    /**
     * Same barcode parameter as getProductByBarcode, sent to the driver variant path.
     */
    public static void getProductByBarcodeOrDriver(String barCode, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("barcode", barCode);
        HttpUtils.requestWithParams("/omsorder/getproductbybarcodeordriver", treeMap, callback);
    }

    /**
     * Same barcode parameter, sent to the user variant path.
     */
    public static void getProductByBarcodeOrUser(String barCode, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("barcode", barCode);
        HttpUtils.requestWithParams("/omsorder/getproductbybarcodeoruser", treeMap, callback);
    }


    /**
     * type is fixed to "2", so callers cannot choose another type.
     */
    public static void getMobileUpdateDetail(ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("type", "2");
        HttpUtils.requestWithParams("/umsmobileupdate/pcdetail", treeMap, callback);
    }

    /**
     * Coupon list request with no parameters.
     */
    public static void getUserCouponList(ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        HttpUtils.requestWithParams("/umscompany/usercouponlist", treeMap, callback);
    }

    /**
     * Platform coupon list request with no parameters.
     */
    public static void getPlatformCouponList(ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        HttpUtils.requestWithParams("/umscompany/platformcouponlist", treeMap, callback);
    }

    /**
     * userId and isUse are put as given, including nulls.
     */
    public static void getSalesmanCouponList(String userId, String isUse, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("userId", userId);
        treeMap.put("isUse", isUse);
        HttpUtils.requestWithParams("/umscompany/bmssalesmancouponlist", treeMap, callback);
    }

    /**
     * The price argument is sent under amount as a quoted string. The TreeMap gives the sorted
     * body {"amount":...,"userId":...}.
     */
    public static void addSalesmanCoupon(String userId, String price, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("userId", userId);
        treeMap.put("amount", price);
        HttpUtils.requestWithJson("/umscompany/bmssalesmancouponadd",
                JSON.toJSONString(treeMap), callback);
    }

    /**
     * Single companyId parameter.
     */
    public static void getLineByCompanyId(String companyId, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("companyId", companyId);
        HttpUtils.requestWithParams("/umscompany/getLineByCompanyId", treeMap, callback);
    }


    /**
     * Three text fields go into one JSON body, with no length or emptiness checks.
     */
    public static void addFeedback(String title, String content, String phone, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("title", title);
        jsonObject.put("content", content);
        jsonObject.put("phone", phone);
        HttpUtils.requestWithJson("/umscompany/addfeedback",
                JSON.toJSONString(jsonObject), callback);

    }

    /**
     * salesmanId is sent as userId and name as username. pic is forwarded as the string the caller
     * provides.
     */
    public static void addSalesmanFeedback(String title, String content, String phone, String salesmanId, String pic, String name, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("title", title);
        jsonObject.put("content", content);
        jsonObject.put("phone", phone);
        jsonObject.put("userId", salesmanId);
        jsonObject.put("username", name);
        jsonObject.put("pic", pic);
        HttpUtils.requestWithJson("/umscompany/addsalesmanfeedback",
                JSON.toJSONString(jsonObject), callback);

    }

    /**
     * Message list request with no parameters.
     */
    public static void getMessages(ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        HttpUtils.requestWithParams("/umscompany/getMessage", treeMap, callback);

    }

    /**
     * Uses page and pagesize keys instead of the current and size keys most page methods use.
     * Example: status 1, page 2, pagesize 10 gives page=2, pagesize=10, status=1.
     */
    public static void getStockInList(int status, int page, int pagesize, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("status", status + "");
        treeMap.put("pagesize", pagesize + "");
        treeMap.put("page", page + "");
        HttpUtils.requestWithParams("/smsstockin/list", treeMap, callback);
    }

    /**
     * lineId, sendType and the page number current are put even when null or empty.
     */
    public static void getStockInedList(String lineId, String sendType, String current, ResultCallback callback) {
        // No size entry is added here, unlike getStockInListByCollector.
        TreeMap treeMap = new TreeMap();
        treeMap.put("lineId", lineId);
        treeMap.put("sendType", sendType);
        treeMap.put("current", current);
        HttpUtils.requestWithParams("/smsstockin/smsstockined", treeMap, callback);
    }

    /**
     * ids is sent as collectorId, and the int page and pagesize map to current and size.
     */
    public static void getStockInListByCollector(String ids, int pagesize, int page, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("collectorId", ids);
        treeMap.put("current", page + "");
        treeMap.put("size", pagesize + "");
        HttpUtils.requestWithParams("/smsstockin/listbycollector", treeMap, callback);
    }

    /**
     * Sends the ids string under the key ids.
     */
    public static void stockIn(String ids, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ids", ids);
        HttpUtils.requestWithJson("/smsstockin/stockin",
                JSON.toJSONString(jsonObject), callback);
    }

    /**
     * The ids argument goes into the JSON under the singular key id, unlike stockIn.
     */
    public static void stockOut(String ids, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", ids);
        HttpUtils.requestWithJson("/smsstockout/stockout",
                JSON.toJSONString(jsonObject), callback);
    }

    /**
     * status is fixed to "0", and type becomes stockoutType through string concatenation. Paging
     * uses page and pagesize keys.
     */
    public static void getStockOutAppList(int type, int page, int pagesize, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("status", "0");
        treeMap.put("stockoutType", type + "");
        treeMap.put("pagesize", pagesize + "");
        treeMap.put("page", page + "");
        HttpUtils.requestWithParams("/smsstockout/applist", treeMap, callback);

    }

    /**
     * The id argument is sent as merchantId, with status fixed to "0".
     */
    public static void getStockInDetail(String id, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("merchantId", id);
        treeMap.put("status", "0");
        HttpUtils.requestWithParams("/smsstockin/appdetail", treeMap, callback);

    }


    /**
     * Stock-out detail lookup by id.
     */
    public static void getStockOutDetailPc(String id, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("id", id);
        HttpUtils.requestWithParams("/smsstockout/appdetailpc", treeMap, callback);

    }

    /**
     * Line list request with an empty map.
     */
    public static void getStockOutLineList(ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        HttpUtils.requestWithParams("/smsstockout/getlinelist", treeMap, callback);

    }

    /**
     * lineId is put even when null.
     */
    public static void getStockOutMerchantList(String lineId, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("lineId", lineId);
        HttpUtils.requestWithParams("/smsstockout/merchantlist", treeMap, callback);

    }

    /**
     * All four arguments are put unconditionally, with a fixed page size of 50.
     */
    public static void getStockOutSampleSum(String current, String stockoutType, String merchantId, String lineId, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("merchantId", merchantId);
        treeMap.put("lineId", lineId);
        treeMap.put("current", current);
        treeMap.put("stockoutType", stockoutType);
        treeMap.put("size", "50");
        HttpUtils.requestWithParams("/smsstockout/stockoutsamplesum", treeMap, callback);
    }

    /**
     * Same endpoint as the big-user product pages, with userId always present and size passed
     * through from the caller.
     */
    public static void getUserProductPage(String userId, String current, String size, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("userId", userId);
        treeMap.put("current", current);
        treeMap.put("size", size);
        HttpUtils.requestWithParams("/pmsproduct/biguserapppage", treeMap, callback);
    }

    /**
     * ids goes through the parameter path here, not a JSON body.
     */
    public static void getBeforeStockOut(String ids, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("ids", ids);
        HttpUtils.requestWithParams("/smsstockout/before/stockout", treeMap, callback);

    }

    /**
     * The id argument becomes lineId. The int values are converted with + "", so type 2 gives
     * stockoutType=2.
     */
    public static void getStockOutSum(int type, String id, int current, int pagesize, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("stockoutType", type + "");
        treeMap.put("lineId", id);
        treeMap.put("size", pagesize + "");
        treeMap.put("current", current + "");
        HttpUtils.requestWithParams("/smsstockout/stockoutsum", treeMap, callback);
    }


    /**
     * stockoutType is turned into a string before it is put, so the JSON carries it quoted, for
     * example {"lineId":"3","stockoutType":"1"}.
     */
    public static void confirmStockOutSum(String lineId, int stockoutType, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("lineId", lineId);
        jsonObject.put("stockoutType", stockoutType + "");
        HttpUtils.requestWithJson("/smsstockout/stockoutsumok",
                JSON.toJSONString(jsonObject), callback);
    }

    /**
     * The status argument is sent under the key id, with a page size of 30.
     */
    public static void getOrderAppPage(String status, int current, ResultCallback callback) {

        TreeMap treeMap = new TreeMap();
        treeMap.put("id", status);
        treeMap.put("current", current + "");
        treeMap.put("size", "30");

        HttpUtils.requestWithParams("/omsorder/apppage", treeMap, callback);
    }

    /**
     * Same key mapping as getOrderAppPage, with page size 50 on the admin path.
     */
    public static void getAdminOrderAppPage(String status, int current, ResultCallback callback) {

        TreeMap treeMap = new TreeMap();
        treeMap.put("id", status);
        treeMap.put("current", current + "");
        treeMap.put("size", "50");

        HttpUtils.requestWithParams("/omsorder/adminapppage", treeMap, callback);
    }

    /**
     * Same admin path as getAdminOrderAppPage, but with a page size of 30.
     */
    public static void getAdminOrderPage(String status, int current, ResultCallback callback) {

        TreeMap treeMap = new TreeMap();
        treeMap.put("id", status);
        treeMap.put("current", current + "");
        treeMap.put("size", "30");
        HttpUtils.requestWithParams("/omsorder/adminapppage", treeMap, callback);
    }

    /**
     * Sends the ids string as JSON to the collect return-confirmation path.
     */
    public static void updateCollectReturnOk(String ids, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ids", ids);


        HttpUtils.requestWithJson("/omscollectororder/return/updateok",
                JSON.toJSONString(jsonObject), callback);
    }

    /**
     * Same single-field ids body, sent to the collect install-car path.
     */
    public static void updateCollectInstallCar(String ids, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ids", ids);


        HttpUtils.requestWithJson("/omscollectororder/updateinstallcar",
                JSON.toJSONString(jsonObject), callback);
    }

    /**
     * Builds the body from a TreeMap, which fastjson writes as {"ids":...}.
     */
    public static void updateSalesmanOk(String ids, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("ids", ids);


        HttpUtils.requestWithJson("/omsorder/updateSalesmanOk",
                JSON.toJSONString(treeMap), callback);
    }

    /**
     * ids is sent as couponId. The path segment addcouponhistry is spelled exactly as the endpoint
     * expects.
     */
    public static void addCouponHistory(String ids, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("couponId", ids);


        HttpUtils.requestWithJson("/umscompany/addcouponhistry",
                JSON.toJSONString(treeMap), callback);
    }


    /**
     * Merchant detail lookup by id.
     */
    public static void getMerchantDetail(String id, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("id", id);
        HttpUtils.requestWithParams("/umsplatformmerchant/detail", treeMap, callback);
    }

    /**
     * merchantId and current are put as given, with a page size of 20.
     */
    public static void getMerchantProductPage(String current, String merchantId, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("merchantId", merchantId);
        treeMap.put("current", current);
        treeMap.put("size", "20");
        HttpUtils.requestWithParams("/umsplatformmerchant/product/page", treeMap, callback);

    }

    /**
     * This is the only method whose path comes from ApiConfig.seasonIndexUrl instead of a literal.
     * type and season_type are fixed to "1", and the int page goes under the key page.
     */
    public static void getSeasonPage(int current, int pagesize, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("type", "1");
        treeMap.put("season_type", "1");
        treeMap.put("pagesize", pagesize + "");
        treeMap.put("page", current + "");
        HttpUtils.requestWithParams(ApiConfig.seasonIndexUrl, treeMap, callback);
    }


    /**
     * storeType is always put. merchantName is added only when StringUtils.isEmpty is false.
     */
    public static void getStoreByMerchantList(String merchantName, String type, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("storeType", type);
        if (!StringUtils.isEmpty(merchantName)) {
            treeMap.put("merchantName", merchantName);
        }
        HttpUtils.requestWithParams("/store/getStoreByMerchantList", treeMap, callback);
    }

    /**
     * The merchantName argument is sent as productName, and only when not empty.
     */
    public static void getRelationAppPage(String merchantName, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        if (!StringUtils.isEmpty(merchantName)) {
            treeMap.put("productName", merchantName);
        }
        HttpUtils.requestWithParams("/userproductrelation/apppage", treeMap, callback);

    }

    /**
     * Same optional productName as getRelationAppPage, sent to the apppages path.
     */
    public static void getRelationAppPages(String merchantName, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        if (!StringUtils.isEmpty(merchantName)) {
            treeMap.put("productName", merchantName);
        }
        HttpUtils.requestWithParams("/userproductrelation/apppages", treeMap, callback);

    }

    /**
     * The merchantName argument is sent as productId in the JSON body, to the bare
     * /userproductrelation path.
     */
    public static void addProductRelation(String merchantName, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productId", merchantName);

        HttpUtils.requestWithJson("/userproductrelation",
                JSON.toJSONString(jsonObject), callback);

    }

    /**
     * Same productId mapping as addProductRelation, but sent through the parameter path.
     */
    public static void removeByProductId(String merchantName, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("productId", merchantName);

        HttpUtils.requestWithParams("/userproductrelation/removebyproductid",
                treeMap, callback);
    }


    /**
     * Applies the same literal-or-empty check as getProductByCategory, putting productName under
     * brand. No paging entries are sent.
     */
    public static void getCategoryByProduct(String productName, String categoryId, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("secondId", categoryId);
        if (!StringUtils.isEmpty(productName) && !"全部".equals(productName)) {
            treeMap.put("brand", productName);
        }
        HttpUtils.requestWithParams("/pmsproductcategory/categoryByProduct", treeMap, callback);

    }

    /**
     * productName is sent as firstId, and only when not empty. Otherwise the init path is called
     * with no parameters.
     */
    public static void initProductCategory(String productName, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        if (!StringUtils.isEmpty(productName)) {
            treeMap.put("firstId", productName);
        }
        HttpUtils.requestWithParams("/pmsproductcategory/init", treeMap, callback);

    }


    /**
     * OkHttp's FormBody produces a URL-encoded form, not a multipart one, with objectName as its
     * only field. The form goes to requestWithBody rather than the JSON or parameter paths.
     */
    public static void fetchGoodImage(String objectName, ResultCallback callback) {
        FormBody.Builder multipartBodyBuilder = new FormBody.Builder();

        multipartBodyBuilder.add("objectName", objectName);

        HttpUtils.requestWithBody("/api/file/bucket/goodimg/object/", multipartBodyBuilder.build(), callback);
    }

    /**
     * The File and objectName go straight to HttpUtils.uploadFile. The only difference from
     * uploadOssGoodImage is the app segment in the path.
     */
    public static void uploadGoodImageFile(File file, String objectName, ResultCallback callback) {
        HttpUtils.uploadFile("/api/file/app/bucket/goodimg/object/", file, objectName, callback);
    }

    /**
     * Same upload call as uploadGoodImageFile, with the oss path segment.
     */
    public static void uploadOssGoodImage(File file, String objectName, ResultCallback callback) {
        HttpUtils.uploadFile("/api/file/oss/bucket/goodimg/object/", file, objectName, callback);
    }

    /**
     * All four arguments are put unconditionally, including nulls, with a fixed page size of 50.
     */
    public static void getCollectByStockInSum(String current, String sendType, String merchantId, String collectorId, ResultCallback callback) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("merchantId", merchantId);
        treeMap.put("collectorId", collectorId);
        treeMap.put("current", current);
        treeMap.put("sendType", sendType);
        treeMap.put("size", "50");
        HttpUtils.requestWithParams("/smsstockin/collectbystockinsum", treeMap, callback);
    }
}
