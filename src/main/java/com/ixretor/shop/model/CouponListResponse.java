/*
 * Models a coupon list response as a BaseResponse subclass holding a list of Coupon beans, each
 * recording an amount, user and salesman ids, a use flag and timestamps. Coupon does not override
 * toString, so it prints in Object's default class-name-and-hash form.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class CouponListResponse extends BaseResponse{

    /**
     * Null until setData runs; getData returns this same list object rather than a copy.
     */
    private List<Coupon> data;

    public List<Coupon> getData() {
        return data;
    }

    public void setData(List<Coupon> data) {
        this.data = data;
    }

    public static class Coupon implements Serializable {

        private double amount;
        private String createTime;
        /**
         * Typed Object, so the field holds whatever value was set, whatever its type; test with
         * instanceof before casting, and do the same for nickName and updateTime.
         */
        private Object hotelname;
        private int id;
        /**
         * A primitive int, like id, userId and salesmanId, so each reads 0 when absent rather than
         * null.
         */
        private int isUse;
        private Object nickName;
        private int salesmanId;
        private Object updateTime;
        private int userId;

        public double getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getHotelname() {
            return hotelname;
        }

        public int getId() {
            return id;
        }

        public int getIsUse() {
            return isUse;
        }

        public Object getNickName() {
            return nickName;
        }

        public int getSalesmanId() {
            return salesmanId;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHotelname(Object hotelname) {
            this.hotelname = hotelname;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }

        public void setNickName(Object nickName) {
            this.nickName = nickName;
        }

        public void setSalesmanId(int salesmanId) {
            this.salesmanId = salesmanId;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
