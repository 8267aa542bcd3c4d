/*
 * Maps a paged order-list reply onto nested beans: OrderListResponse holds one PageData, PageData
 * holds the paging counters plus a list of Record, and each Record is a flat set of customer,
 * receiver and salesman values for one row. Gson fills these objects by reflection on the fields,
 * so field names, or a SerializedName override, must match the JSON keys, and the getters and
 * setters play no part in parsing. No method here computes or checks anything, so every value, the
 * paging counters included, is exactly what the reply carried or what the last setter stored.
 */
package com.ixretor.shop.api.model;

import com.google.gson.annotations.SerializedName;
import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Gson response body whose payload sits under the JSON key "data" as a page of Record.
 * Every other key comes from BaseResponse.
 */
public class OrderListResponse extends BaseResponse {

    /**
     * Null until the reply is parsed or setData runs. A reply without a data key, or with data set
     * to JSON null, leaves it null, so check it before calling getRecords.
     */
    private PageData data;

    public PageData getData() {
        return data;
    }

    public void setData(PageData data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson and callers can construct it without an enclosing OrderListResponse
     * instance. Refer to it as OrderListResponse.PageData.
     */
    public static class PageData implements Serializable {

        /**
         * Typed Object, so Gson stores whatever JSON value arrives: null, a String, a Boolean, a
         * Double for any number (10 becomes 10.0) or a map for an object. Check the runtime type
         * before casting.
         */
        private Object countId;
        /**
         * The paging ints read 0 when the key is absent or JSON null, because Gson leaves a
         * primitive field at its default in both cases, so 0 can mean a real zero or no value. A
         * number with a fraction, such as 1.5, or one beyond the int range makes the whole parse
         * fail instead.
         */
        private int current;
        /**
         * Uses the same Object mapping as countId, so a numeric limit arrives as a Double. Read it
         * through ((Number) value).intValue(); casting it to Integer throws ClassCastException.
         */
        private Object maxLimit;
        private boolean optimizeCountSql;
        private int pages;
        private boolean searchCount;
        private int size;
        /**
         * Only relayed from the reply. Nothing here relates it to records.size(): with a records
         * list of 10 entries, total holds whatever number the reply sent.
         */
        private int total;
        /**
         * Declared with a wildcard, so Gson has no element type and yields generic values: maps
         * for JSON objects, Doubles for numbers and Strings for text.
         */
        private List<?> orders;
        /**
         * Gson builds an ArrayList of Record here. A missing key leaves the field null rather than
         * empty, so loop over it only after a null check.
         */
        private List<Record> records;

        public Object getCountId() {
            return countId;
        }

        public int getCurrent() {
            return current;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        /**
         * Elements come back as Object and need instanceof checks before use. The wildcard also
         * blocks callers from adding anything but null through this reference.
         */
        public List<?> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that sorts it or removes items
         * changes what every later getRecords call sees.
         */
        public List<Record> getRecords() {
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
         * Declared after the getters, but field order does not affect access from the methods
         * above. Like the other boolean flags, it reads false when the key is absent.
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

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Stores the caller's list by reference, so later changes to that list show through
         * getRecords.
         */
        public void setRecords(List<Record> records) {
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
         * One row of the order list, referenced as OrderListResponse.PageData.Record. It has no
         * toString, equals or hashCode, so logging prints only the class name and a hash, and two
         * rows with identical values are still unequal as keys in sets and maps.
         */
        public static class Record implements Serializable {

            /**
             * Each Object-typed field in this class receives raw Gson values, as described for
             * countId. Java serialization of a Record works only while every such field holds a
             * Serializable value; Strings, Booleans and Doubles qualify.
             */
            private Object authCode;
            /**
             * Binds the JSON key code to this field. Renaming the field or its accessors leaves
             * parsing unchanged, but removing the annotation makes Gson look for a key named codeX
             * and leave this field null.
             */
            @SerializedName("code")
            private Object codeX;
            /**
             * A primitive int here, while BannerData holds companyId as a Long, so a missing value
             * reads as 0 here instead of null.
             */
            private int companyId;
            private String companyName;
            private Object confirmPassword;
            private String createTime;
            private String customerLevel;
            private Object email;
            private Object endTimeStr;
            private String hotelname;
            private Object icon;
            /**
             * The row id is an int, so an id above 2147483647 in the reply makes Gson fail on the
             * whole response rather than on this field alone.
             */
            private int id;
            private String lastTime;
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
             * orderStatus and status are separate ints, and no mapping between their values is
             * defined here. Both read 0 when absent.
             */
            private int orderStatus;
            private String password;
            /**
             * A primitive double, so a missing amount reads as 0.0. Adding 0.1 and 0.2 gives
             * 0.30000000000000004, so format to fixed decimals before display.
             */
            private double payTotalAmount;
            private int payTotalCount;
            private String phone;
            private Object picUrl;
            private String receiverCity;
            private String receiverCityCode;
            private String receiverDetailAddress;
            /**
             * The coordinates are Object: a numeric latitude arrives as a Double and a quoted one
             * as a String. Convert through Number or parse the String before doing arithmetic.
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
            private String userKey;
            private int userType;
            private String userTypeName;
            private String userValue;
            private String username;
            private Object verifyStatus;

            public Object getAuthCode() {
                return authCode;
            }

            /**
             * The accessor name follows the field, not the JSON key, and Gson does not use
             * accessors, so this name has no effect on parsing.
             */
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

            public int getId() {
                return id;
            }

            public String getLastTime() {
                return lastTime;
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

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getPassword() {
                return password;
            }

            public double getPayTotalAmount() {
                return payTotalAmount;
            }

            public int getPayTotalCount() {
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

            public String getUserKey() {
                return userKey;
            }

            public int getUserType() {
                return userType;
            }

            public String getUserTypeName() {
                return userTypeName;
            }

            public String getUserValue() {
                return userValue;
            }

            public String getUsername() {
                return username;
            }

            public Object getVerifyStatus() {
                return verifyStatus;
            }

            public void setAuthCode(Object authCode) {
                this.authCode = authCode;
            }

            /**
             * Changes only this object. If the bean is later written out with Gson, the value goes
             * under the key code because of the annotation on the field.
             */
            public void setCodeX(Object codeX) {
                this.codeX = codeX;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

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

            public void setId(int id) {
                this.id = id;
            }

            public void setLastTime(String lastTime) {
                this.lastTime = lastTime;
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

            public void setPayTotalAmount(double payTotalAmount) {
                this.payTotalAmount = payTotalAmount;
            }

            public void setPayTotalCount(int payTotalCount) {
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

            public void setUserKey(String userKey) {
                this.userKey = userKey;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public void setUserTypeName(String userTypeName) {
                this.userTypeName = userTypeName;
            }

            public void setUserValue(String userValue) {
                this.userValue = userValue;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setVerifyStatus(Object verifyStatus) {
                this.verifyStatus = verifyStatus;
            }
        }
    }
}
