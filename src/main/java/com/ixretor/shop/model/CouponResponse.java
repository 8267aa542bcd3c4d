/*
 * Describes a response whose data is a list of Coupon records, each a flat set of fields read and
 * written only through plain accessors, with no checks or derived values. The one mapping rule is
 * the Gson annotation that binds the JSON key code to the field codeX; every other field uses its
 * own name as its key. Numeric primitive fields fall back to 0 or 0.0 when their key is absent,
 * while Object and String fields stay null, so a caller cannot tell a missing number from a real
 * zero.
 */
package com.ixretor.shop.model;

import com.google.gson.annotations.SerializedName;
import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class CouponResponse extends BaseResponse {

    public List<Coupon> getData() {
        return data;
    }

    public void setData(List<Coupon> data) {
        this.data = data;
    }

    /**
     * Stays null when it is never filled, so callers must check it before iterating.
     */
    private List<Coupon> data;


    /**
     * Implements Serializable, but Java serialization of a coupon succeeds only if the runtime
     * values held in its Object fields are themselves serializable.
     */
    public static class Coupon implements Serializable{

        /**
         * amount and minPoint are double, so fractional JSON numbers such as 12.5 parse; an absent
         * value reads as 0.0.
         */
        private double amount;

        /**
         * Binds the JSON key code to this field in both directions; without the annotation Gson
         * would expect the key codeX instead.
         */
        @SerializedName(value = "code")
        private Object codeX;
        private int companyId;
        /**
         * Object-typed fields take whatever shape the JSON value has: under Gson a number such as
         * 3 becomes the Double 3.0, an object becomes a map and an array becomes a list, so check
         * the runtime type before casting.
         */
        private Object count;
        /**
         * Times are kept as raw strings with no parsing, so ordering or comparing them is left to
         * the caller.
         */
        private String enableTime;
        private String endTime;
        private int id;
        private Object memberLevel;
        private double minPoint;
        private String name;
        private Object note;
        /**
         * int fields reject a fractional JSON value such as 2.5 under Gson's integer parsing, and
         * a missing key leaves them at 0.
         */
        private int perLimit;
        private int platform;
        private Object productCategoryIds;
        private Object productIds;
        private int publishCount;
        private int receiveCount;
        private Object smsCouponProductCategoryRelationList;
        private Object smsCouponProductRelationList;
        private String startTime;
        private int type;
        private Object useCount;
        private int useType;

        public double getAmount() {
            return amount;
        }

        /**
         * Returns the value read from the JSON key code, as an Object whose runtime type follows
         * the JSON value.
         */
        public Object getCodeX() {
            return codeX;
        }

        public int getCompanyId() {
            return companyId;
        }

        public Object getCount() {
            return count;
        }

        public String getEnableTime() {
            return enableTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public Object getMemberLevel() {
            return memberLevel;
        }

        public double getMinPoint() {
            return minPoint;
        }

        public String getName() {
            return name;
        }

        public Object getNote() {
            return note;
        }

        public int getPerLimit() {
            return perLimit;
        }

        public int getPlatform() {
            return platform;
        }

        public Object getProductCategoryIds() {
            return productCategoryIds;
        }

        public Object getProductIds() {
            return productIds;
        }

        public int getPublishCount() {
            return publishCount;
        }

        public int getReceiveCount() {
            return receiveCount;
        }

        public Object getSmsCouponProductCategoryRelationList() {
            return smsCouponProductCategoryRelationList;
        }

        public Object getSmsCouponProductRelationList() {
            return smsCouponProductRelationList;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getType() {
            return type;
        }

        public Object getUseCount() {
            return useCount;
        }

        public int getUseType() {
            return useType;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCodeX(Object codeX) {
            this.codeX = codeX;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setCount(Object count) {
            this.count = count;
        }

        public void setEnableTime(String enableTime) {
            this.enableTime = enableTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMemberLevel(Object memberLevel) {
            this.memberLevel = memberLevel;
        }

        public void setMinPoint(double minPoint) {
            this.minPoint = minPoint;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNote(Object note) {
            this.note = note;
        }

        public void setPerLimit(int perLimit) {
            this.perLimit = perLimit;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setProductCategoryIds(Object productCategoryIds) {
            this.productCategoryIds = productCategoryIds;
        }

        public void setProductIds(Object productIds) {
            this.productIds = productIds;
        }

        public void setPublishCount(int publishCount) {
            this.publishCount = publishCount;
        }

        public void setReceiveCount(int receiveCount) {
            this.receiveCount = receiveCount;
        }

        public void setSmsCouponProductCategoryRelationList(Object smsCouponProductCategoryRelationList) {
            this.smsCouponProductCategoryRelationList = smsCouponProductCategoryRelationList;
        }

        public void setSmsCouponProductRelationList(Object smsCouponProductRelationList) {
            this.smsCouponProductRelationList = smsCouponProductRelationList;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUseCount(Object useCount) {
            this.useCount = useCount;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }
    }
}
