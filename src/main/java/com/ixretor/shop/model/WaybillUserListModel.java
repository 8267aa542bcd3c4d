/*
 * Wraps a list of WaybillUser entries under data, on top of BaseResponse. Each entry holds
 * contact, address and picture strings plus a Long user id, with plain accessors and a toString
 * that prints every field.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class WaybillUserListModel extends BaseResponse {

    /**
     * Null until setData is called. getData returns the stored list itself, so changes through it
     * show up here.
     */
    private List<WaybillUser> data;

    public List<WaybillUser> getData() {
        return data;
    }

    public void setData(List<WaybillUser> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "WaybillUserListModel{" +
                "data=" + data +
                '}';
    }

    /**
     * Serializable on its own. It declares no serialVersionUID, so changing its fields changes the
     * computed stream id.
     */
    public static class WaybillUser implements Serializable{

        /**
         * pic and picUrl are two independent strings, and setting one leaves the other unchanged.
         */
        private String picUrl;
        private String address;
        private String phone;
        private String pic;
        /**
         * The only boxed number here. It stays null when absent and throws NullPointerException if
         * unboxed into a long.
         */
        private Long userId;
        private String hotelname;
        private String userValue;

        public String getAddress() {
            return address;
        }

        public String getHotelname() {
            return hotelname;
        }

        public String getPhone() {
            return phone;
        }

        public String getPic() {
            return pic;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public Long getUserId() {
            return userId;
        }

        public String getUserValue() {
            return userValue;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setHotelname(String hotelname) {
            this.hotelname = hotelname;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public void setUserValue(String userValue) {
            this.userValue = userValue;
        }

        @Override
        public String toString() {
            // Prints DataBean{...} with strings quoted and userId bare, for example userId=5,
            // hotelname='x'.
            return "DataBean{" +
                    "picUrl='" + picUrl + '\'' +
                    ", address='" + address + '\'' +
                    ", phone='" + phone + '\'' +
                    ", pic='" + pic + '\'' +
                    ", userId=" + userId +
                    ", hotelname='" + hotelname + '\'' +
                    ", userValue='" + userValue + '\'' +
                    '}';
        }
    }
}
