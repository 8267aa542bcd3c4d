/*
 * Models the older stock-in detail: data carries the merchant's name and phone plus a list of
 * stock-in items. Each item inherits every field of the collector order item, its local checked
 * flag included, and adds a merchant name of its own that is separate from the name in the header.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of the older stock-in flow: the merchant and its collected items (stockinItemVOS).
 */
public class OldStockinDetailResponse extends BaseResponse {

    private OldStockinDetail data;

    public OldStockinDetail getData() {
        return data;
    }

    public void setData(OldStockinDetail data) {
        this.data = data;
    }

    public static class OldStockinDetail implements Serializable {

        private String merchantName;
        private String merchantPhone;
        /**
         * Null until set; getStockinItemVOS returns this same list, so edits through it change the
         * detail.
         */
        private List<OldStockinItem> stockinItemVOS;

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantPhone() {
            return merchantPhone;
        }

        public List<OldStockinItem> getStockinItemVOS() {
            return stockinItemVOS;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantPhone(String merchantPhone) {
            this.merchantPhone = merchantPhone;
        }

        public void setStockinItemVOS(List<OldStockinItem> stockinItemVOS) {
            this.stockinItemVOS = stockinItemVOS;
        }

        /**
         * A collector order item that also names its merchant.
         */
        public static class OldStockinItem extends CollectDetailModel.CollectDetailData.CollectorOrderItem {

            /**
             * Declared only in this subclass, since the parent item has no merchant name; nothing
             * here keeps it equal to the header's merchantName.
             */
            private String merchantName;

            public String getMerchantName() {
                return merchantName;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }
        }
    }
}
