/*
 * Holds a paged list of customers that Gson builds from JSON by reflection. The outer response's
 * "data" key fills Data, whose "records" array fills a list of Customer, and the other Data fields
 * carry the paging values sent beside it. Each field is matched to a JSON key by its own name,
 * except codeX, which reads and writes the key "code". Nothing here checks or derives values:
 * getters return what was parsed or last set, and setters store the argument as given. Keys that
 * are absent leave Java defaults: null for objects, 0 for int and false for boolean.
 */
package com.ixretor.shop.model;

import com.google.gson.annotations.SerializedName;
import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Gson response body whose "data" key holds a page of Customer. The envelope has the
 * same shape as api.model.OrderListResponse, but several record fields are looser Object types.
 */
public class CustomerListResponse extends BaseResponse {
    /**
     * Null when the JSON has no "data" key or its value is null, so callers must check it before
     * calling getData().getRecords().
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson can create it without an enclosing CustomerListResponse. It
     * implements Serializable, but a Java-serialized copy succeeds only when the runtime values
     * held in its Object and List fields are serializable too.
     */
    public static class Data implements Serializable {
        /**
         * Typed as Object, so Gson stores a JSON string as String, a number as Double, a boolean
         * as Boolean, an object as a map and null as null. Callers must test the type before
         * casting. The same holds for maxLimit and for every Object field in Customer.
         */
        private Object countId;
        /**
         * current, pages, size and total keep whatever the server sent. pages is not recomputed
         * from total and size, so the three can disagree. A JSON null leaves each of them 0,
         * because Gson does not assign null to a primitive field.
         */
        private int current;
        private Object maxLimit;
        private boolean optimizeCountSql;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * Because of the wildcard, Gson fills the elements as plain JSON values: maps for objects,
         * Double for numbers and String for strings.
         */
        private List<?> orders;
        /**
         * Gson reads the declared generic type, so each array element becomes a Customer. The list
         * is null when "records" is absent, and empty when the JSON array is empty.
         */
        private List<Customer> records;

        public Object getCountId() {
            return countId;
        }

        public int getCurrent() {
            return current;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public List<?> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        public List<Customer> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        /**
         * Declared after the getters, but Gson matches fields by name, not by position, so the
         * JSON key "hitCount" still fills it.
         */
        private boolean hitCount;

        public void setCountId(Object countId) {
            this.countId = countId;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public void setMaxLimit(Object maxLimit) {
            this.maxLimit = maxLimit;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show through
         * getOrders.
         */
        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Stores the list by reference, like setOrders. Nothing checks it against size or total.
         */
        public void setRecords(List<Customer> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One row of the customer list. Gson ignores JSON keys without a field, so a lastTime key
         * is dropped here even though the api.model.OrderListResponse record keeps it.
         */
        public static class Customer implements Serializable {
            private Object authCode;
            /**
             * Gson reads and writes this field under the key "code", so a JSON key named "codeX"
             * is ignored. The Java field can be renamed without changing the mapping, as long as
             * the annotation stays.
             */
            @SerializedName("code")
            private Object codeX;
            /**
             * The int ids (companyId, id, lineId and salesmanId) become 0 when the key is missing
             * or null, so 0 cannot be told apart from an absent value. A number with a fraction,
             * such as 3.5, makes Gson throw JsonSyntaxException and fail the whole response.
             */
            private int companyId;
            private String companyName;
            private Object confirmPassword;
            /**
             * Kept as raw text and never parsed as a date here. If the server sends a number, Gson
             * turns it into a string, so 5 becomes "5".
             */
            private String createTime;
            private String customerLevel;
            private Object email;
            private Object endTimeStr;
            private String hotelname;
            private Object icon;
            private int id;
            private int lineId;
            private String lineName;
            private Object loginTime;
            private String mainRelish;
            private String mainRelishName;
            private Object manageType;
            private String manageTypeName;
            private Object nickName;
            private Object note;
            private String operatingArea;
            /**
             * Gson's int reading also accepts a quoted number, so "2" becomes 2. A non-numeric
             * string such as "x" fails the whole parse. The same applies to status, userType and
             * sort.
             */
            private int orderStatus;
            private String password;
            private Object payTotalAmount;
            private Object payTotalCount;
            private String phone;
            private Object picUrl;
            private String receiverCity;
            private String receiverCityCode;
            private String receiverDetailAddress;
            /**
             * A JSON number such as 31.23 arrives as Double 31.23, but "31.23" stays a String, so
             * casting to Double throws ClassCastException in the string case. receiverLon behaves
             * the same way.
             */
            private Object receiverLat;
            private Object receiverLon;
            private String receiverName;
            private String receiverPhone;
            private Object receiverPostCode;
            private String receiverProvince;
            private String receiverProvinceCode;
            private String receiverRegion;
            private String receiverRegionCode;
            private String receiverTimeframe;
            private String receiverWx;
            private int salesmanId;
            private String salesmanName;
            private int sort;
            private Object startTimeStr;
            private int status;
            /**
             * Object here but String in the api.model.OrderListResponse record. A JSON string stays String
             * and a number becomes Double, so "12" and 12 give values that are not equal.
             */
            private Object userKey;
            private int userType;
            private String userTypeName;
            /**
             * Loosely typed like userKey, so what it holds depends on the JSON token type: a
             * String, Double, Boolean, map, list or null.
             */
            private Object userValue;
            private String username;
            private Object verifyStatus;

            /**
             * Returns whatever Gson stored for the JSON token, so the runtime class can differ
             * from one response to the next.
             */
            public Object getAuthCode() {
                return authCode;
            }

            public Object getCodeX() {
                return codeX;
            }

            public int getCompanyId() {
                return companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public Object getConfirmPassword() {
                return confirmPassword;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCustomerLevel() {
                return customerLevel;
            }

            public Object getEmail() {
                return email;
            }

            public Object getEndTimeStr() {
                return endTimeStr;
            }

            public String getHotelname() {
                return hotelname;
            }

            public Object getIcon() {
                return icon;
            }

            /**
             * 0 means either a real id of 0 or a missing key, so code that looks customers up by
             * id cannot tell the two apart.
             */
            public int getId() {
                return id;
            }

            public int getLineId() {
                return lineId;
            }

            public String getLineName() {
                return lineName;
            }

            public Object getLoginTime() {
                return loginTime;
            }

            public String getMainRelish() {
                return mainRelish;
            }

            public String getMainRelishName() {
                return mainRelishName;
            }

            public Object getManageType() {
                return manageType;
            }

            public String getManageTypeName() {
                return manageTypeName;
            }

            public Object getNickName() {
                return nickName;
            }

            public Object getNote() {
                return note;
            }

            public String getOperatingArea() {
                return operatingArea;
            }

            /**
             * Returns the int code as sent by the server. No mapping to a label is done here.
             */
            public int getOrderStatus() {
                return orderStatus;
            }

            public String getPassword() {
                return password;
            }

            public Object getPayTotalAmount() {
                return payTotalAmount;
            }

            public Object getPayTotalCount() {
                return payTotalCount;
            }

            public String getPhone() {
                return phone;
            }

            public Object getPicUrl() {
                return picUrl;
            }

            public String getReceiverCity() {
                return receiverCity;
            }

            public String getReceiverCityCode() {
                return receiverCityCode;
            }

            public String getReceiverDetailAddress() {
                return receiverDetailAddress;
            }

            /**
             * Returns the raw Object described on the field. Convert with a type check rather than
             * a cast.
             */
            public Object getReceiverLat() {
                return receiverLat;
            }

            public Object getReceiverLon() {
                return receiverLon;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public Object getReceiverPostCode() {
                return receiverPostCode;
            }

            public String getReceiverProvince() {
                return receiverProvince;
            }

            public String getReceiverProvinceCode() {
                return receiverProvinceCode;
            }

            public String getReceiverRegion() {
                return receiverRegion;
            }

            public String getReceiverRegionCode() {
                return receiverRegionCode;
            }

            public String getReceiverTimeframe() {
                return receiverTimeframe;
            }

            public String getReceiverWx() {
                return receiverWx;
            }

            public int getSalesmanId() {
                return salesmanId;
            }

            public String getSalesmanName() {
                return salesmanName;
            }

            public int getSort() {
                return sort;
            }

            public Object getStartTimeStr() {
                return startTimeStr;
            }

            public int getStatus() {
                return status;
            }

            /**
             * A number arrives as a Double, so String.valueOf on 12 gives "12.0" rather than "12".
             * Normalize the value before using it as text or as a map key.
             */
            public Object getUserKey() {
                return userKey;
            }

            public int getUserType() {
                return userType;
            }

            public String getUserTypeName() {
                return userTypeName;
            }

            /**
             * Same loose typing as getUserKey. The caller decides how to read the value.
             */
            public Object getUserValue() {
                return userValue;
            }

            public String getUsername() {
                return username;
            }

            public Object getVerifyStatus() {
                return verifyStatus;
            }

            /**
             * Gson sets fields directly by reflection and never calls these setters. They only
             * matter to code that builds or edits a Customer by hand.
             */
            public void setAuthCode(Object authCode) {
                this.authCode = authCode;
            }

            public void setCodeX(Object codeX) {
                this.codeX = codeX;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            /**
             * Accepts any Object. When Gson serializes this class, it writes the field using the
             * value's runtime type.
             */
            public void setConfirmPassword(Object confirmPassword) {
                this.confirmPassword = confirmPassword;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCustomerLevel(String customerLevel) {
                this.customerLevel = customerLevel;
            }

            public void setEmail(Object email) {
                this.email = email;
            }

            public void setEndTimeStr(Object endTimeStr) {
                this.endTimeStr = endTimeStr;
            }

            public void setHotelname(String hotelname) {
                this.hotelname = hotelname;
            }

            public void setIcon(Object icon) {
                this.icon = icon;
            }

            /**
             * Any int is stored as given, including 0 and negative values. Nothing here enforces
             * that ids are unique within records.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setLineId(int lineId) {
                this.lineId = lineId;
            }

            public void setLineName(String lineName) {
                this.lineName = lineName;
            }

            public void setLoginTime(Object loginTime) {
                this.loginTime = loginTime;
            }

            public void setMainRelish(String mainRelish) {
                this.mainRelish = mainRelish;
            }

            public void setMainRelishName(String mainRelishName) {
                this.mainRelishName = mainRelishName;
            }

            public void setManageType(Object manageType) {
                this.manageType = manageType;
            }

            public void setManageTypeName(String manageTypeName) {
                this.manageTypeName = manageTypeName;
            }

            public void setNickName(Object nickName) {
                this.nickName = nickName;
            }

            public void setNote(Object note) {
                this.note = note;
            }

            public void setOperatingArea(String operatingArea) {
                this.operatingArea = operatingArea;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setPayTotalAmount(Object payTotalAmount) {
                this.payTotalAmount = payTotalAmount;
            }

            public void setPayTotalCount(Object payTotalCount) {
                this.payTotalCount = payTotalCount;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPicUrl(Object picUrl) {
                this.picUrl = picUrl;
            }

            public void setReceiverCity(String receiverCity) {
                this.receiverCity = receiverCity;
            }

            public void setReceiverCityCode(String receiverCityCode) {
                this.receiverCityCode = receiverCityCode;
            }

            public void setReceiverDetailAddress(String receiverDetailAddress) {
                this.receiverDetailAddress = receiverDetailAddress;
            }

            /**
             * Accepts a Double, a String or any other Object without conversion, so values set
             * here can differ in type from values Gson parsed.
             */
            public void setReceiverLat(Object receiverLat) {
                this.receiverLat = receiverLat;
            }

            public void setReceiverLon(Object receiverLon) {
                this.receiverLon = receiverLon;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }

            public void setReceiverPhone(String receiverPhone) {
                this.receiverPhone = receiverPhone;
            }

            public void setReceiverPostCode(Object receiverPostCode) {
                this.receiverPostCode = receiverPostCode;
            }

            public void setReceiverProvince(String receiverProvince) {
                this.receiverProvince = receiverProvince;
            }

            public void setReceiverProvinceCode(String receiverProvinceCode) {
                this.receiverProvinceCode = receiverProvinceCode;
            }

            public void setReceiverRegion(String receiverRegion) {
                this.receiverRegion = receiverRegion;
            }

            public void setReceiverRegionCode(String receiverRegionCode) {
                this.receiverRegionCode = receiverRegionCode;
            }

            public void setReceiverTimeframe(String receiverTimeframe) {
                this.receiverTimeframe = receiverTimeframe;
            }

            public void setReceiverWx(String receiverWx) {
                this.receiverWx = receiverWx;
            }

            public void setSalesmanId(int salesmanId) {
                this.salesmanId = salesmanId;
            }

            public void setSalesmanName(String salesmanName) {
                this.salesmanName = salesmanName;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStartTimeStr(Object startTimeStr) {
                this.startTimeStr = startTimeStr;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Storing a String here and comparing it with a parsed Double fails equals, as
             * described on the field.
             */
            public void setUserKey(Object userKey) {
                this.userKey = userKey;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public void setUserTypeName(String userTypeName) {
                this.userTypeName = userTypeName;
            }

            /**
             * Stored as given, with no type check.
             */
            public void setUserValue(Object userValue) {
                this.userValue = userValue;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            /**
             * The last setter. Like the others, it stores the argument without validation, and
             * null is allowed.
             */
            public void setVerifyStatus(Object verifyStatus) {
                this.verifyStatus = verifyStatus;
            }
        }
    }
}
