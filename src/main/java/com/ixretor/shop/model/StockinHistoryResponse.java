/*
 * Holds one page of stock-in history as a plain object graph: the response carries one Data, Data
 * carries paging counters plus a list of Record entries, and each Record carries a list of Item
 * lines. No method computes or checks anything. Each getter returns its stored field and each
 * setter stores its argument, so lists are shared by reference with whoever set or read them.
 * Until a setter runs, every field keeps Java's default of 0, false or null, so callers must
 * handle null lists and null Long ids. The three nested toString methods chain, so printing the
 * response prints every record and item beneath it.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 入库历史响应数据
 */
public class StockinHistoryResponse extends BaseResponse {


    /**
     * Null until setData runs. getData then returns null, and toString prints "data=null", because
     * string concatenation turns a null reference into the word null.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Stores the reference itself, so later changes to the same Data object show through this
     * response.
     */
    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The label reads StockinHistoryListModel rather than the class name, so log searches must
        // use that text.
        return "StockinHistoryListModel{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested, so a Data instance holds no reference to an enclosing response and can be
     * built, passed or serialized on its own. It declares no serialVersionUID, so the JVM derives
     * one from the class shape. Adding or removing a field then makes earlier serialized bytes
     * fail to read with InvalidClassException.
     */
    public static class Data implements Serializable {

        /**
         * Kept as a String, unlike the int counters beside it, so any numeric comparison needs
         * parsing first. The same holds for maxLimit.
         */
        private String countId;

        /**
         * current, size, pages and total are four independent ints. No setter updates another, so
         * keeping them consistent is left to whoever fills this object.
         */
        private int current;

        private boolean hitCount;

        private String maxLimit;

        private boolean optimizeCountSql;

        /**
         * Declared with a wildcard, so code can read elements only as Object and can add nothing
         * but null. For serialization to succeed, the actual list and each of its elements must be
         * serializable at run time.
         */
        private List<?> orders;

        private int pages;

        /**
         * Null until setRecords runs, and it may also be an empty list, so loops should check for
         * null first. The list is held by reference, not copied.
         */
        private List<Record> records;

        private boolean searchCount;

        private int size;

        private int total;

        public String getCountId() {
            return countId;
        }

        /**
         * Returns 0 if never set, which cannot be told apart from a value of 0 that was actually
         * set.
         */
        public int getCurrent() {
            return current;
        }

        public String getMaxLimit () {
            return maxLimit;
        }

        /**
         * Returns List<?>, so a caller that wants typed elements must cast each one itself.
         */
        public List<?> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Returns the stored list itself. Adding to or removing from it changes this Data and
         * anything else holding the same list.
         */
        public List<Record> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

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

        public void setCountId(String countId) {
            this.countId = countId;
        }

        /**
         * Accepts any int, including zero or negative values; no range is enforced here.
         */
        public void setCurrent(int current) {
            this.current = current;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public void setMaxLimit(String maxLimit) {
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
         * Keeps the caller's list as is. Passing null clears records, and toString then prints
         * records=null.
         */
        public void setRecords(List<Record> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        /**
         * Overwrites total only; pages and size keep whatever values they had.
         */
        public void setTotal(int total) {
            this.total = total;
        }

        @Override
        public String toString() {
            // The label printed is "DataBean", not the class name, so searching logs for
            // Data will not find these lines. Printing records recurses into every record
            // and its items, so the text grows with page size.
            return "DataBean{" +
                    "total=" + total +
                    ", size=" + size +
                    ", current=" + current +
                    ", optimizeCountSql=" + optimizeCountSql +
                    ", hitCount=" + hitCount +
                    ", countId='" + countId + '\'' +
                    ", maxLimit='" + maxLimit + '\'' +
                    ", searchCount=" + searchCount +
                    ", pages=" + pages +
                    ", records=" + records +
                    ", orders=" + orders +
                    '}';
        }

        /**
         * One stock-in entry of the page. The same serialization rules as Data apply: there
         * is no explicit serialVersionUID, and every field must stay serializable.
         */
        public static class Record implements Serializable {

            private String buyer;
            /**
             * The one Record field that Record.toString does not print, so log output of a record
             * never shows it. Its getter and setter also sit apart from the rest.
             */
            private String collectorName;

            /**
             * Primitive, so an absent value reads as 0 and cannot be told from a real 0. The Long
             * ids in this class read as null instead.
             */
            private int companyId;

            private String companyName;

            /**
             * The time fields are plain strings. Nothing here parses them or checks that
             * createTime and createTimeStr agree.
             */
            private String createTime;

            private String createTimeBuyer;

            private String createTimeBuyerStr;

            private String createTimeStr;

            /**
             * Defaults to 0 when never set, like status and orderType.
             */
            private int deleteStatus;

            /**
             * A Long, so it is null until set. Unboxing it, as in long x = getId(), throws
             * NullPointerException in that case.
             */
            private Long id;

            /**
             * An int here, whereas Item.merchantId is a Long. Comparing the two unboxes the
             * Long and throws NullPointerException if it is null.
             */
            private int merchantId;

            private String merchantName;

            /**
             * Printed in full by toString, so logging a record writes this phone number, and
             * buyer, into the log.
             */
            private String merchantPhone;

            private String modifyTime;

            private String note;

            private String operator;

            private String operatorPlatform;

            /**
             * Boxed like id, so it is null when absent rather than 0.
             */
            private Long orderId;

            private String orderSn;

            private int orderType;

            private String provider;

            /**
             * The item lines of this entry, null until set. Each Item has its own stockinId field,
             * but nothing here checks it against this record's id.
             */
            private List<Item> smsStockinItems;

            private int status;

            /**
             * Boxed Long while companyId is an int, so a null check is needed here but not there.
             */
            private Long storeId;

            private String storeName;

            /**
             * Item has its own storeType int. Nothing keeps the record's value and its items'
             * values equal.
             */
            private int storeType;

            /**
             * A whole number, while each Item's totalAmount is a double. A cast truncates
             * toward zero, so (int) 19.99 gives 19. Use explicit rounding when the two are
             * compared.
             */
            private int totalAmount;

            public String getCollectorName() {
                return collectorName;
            }

            public void setCollectorName(String collectorName) {
                this.collectorName = collectorName;
            }

            public String getBuyer() {
                return buyer;
            }

            public int getCompanyId() {
                return companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreateTimeBuyer() {
                return createTimeBuyer;
            }

            public String getCreateTimeBuyerStr() {
                return createTimeBuyerStr;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public int getDeleteStatus() {
                return deleteStatus;
            }

            /**
             * Returns the boxed value exactly as stored, possibly null.
             */
            public Long getId() {
                return id;
            }

            public int getMerchantId() {
                return merchantId;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getMerchantPhone() {
                return merchantPhone;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public String getNote() {
                return note;
            }

            public String getOperator() {
                return operator;
            }

            public String getOperatorPlatform() {
                return operatorPlatform;
            }

            public Long getOrderId() {
                return orderId;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public int getOrderType() {
                return orderType;
            }

            public String getProvider() {
                return provider;
            }

            /**
             * Returns the held list, not a copy, so changes made through it alter this record.
             */
            public List<Item> getSmsStockinItems() {
                return smsStockinItems;
            }

            public int getStatus() {
                return status;
            }

            public Long getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public int getStoreType() {
                return storeType;
            }

            public int getTotalAmount() {
                return totalAmount;
            }

            public void setBuyer(String buyer) {
                this.buyer = buyer;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateTimeBuyer(String createTimeBuyer) {
                this.createTimeBuyer = createTimeBuyer;
            }

            public void setCreateTimeBuyerStr(String createTimeBuyerStr) {
                this.createTimeBuyerStr = createTimeBuyerStr;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }

            public void setDeleteStatus(int deleteStatus) {
                this.deleteStatus = deleteStatus;
            }

            public void setId(Long id) {
                this.id = id;
            }

            /**
             * Takes an int, so a long must be cast down first, which drops the high bits; for
             * example (int) 2147483648L gives -2147483648.
             */
            public void setMerchantId(int merchantId) {
                this.merchantId = merchantId;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public void setMerchantPhone(String merchantPhone) {
                this.merchantPhone = merchantPhone;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setOperator(String operator) {
                this.operator = operator;
            }

            public void setOperatorPlatform(String operatorPlatform) {
                this.operatorPlatform = operatorPlatform;
            }

            public void setOrderId(Long orderId) {
                this.orderId = orderId;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public void setProvider(String provider) {
                this.provider = provider;
            }

            /**
             * Keeps the given list by reference; passing null leaves the record with no items and
             * toString prints smsStockinItems=null.
             */
            public void setSmsStockinItems(List<Item> smsStockinItems) {
                this.smsStockinItems = smsStockinItems;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStoreId(Long storeId) {
                this.storeId = storeId;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public void setStoreType(int storeType) {
                this.storeType = storeType;
            }

            /**
             * Only whole numbers fit. A fractional sum of item totals has to be rounded by the
             * caller before it is passed in.
             */
            public void setTotalAmount(int totalAmount) {
                this.totalAmount = totalAmount;
            }

            @Override
            public String toString() {
                // Labelled RecordsBean. It prints smsStockinItems through each Item's toString,
                // and null strings or lists appear as the word null.
                return "RecordsBean{" +
                        "id=" + id +
                        ", orderSn='" + orderSn + '\'' +
                        ", orderId=" + orderId +
                        ", orderType=" + orderType +
                        ", storeId=" + storeId +
                        ", storeName='" + storeName + '\'' +
                        ", storeType=" + storeType +
                        ", companyId=" + companyId +
                        ", companyName='" + companyName + '\'' +
                        ", merchantId=" + merchantId +
                        ", merchantName='" + merchantName + '\'' +
                        ", merchantPhone='" + merchantPhone + '\'' +
                        ", status=" + status +
                        ", operator='" + operator + '\'' +
                        ", operatorPlatform='" + operatorPlatform + '\'' +
                        ", buyer='" + buyer + '\'' +
                        ", provider='" + provider + '\'' +
                        ", note='" + note + '\'' +
                        ", deleteStatus=" + deleteStatus +
                        ", createTime='" + createTime + '\'' +
                        ", createTimeStr='" + createTimeStr + '\'' +
                        ", createTimeBuyer='" + createTimeBuyer + '\'' +
                        ", createTimeBuyerStr='" + createTimeBuyerStr + '\'' +
                        ", modifyTime='" + modifyTime + '\'' +
                        ", totalAmount=" + totalAmount +
                        ", smsStockinItems=" + smsStockinItems +
                        '}';
            }

            /**
             * Static nested like its parents, so an Item keeps no link back to the Record that
             * lists it. Finding the owner means searching the records.
             */
            public static class Item implements Serializable {

                private int goodType;

                /**
                 * A Long that is null until set, like every boxed id in this class.
                 */
                private Long id;

                /**
                 * Boxed, so == between two merchantIds compares object identity. Autoboxed 127L
                 * values come from the Long cache and match, while 128L values may not, so use
                 * equals.
                 */
                private Long merchantId;

                private String merchantName;

                private String note;

                private String picUrl;

                /**
                 * A double, like productPrice and totalAmount. Nothing here relates the base price
                 * to the price.
                 */
                private double productBasePrice;

                private String productBrand;

                private Long productCategoryId;

                private Long productId;

                private String productName;

                private String productPic;

                /**
                 * A binary double, so 0.1 + 0.2 gives 0.30000000000000004. Sums of prices need
                 * rounding or BigDecimal before display or comparison.
                 */
                private double productPrice;

                /**
                 * An int defaulting to 0. Nothing here rejects zero or negative quantities.
                 */
                private int productQuantity;

                private String productSkuCode;

                private Long productSkuId;

                /**
                 * An int defaulting to 0 when absent.
                 */
                private int productSkuRate;

                private String productSkuSpec;

                private String productSkuUnit;

                private String productSn;

                private Long stockinId;

                private String storeAddr;

                private int storeType;

                /**
                 * Held as its own double beside productPrice and productQuantity. Nothing here
                 * computes it from them, so it is whatever was set.
                 */
                private double totalAmount;

                public int getGoodType() {
                    return goodType;
                }

                public Long getId() {
                    return id;
                }

                public Long getMerchantId() {
                    return merchantId;
                }

                public String getMerchantName() {
                    return merchantName;
                }

                public String getNote() {
                    return note;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public double getProductBasePrice() {
                    return productBasePrice;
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

                public double getProductPrice() {
                    return productPrice;
                }

                public int getProductQuantity() {
                    return productQuantity;
                }

                public String getProductSkuCode() {
                    return productSkuCode;
                }

                /**
                 * Returns the stored Long, possibly null; unboxing it then throws
                 * NullPointerException.
                 */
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

                public Long getStockinId() {
                    return stockinId;
                }

                public String getStoreAddr() {
                    return storeAddr;
                }

                public int getStoreType() {
                    return storeType;
                }

                /**
                 * Returns the raw double; a caller that needs two decimal places must format or
                 * round it.
                 */
                public double getTotalAmount() {
                    return totalAmount;
                }

                public void setGoodType(int goodType) {
                    this.goodType = goodType;
                }

                public void setId(Long id) {
                    this.id = id;
                }

                public void setMerchantId(Long merchantId) {
                    this.merchantId = merchantId;
                }

                public void setMerchantName(String merchantName) {
                    this.merchantName = merchantName;
                }

                public void setNote(String note) {
                    this.note = note;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public void setProductBasePrice(double productBasePrice) {
                    this.productBasePrice = productBasePrice;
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

                public void setProductPrice(double productPrice) {
                    this.productPrice = productPrice;
                }

                /**
                 * Stores any int without checking it.
                 */
                public void setProductQuantity(int productQuantity) {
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

                public void setStockinId(Long stockinId) {
                    this.stockinId = stockinId;
                }

                public void setStoreAddr(String storeAddr) {
                    this.storeAddr = storeAddr;
                }

                public void setStoreType(int storeType) {
                    this.storeType = storeType;
                }

                /**
                 * Stores the double as given, with no rounding.
                 */
                public void setTotalAmount(double totalAmount) {
                    this.totalAmount = totalAmount;
                }

                @Override
                public String toString() {
                    // Labelled SmsStockinItemsBean. Doubles print through Double.toString, so
                    // 10000000.0 shows as 1.0E7 and 5.0 as 5.0, not 5.
                    return "SmsStockinItemsBean{" +
                            "id=" + id +
                            ", stockinId=" + stockinId +
                            ", goodType=" + goodType +
                            ", productId=" + productId +
                            ", productPic='" + productPic + '\'' +
                            ", picUrl='" + picUrl + '\'' +
                            ", productName='" + productName + '\'' +
                            ", productBrand='" + productBrand + '\'' +
                            ", productSn='" + productSn + '\'' +
                            ", productPrice=" + productPrice +
                            ", productBasePrice=" + productBasePrice +
                            ", totalAmount=" + totalAmount +
                            ", productQuantity=" + productQuantity +
                            ", productSkuId=" + productSkuId +
                            ", productSkuCode='" + productSkuCode + '\'' +
                            ", productCategoryId=" + productCategoryId +
                            ", productSkuUnit='" + productSkuUnit + '\'' +
                            ", productSkuSpec='" + productSkuSpec + '\'' +
                            ", productSkuRate=" + productSkuRate +
                            ", merchantId=" + merchantId +
                            ", merchantName='" + merchantName + '\'' +
                            ", storeType=" + storeType +
                            ", storeAddr='" + storeAddr + '\'' +
                            ", note='" + note + '\'' +
                            '}';
                }
            }
        }
    }
}
