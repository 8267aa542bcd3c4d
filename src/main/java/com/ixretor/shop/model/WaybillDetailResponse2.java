/*
 * Holds one page of waybill line records under a BaseResponse subclass. WaybillDetailResponse2
 * carries a WaybillPage in data, and the page carries paging counters and a records list of
 * WaybillRecord. The classes only store and return values, share page and list references with
 * callers instead of copying them, and need no particular call order. Each WaybillRecord holds
 * product, sku, quantity and time fields plus an isChecked flag, and the toString methods chain
 * from response to page to each record.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class WaybillDetailResponse2 extends BaseResponse {

    /**
     * Null until setData is called. getData hands back this same page, so changes made through it
     * are visible to every holder of the response.
     */
    private WaybillPage data;

    public WaybillPage getData() {
        return data;
    }

    public void setData(WaybillPage data) {
        this.data = data;
    }

    /**
     * Prints under the label WaybillDetailUserModel, not the class name, and a null data prints as
     * data=null.
     */
    @Override
    public String toString() {
        return "WaybillDetailUserModel{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested Serializable page with no serialVersionUID, so the JVM derives one from the
     * fields, and changing them breaks reading back earlier serialized pages. countId, maxLimit
     * and orders are loosely typed, so serialization succeeds only when the values stored in them
     * are serializable at runtime.
     */
    public static class WaybillPage implements Serializable{
        private Object countId;
        /**
         * The primitive counters and flags default to 0 and false, so an unset page reports
         * current 0 and total 0, the same as a real empty result.
         */
        private int current;
        private boolean hitCount;
        private Object maxLimit;
        private boolean optimizeCountSql;
        private List<?> orders;
        private int pages;
        /**
         * Null until setRecords is called, and shared by reference: no accessor copies the list.
         */
        private List<WaybillRecord> records;
        private boolean searchCount;
        private int size;
        private int total;

        public Object getCountId() {
            return countId;
        }

        public int getCurrent() {
            return current;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public List<?> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        public List<WaybillRecord> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        /**
         * Returns the stored counter as set; nothing compares it with the records list. A page can
         * report total 3 while records holds any other number of entries.
         */
        public int getTotal() {
            return total;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCountId(Object countId) {
            this.countId = countId;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public void setMaxLimit(Object maxLimit) {
            this.maxLimit = maxLimit;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Keeps the caller's list itself, so later changes to that list appear in getRecords and
         * in toString.
         */
        public void setRecords(List<WaybillRecord> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Prints under the label DataBean. For the standard JDK lists, concatenating records calls
         * each WaybillRecord.toString, so every row's RecordsBean text is inlined here.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "total=" + total +
                    ", size=" + size +
                    ", current=" + current +
                    ", optimizeCountSql=" + optimizeCountSql +
                    ", hitCount=" + hitCount +
                    ", countId=" + countId +
                    ", maxLimit=" + maxLimit +
                    ", searchCount=" + searchCount +
                    ", pages=" + pages +
                    ", records=" + records +
                    ", orders=" + orders +
                    '}';
        }

        /**
         * One waybill line: ids linking it to its waybill order, order, product and sku, plus
         * display text, price, quantities, status, times and a selection flag. It is a static
         * Serializable class without a serialVersionUID, and it stores every value as given, with
         * no validation.
         */
        public static class WaybillRecord implements Serializable{
            private Long id;
            /**
             * status and goodType are unchecked ints that read 0 when never set.
             */
            private int status;
            private Long waybillOrderId;
            private Long orderId;
            private String orderSn;
            private int goodType;
            private Long productId;
            private Long productCategoryId;
            private String productPic;
            private String picUrl;
            private String productName;
            private String productBrand;
            private String productSn;
            private String merchantName;
            /**
             * productPrice, productQuantity and returnQuantity start as null. Computing
             * getProductQuantity() minus getReturnQuantity() auto-unboxes and throws
             * NullPointerException if either was never set.
             */
            private Double productPrice;
            private Double productQuantity;
            private Double returnQuantity;
            private Long productSkuId;
            private String productSkuCode;
            private String productSkuSpec;
            private String productSkuUnit;
            private int productSkuRate;
            /**
             * The field is named isChecked, but its accessors are isChecked() and setChecked.
             * Accessor-based tooling therefore sees a property called checked, while field-based
             * tooling sees isChecked. It defaults to false and is the only boolean on the record.
             */
            private boolean isChecked;
            /**
             * createTime and returnTime are kept as raw strings with no parsing, so sorting or
             * comparing them depends on the text format the setter received.
             */
            private String createTime;
            private String returnTime;

            public String getCreateTime() {
                return createTime;
            }

            public int getGoodType() {
                return goodType;
            }

            public Long getId() {
                return id;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public Long getOrderId() {
                return orderId;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getProductBrand() {
                return productBrand;
            }

            public Long getProductCategoryId() {
                return productCategoryId;
            }

            public Long getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPic() {
                return productPic;
            }

            public Double getProductPrice() {
                return productPrice;
            }

            public Double getProductQuantity() {
                return productQuantity;
            }

            public String getProductSkuCode() {
                return productSkuCode;
            }

            public Long getProductSkuId() {
                return productSkuId;
            }

            public int getProductSkuRate() {
                return productSkuRate;
            }

            public String getProductSkuSpec() {
                return productSkuSpec;
            }

            public String getProductSkuUnit() {
                return productSkuUnit;
            }

            public String getProductSn() {
                return productSn;
            }

            public Double getReturnQuantity() {
                return returnQuantity;
            }

            public String getReturnTime() {
                return returnTime;
            }

            public int getStatus() {
                return status;
            }

            public Long getWaybillOrderId() {
                return waybillOrderId;
            }

            public boolean isChecked() {
                return isChecked;
            }

            /**
             * The parameter is named checked, so the plain assignment reaches the field without
             * this. Renaming the parameter to isChecked would make the line assign the parameter
             * to itself and leave the field unchanged.
             */
            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setGoodType(int goodType) {
                this.goodType = goodType;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public void setOrderId(Long orderId) {
                this.orderId = orderId;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setProductBrand(String productBrand) {
                this.productBrand = productBrand;
            }

            public void setProductCategoryId(Long productCategoryId) {
                this.productCategoryId = productCategoryId;
            }

            public void setProductId(Long productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductPic(String productPic) {
                this.productPic = productPic;
            }

            public void setProductPrice(Double productPrice) {
                this.productPrice = productPrice;
            }

            public void setProductQuantity(Double productQuantity) {
                this.productQuantity = productQuantity;
            }

            public void setProductSkuCode(String productSkuCode) {
                this.productSkuCode = productSkuCode;
            }

            public void setProductSkuId(Long productSkuId) {
                this.productSkuId = productSkuId;
            }

            public void setProductSkuRate(int productSkuRate) {
                this.productSkuRate = productSkuRate;
            }

            public void setProductSkuSpec(String productSkuSpec) {
                this.productSkuSpec = productSkuSpec;
            }

            public void setProductSkuUnit(String productSkuUnit) {
                this.productSkuUnit = productSkuUnit;
            }

            public void setProductSn(String productSn) {
                this.productSn = productSn;
            }

            public void setReturnQuantity(Double returnQuantity) {
                this.returnQuantity = returnQuantity;
            }

            public void setReturnTime(String returnTime) {
                this.returnTime = returnTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setWaybillOrderId(Long waybillOrderId) {
                this.waybillOrderId = waybillOrderId;
            }

            /**
             * Prints under the label RecordsBean. String fields are quoted, so an unset one prints
             * as 'null' inside the quotes, while the ids, quantities, status and isChecked print
             * bare.
             */
            @Override
            public String toString() {
                return "RecordsBean{" +
                        "id=" + id +
                        ", status=" + status +
                        ", waybillOrderId=" + waybillOrderId +
                        ", orderId=" + orderId +
                        ", orderSn='" + orderSn + '\'' +
                        ", goodType=" + goodType +
                        ", productId=" + productId +
                        ", productCategoryId=" + productCategoryId +
                        ", productPic='" + productPic + '\'' +
                        ", picUrl='" + picUrl + '\'' +
                        ", productName='" + productName + '\'' +
                        ", productBrand='" + productBrand + '\'' +
                        ", productSn='" + productSn + '\'' +
                        ", merchantName='" + merchantName + '\'' +
                        ", productPrice=" + productPrice +
                        ", productQuantity=" + productQuantity +
                        ", returnQuantity=" + returnQuantity +
                        ", productSkuId=" + productSkuId +
                        ", productSkuCode='" + productSkuCode + '\'' +
                        ", productSkuSpec='" + productSkuSpec + '\'' +
                        ", productSkuUnit='" + productSkuUnit + '\'' +
                        ", productSkuRate=" + productSkuRate +
                        ", isChecked=" + isChecked +
                        ", createTime='" + createTime + '\'' +
                        ", returnTime='" + returnTime + '\'' +
                        '}';
            }
        }
    }
}
