/*
 * Wraps a response whose data is a list of CollectItem records, on top of BaseResponse. Each
 * CollectItem is a Serializable holder with matching getters and setters and no logic, so values
 * come back exactly as they were set. Printing the wrapper prints the list, which prints every
 * item through CollectItem.toString.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class CollectListModel extends BaseResponse {
    /**
     * Null until setData is called. getData returns this same list, so changes made through it
     * show up in this response.
     */
    private List<CollectItem> data;

    public List<CollectItem> getData() {
        return data;
    }

    public void setData(List<CollectItem> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CollectListModel{" +
                "data=" + data +
                '}';
    }

    /**
     * Serializable on its own, so an item can go through Java serialization without the wrapper.
     * It declares no serialVersionUID, so its stream id is computed from the field layout, and
     * adding or renaming a field changes it.
     */
    public static class CollectItem implements Serializable{

        /**
         * The ids are boxed Longs and stay null when absent, while num and status are ints and
         * read as 0 when never set.
         */
        private Long merchantId;
        private String merchantName;
        private String merchantPhone;
        private Long collectorId;
        private Long companyId;
        private int num;
        private String icon;
        private String iconUrl;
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
            // The text starts with DataBean{ rather than the class name. status is wrapped in
            // quotes although it is an int, for example status='1'.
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
