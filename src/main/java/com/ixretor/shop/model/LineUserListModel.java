/*
 * Holds a list of LineUser entries under data, on top of BaseResponse. Each LineUser carries
 * string ids and names plus one boolean flag, all read and written through plain accessors.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class LineUserListModel extends BaseResponse {
    /**
     * The field is public and also has getData and setData, so code can replace the list directly
     * without going through the setter.
     */
    public List<LineUser> data;

    public List<LineUser> getData() {
        return data;
    }

    public void setData(List<LineUser> data) {
        this.data = data;
    }

    /**
     * Does not override toString, so printing a LineUser shows Object's default class name and
     * hash code rather than its fields.
     */
    public static class LineUser implements Serializable {

        private String lineId;
        private String lineName;
        /**
         * A primitive boolean, so it reads false until set, and its getter takes the isX form,
         * isPayStatus.
         */
        private boolean payStatus;
        private String userHotelname;
        private String userId;

        public String getLineId() {
            return lineId;
        }

        public String getLineName() {
            return lineName;
        }

        public String getUserHotelname() {
            return userHotelname;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isPayStatus() {
            return payStatus;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public void setPayStatus(boolean payStatus) {
            this.payStatus = payStatus;
        }

        public void setUserHotelname(String userHotelname) {
            this.userHotelname = userHotelname;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
