/*
 * Holds one merchant's part of a shopping cart: the merchant's id and name, a merchant-level
 * checked flag, a status code and the list of goods lines, each a CartGoods. Both classes are
 * plain Serializable beans with no logic beyond getters, setters and toString. Any link between
 * the merchant flag and the goods' own flags is kept by the code that uses them, not here.
 */
package com.ixretor.shop.model;

import java.io.Serializable;
import java.util.List;

public class MerchantCart implements Serializable {

    private Long merchantId;
    private String mercantName;
    private boolean isMerchantChecked;//商家是否勾选
    private int status;
    /**
     * Null until setData is called; getData hands back this same list, so edits made through it
     * change the cart.
     */
    private List<CartGoods> data;


    public List<CartGoods> getData() {
        return data;
    }

    public String getMercantName() {
        return mercantName;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public int getStatus() {
        return status;
    }

    public boolean isMerchantChecked() {
        return isMerchantChecked;
    }

    /**
     * Stores the given list as is, without copying it; passing null leaves getData returning null.
     */
    public void setData(List<CartGoods> data) {
        this.data = data;
    }

    public void setMercantName(String mercantName) {
        this.mercantName = mercantName;
    }

    /**
     * Only sets the merchant flag; the isChecked flags of the goods in data stay as they were.
     */
    public void setMerchantChecked(boolean merchantChecked) {
        isMerchantChecked = merchantChecked;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints the goods through the list's own toString, which calls CartGoods.toString on each
        // element.
        return "MerchantCart{" +
                "merchantId=" + merchantId +
                ", mercantName='" + mercantName + '\'' +
                ", isMerchantChecked=" + isMerchantChecked +
                ", status=" + status +
                ", data=" + data +
                '}';
    }

    /**
     * One goods line of the cart; it repeats the merchant id and name, so a line can be read
     * without its MerchantCart.
     */
    public static class CartGoods implements Serializable {

        private Long merchantId;
        private String merchantName;
        private Long goodsId;
        private Long productCategoryId;
        private Long skuId;
        private Long productId;
        /**
         * Boxed, so a line that never had a price or moq set holds null, and unboxing it into a
         * double throws NullPointerException.
         */
        private Double platformPrice;
        private Double moq;
        private String pic;
        private String picUrl;
        private String name;
        private int rate;
        private String unit;
        private String specification;
        private int uomDefault;
        /**
         * Primitive counters default to 0 when never set; amount is an int while moq is a Double,
         * so comparing them needs a conversion.
         */
        private int amount;
        private boolean isChecked;


        public int getAmount() {
            return amount;
        }

        /**
         * The id accessors read and write the goodsId field; there is no getGoodsId.
         */
        public Long getId() {
            return goodsId;
        }

        public Long getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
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

        public boolean isChecked() {
            return isChecked;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        /**
         * Sets this line's flag alone; the owning MerchantCart's isMerchantChecked is not updated
         * here.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setId(Long id) {
            this.goodsId = id;
        }

        public void setMerchantId(Long merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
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

        /**
         * Labels itself DataBean and leaves out goodsId and productCategoryId, so two lines that
         * differ only in those print alike.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "merchantId=" + merchantId +
                    ", merchantName='" + merchantName + '\'' +
                    ", skuId=" + skuId +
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
                    ", moq=" + moq +
                    '}';
        }
    }
}
