/*
 * Models a response whose data field holds a list of StockinMerchant entries, each carrying ids, a
 * name, a phone, icon references and two int counters. Every class here is a plain bean with
 * nothing beyond accessors and toString. The outer toString prints the whole list through each
 * entry's toString and includes nothing from BaseResponse.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class StockinListModel extends BaseResponse {

    /**
     * Null until setData runs; an empty list and null print differently, as data=[] and data=null.
     */
    private List<StockinMerchant> data;

    public List<StockinMerchant> getData() {
        return data;
    }

    public void setData(List<StockinMerchant> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "StockinListModel{" +

                "data=" + data +
                '}';
    }

    public static class StockinMerchant implements Serializable {

        /**
         * Ids are boxed Long, so unboxing an unset one throws NullPointerException.
         */
        private Long companyId;
        private String icon;
        private String iconUrl;
        private Long merchantId;
        private String merchantName;
        private String merchantPhone;
        /**
         * num and status are primitive ints, so unlike the boxed fields they default to 0 instead
         * of null and can never be null.
         */
        private int num;
        private int status;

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

        /**
         * Tagged DataBean and starts with merchantId; for example, merchantId 5, name Shop and the
         * rest unset prints DataBean{merchantId=5, merchantName='Shop', merchantPhone='null',
         * companyId=null, num=0, ...}.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "merchantId=" + merchantId +
                    ", merchantName='" + merchantName + '\'' +
                    ", merchantPhone='" + merchantPhone + '\'' +
                    ", companyId=" + companyId +
                    ", num=" + num +
                    ", icon='" + icon + '\'' +
                    ", iconUrl='" + iconUrl + '\'' +
                    ", status=" + status +
                    '}';
        }
    }
}
