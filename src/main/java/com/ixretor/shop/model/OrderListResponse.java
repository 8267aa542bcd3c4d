/*
 * Holds a list of order entries, each a plain record of merchant, company, icon, count and status
 * values. Every field has one getter and one setter. OrderListResponse adds a single list field on
 * top of BaseResponse. No method checks, copies or converts a value.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class OrderListResponse extends BaseResponse {


    /**
     * Stays null until setData is called. getData then returns the very list passed in, so changes
     * the caller makes to that list show through here.
     */
    private List<OrderItem> data;

    public List<OrderItem> getData() {
        return data;
    }

    public void setData(List<OrderItem> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Log output from this class starts with CollectListModel{ and then the list's own
        // toString, or null when unset.
        return "CollectListModel{" +
                "data=" + data +
                '}';
    }

    /**
     * Static, so it can be built and serialized without an outer response. No serialVersionUID is
     * declared, so the JVM derives one from the class shape: adding or removing fields changes it,
     * and older serialized instances then fail to read back.
     */
    public static class OrderItem implements Serializable {
        private Long collectorId;
        private Long companyId;
        private String icon;
        private String iconUrl;
        private Long merchantId;
        private String merchantName;
        private String merchantPhone; //商家电话
        /**
         * num and status are int, so they read 0 when never set and a real 0 cannot be told apart
         * from an absent value, while the Long and String fields read null.
         */
        private int num;
        private int status;

        public Long getCollectorId() {
            return collectorId;
        }

        public Long getCompanyId() {
            return companyId;
        }

        public String getIcon() {
            return icon;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public Long getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantPhone() {
            return merchantPhone;
        }

        public int getNum() {
            return num;
        }

        public int getStatus() {
            return status;
        }

        public void setCollectorId(Long collectorId) {
            this.collectorId = collectorId;
        }

        public void setCompanyId(Long companyId) {
            this.companyId = companyId;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setMerchantId(Long merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantPhone(String merchantPhone) {
            this.merchantPhone = merchantPhone;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // status is printed inside single quotes although it is an int, icon and iconUrl are
            // printed without quotes, and a null String prints as null.
            return "DataBean{" +
                    "merchantId=" + merchantId +
                    ", merchantName='" + merchantName + '\'' +
                    ", merchantPhone='" + merchantPhone + '\'' +
                    ", collectorId=" + collectorId +
                    ", companyId=" + companyId +
                    ", num=" + num +
                    ", icon=" + icon +
                    ", iconUrl=" + iconUrl +
                    ", status='" + status + '\'' +
                    '}';
        }
    }
}
