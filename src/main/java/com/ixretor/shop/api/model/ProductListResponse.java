/*
 * Carries a product list reply: data is a list of ProductListItem, each holding a product's name,
 * picture link, unit, spec and several stock counters. The beans only store and return values.
 * toString on the outer object prints the list, which calls each item's toString in turn, and
 * prints data=null when no list was set.
 */
package com.ixretor.shop.api.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ProductListResponse extends BaseResponse {

    /**
     * Can be null or empty, and the two differ: null means nothing was ever stored.
     */
    private List<ProductListItem> data;

    public List<ProductListItem> getData() {
        return data;
    }

    public void setData(List<ProductListItem> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ProductListResponse{" +
                "data=" + data +
                '}';
    }

    public static class ProductListItem implements Serializable {
        private int lockStock;
        private int lowStock;
        /**
         * nonStock is a boxed Double while the other stock counters are primitive ints, so it is
         * the only one that can be null. double n = item.getNonStock() throws NullPointerException
         * when it is unset.
         */
        private Double nonStock;
        private String picUrl;
        private Long productId;
        private String productName;
        private String spec;
        private int stock;
        private String unit;

        public int getLockStock() {
            return lockStock;
        }

        public int getLowStock() {
            return lowStock;
        }

        public Double getNonStock() {
            return nonStock;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public Long getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getSpec() {
            return spec;
        }

        public int getStock() {
            return stock;
        }

        public String getUnit() {
            return unit;
        }

        public void setLockStock(int lockStock) {
            this.lockStock = lockStock;
        }

        public void setLowStock(int lowStock) {
            this.lowStock = lowStock;
        }

        public void setNonStock(Double nonStock) {
            this.nonStock = nonStock;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setProductId(Long productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        @Override
        public String toString() {
            // Labels itself DataBean and lists the fields in a different order from their
            // declarations. A null String prints as 'null' inside the quotes.
            return "DataBean{" +
                    "productName='" + productName + '\'' +
                    ", productId=" + productId +
                    ", picUrl='" + picUrl + '\'' +
                    ", unit='" + unit + '\'' +
                    ", spec='" + spec + '\'' +
                    ", stock=" + stock +
                    ", lowStock=" + lowStock +
                    ", lockStock=" + lockStock +
                    ", nonStock=" + nonStock +
                    '}';
        }
    }
}
