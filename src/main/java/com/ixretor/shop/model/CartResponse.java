/*
 * Models a cart payload as a list of CartItem beans, each a flat set of fields for one cart line
 * such as quantity, price, product and merchant ids and two flags. Unlike the other response types
 * here, it implements Serializable directly instead of extending BaseResponse, so it carries
 * nothing beyond the list. Both classes only store and return values; no field is checked or
 * derived.
 */
package com.ixretor.shop.model;

import java.io.Serializable;
import java.util.List;

public class CartResponse implements Serializable{

    /**
     * Null until setData is called; getData returns this same list object, so edits made through
     * it change this response.
     */
    private List<CartItem> data;

    public List<CartItem> getData() {
        return data;
    }

    public void setData(List<CartItem> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Labelled ShopModel, and prints each item through CartItem.toString.
        return "ShopModel{" +
                "data=" + data +
                '}';
    }

    /**
     * Boxed Long and Double fields stay null when unset, while the int and boolean fields fall
     * back to 0 and false.
     */
    public static class CartItem implements Serializable {
        private int amount;
        private int goodType;
        /**
         * Read and written through getId and setId, not through goodsId-named accessors.
         */
        private Long goodsId;
        private boolean isChecked;
        private String name;
        private String pic;
        private String picUrl;
        private String specification;
        private String mercantName;
        private Long merchantId;
        private Double moq;
        private Long productCategoryId;
        private Long productId;
        private int rate;
        private Long skuId;
        private String unit;
        private int uomDefault;
        private Long userSkuId;
        /**
         * Nullable, so arithmetic such as platformPrice * amount (2.5 * 4 = 10.0) needs a null
         * check first, because unboxing a null Double throws NullPointerException.
         */
        private Double platformPrice;
        /**
         * Explicitly false, which matches the default; the flag is read with isGive and written
         * with setGive.
         */
        private boolean isGive = false;

        public int getAmount() {
            return amount;
        }

        public int getGoodType() {
            return goodType;
        }

        public Long getId() {
            return goodsId;
        }

        public String getMercantName() {
            return mercantName;
        }

        public Long getMerchantId() {
            return merchantId;
        }

        public Double getMoq() {
            return moq;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public Double getPlatformPrice() {
            return platformPrice;
        }

        public Long getProductCategoryId() {
            return productCategoryId;
        }

        public Long getProductId() {
            return productId;
        }

        public int getRate() {
            return rate;
        }

        public Long getSkuId() {
            return skuId;
        }

        public String getSpecification() {
            return specification;
        }

        public String getUnit() {
            return unit;
        }

        public int getUomDefault() {
            return uomDefault;
        }

        public Long getUserSkuId() {
            return userSkuId;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public boolean isGive() {
            return isGive;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        /**
         * There is no this. prefix, so the assignment reaches the field only because the parameter
         * is named checked; renaming the parameter to isChecked would make the line assign the
         * parameter to itself.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * Follows the same rule as setChecked: the parameter name must differ from isGive for the
         * assignment to reach the field.
         */
        public void setGive(boolean give) {
            isGive = give;
        }

        public void setGoodType(int goodType) {
            this.goodType = goodType;
        }

        public void setId(Long goodsId) {
            this.goodsId = goodsId;
        }

        public void setMercantName(String mercantName) {
            this.mercantName = mercantName;
        }

        public void setMerchantId(Long merchantId) {
            this.merchantId = merchantId;
        }

        public void setMoq(Double moq) {
            this.moq = moq;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPlatformPrice(Double platformPrice) {
            this.platformPrice = platformPrice;
        }

        public void setProductCategoryId(Long productCategoryId) {
            this.productCategoryId = productCategoryId;
        }

        public void setProductId(Long productId) {
            this.productId = productId;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setSkuId(Long skuId) {
            this.skuId = skuId;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUomDefault(int uomDefault) {
            this.uomDefault = uomDefault;
        }

        public void setUserSkuId(Long userSkuId) {
            this.userSkuId = userSkuId;
        }

        @Override
        public String toString() {
            // Labelled DataBean; goodsId, productCategoryId and isGive are left out, so those
            // three never appear in this output.
            return "DataBean{" +
                    "merchantId=" + merchantId +
                    ", mercantName='" + mercantName + '\'' +
                    ", skuId=" + skuId +
                    ", userSkuId=" + userSkuId +
                    ", productId=" + productId +
                    ", platformPrice=" + platformPrice +
                    ", rate=" + rate +
                    ", unit='" + unit + '\'' +
                    ", specification='" + specification + '\'' +
                    ", uomDefault=" + uomDefault +
                    ", pic='" + pic + '\'' +
                    ", picUrl='" + picUrl + '\'' +
                    ", name='" + name + '\'' +
                    ", amount=" + amount +
                    ", isChecked=" + isChecked +
                    ", goodType=" + goodType +
                    ", moq=" + moq +
                    '}';
        }
    }
}
