/*
 * Carries a product price reply as a list of ProductPrice entries, each a bean of boxed numbers,
 * codes and text for one SKU of a product. Every numeric field is a wrapper type, so any of them
 * can be null, and the getters return them unchanged with no defaults or conversions. toString on
 * the outer class walks the list and calls each entry's toString.
 */
package com.ixretor.shop.api.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a list of ProductPrice entries in data. The list is null until setData is called, which is not
 * the same as an empty list.
 */
public class ProductPriceResponse extends BaseResponse {

    private List<ProductPrice> data;

    public List<ProductPrice> getData() {
        return data;
    }

    public void setData(List<ProductPrice> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ProductPriceResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested and Serializable, and every field is a wrapper or a String, so all field types
     * are serializable. It defines no equals or hashCode, so two entries with the same id are
     * distinct keys in a HashSet or HashMap. To deduplicate, compare getId() values with
     * Objects.equals, because == on two Long ids such as 1000 compares references and can be
     * false.
     */
    public static class ProductPrice implements Serializable {

        /**
         * Each Double price field throws NullPointerException when unboxed while null. Write
         * double p = e.getPrice() only after a null check, or use a fallback such as e.getPrice()
         * != null ? e.getPrice() : 0.0.
         */
        private Double feight;
        private Long id;
        private Long merchantId;
        /**
         * moq, rate and sale are Integer. Comparing two of them with == checks identity and is
         * only dependable between -128 and 127, so use equals or intValue.
         */
        private Integer moq;
        private Double platformPrice;
        private Double price;
        private Double priceFive;
        /**
         * priceOne through priceFive are five independent nullable fields. Nothing here checks
         * that any of them is present or that they follow any order.
         */
        private Double priceFour;
        private Double priceOne;
        private Double priceThree;
        private Double priceTwo;
        private Long productId;
        private Integer rate;
        private Integer sale;
        private Double servicePrice;
        private String skuCode;
        /**
         * sort may be null. Comparator.comparing(ProductPrice::getSort) throws NullPointerException on
         * a null sort, so wrap the comparison in Comparator.nullsFirst or nullsLast.
         */
        private Integer sort;
        private String specification;
        /**
         * stock is a Double here but an int in ProductListItem. Moving a value from this model to
         * that one needs intValue(), which drops the fraction and turns 2.5 into 2.
         */
        private Double stock;
        private Double supplyPrice;
        private String unit;
        private Integer uomDefault;

        public Double getFeight() {
            return feight;
        }

        public Long getId() {
            return id;
        }

        public Long getMerchantId() {
            return merchantId;
        }

        public Integer getMoq() {
            return moq;
        }

        public Double getPlatformPrice() {
            return platformPrice;
        }

        public Double getPrice() {
            return price;
        }

        public Double getPriceFive() {
            return priceFive;
        }

        public Double getPriceFour() {
            return priceFour;
        }

        public Double getPriceOne() {
            return priceOne;
        }

        public Double getPriceThree() {
            return priceThree;
        }

        public Double getPriceTwo() {
            return priceTwo;
        }

        public Long getProductId() {
            return productId;
        }

        public Integer getRate() {
            return rate;
        }

        public Integer getSale() {
            return sale;
        }

        public Double getServicePrice() {
            return servicePrice;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public Integer getSort() {
            return sort;
        }

        public String getSpecification() {
            return specification;
        }

        public Double getStock() {
            return stock;
        }

        public Double getSupplyPrice() {
            return supplyPrice;
        }

        public String getUnit() {
            return unit;
        }

        public Integer getUomDefault() {
            return uomDefault;
        }

        public void setFeight(Double feight) {
            this.feight = feight;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setMerchantId(Long merchantId) {
            this.merchantId = merchantId;
        }

        public void setMoq(Integer moq) {
            this.moq = moq;
        }

        public void setPlatformPrice(Double platformPrice) {
            this.platformPrice = platformPrice;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public void setPriceFive(Double priceFive) {
            this.priceFive = priceFive;
        }

        public void setPriceFour(Double priceFour) {
            this.priceFour = priceFour;
        }

        public void setPriceOne(Double priceOne) {
            this.priceOne = priceOne;
        }

        public void setPriceThree(Double priceThree) {
            this.priceThree = priceThree;
        }

        public void setPriceTwo(Double priceTwo) {
            this.priceTwo = priceTwo;
        }

        public void setProductId(Long productId) {
            this.productId = productId;
        }

        public void setRate(Integer rate) {
            this.rate = rate;
        }

        public void setSale(Integer sale) {
            this.sale = sale;
        }

        public void setServicePrice(Double servicePrice) {
            this.servicePrice = servicePrice;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public void setStock(Double stock) {
            this.stock = stock;
        }

        public void setSupplyPrice(Double supplyPrice) {
            this.supplyPrice = supplyPrice;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUomDefault(Integer uomDefault) {
            this.uomDefault = uomDefault;
        }

        @Override
        public String toString() {
            // Labels itself DataBean. Unset wrapper fields print as null, and an unset skuCode
            // prints as skuCode='null', which looks the same as the four-letter text null.
            return "DataBean{" +
                    "id=" + id +
                    ", productId=" + productId +
                    ", merchantId=" + merchantId +
                    ", skuCode='" + skuCode + '\'' +
                    ", price=" + price +
                    ", feight=" + feight +
                    ", supplyPrice=" + supplyPrice +
                    ", servicePrice=" + servicePrice +
                    ", platformPrice=" + platformPrice +
                    ", priceOne=" + priceOne +
                    ", priceTwo=" + priceTwo +
                    ", priceThree=" + priceThree +
                    ", priceFour=" + priceFour +
                    ", priceFive=" + priceFive +
                    ", sale=" + sale +
                    ", rate=" + rate +
                    ", unit='" + unit + '\'' +
                    ", specification='" + specification + '\'' +
                    ", uomDefault=" + uomDefault +
                    ", moq=" + moq +
                    ", stock=" + stock +
                    ", sort=" + sort +
                    '}';
        }
    }
}
