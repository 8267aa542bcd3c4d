/*
 * Holds a three-level result: a response that wraps one page of collector orders, where each order
 * carries its own line items. CollectListResponse keeps a single CollectPage in data. The page
 * keeps paging counters plus a records list of CollectOrder, and each order keeps an
 * omsCollectorOrderItems list of CollectOrderItem. No method computes or validates anything: each
 * setter stores its argument as given and each getter hands it back, so lists are shared by
 * reference with whoever passed or fetched them. The toString methods nest, so printing the
 * response walks down through the page, every order and every item.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Adds one page field to the members inherited from BaseResponse. Nothing in this class reads or
 * changes those inherited members, and its toString prints only data, not the inherited state.
 */
public class CollectListResponse extends BaseResponse {

    /**
     * Stays null until setData is called, because no constructor or initializer creates a page, so
     * code reading getData must handle null.
     */
    private CollectPage data;

    /**
     * Returns the held instance itself, so changes made through the returned page show up in this
     * response.
     */
    public CollectPage getData() {
        return data;
    }

    /**
     * Accepts null and silently drops any earlier page; the reference is stored as passed, not
     * copied.
     */
    public void setData(CollectPage data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Concatenation applies String.valueOf to data, so an unset page prints as data=null
        // instead of throwing. A set page expands through CollectPage.toString and everything
        // nested below it. The label printed is the literal text CollectHistoryListModel, which is
        // the prefix that appears in any output of this object.
        return "CollectHistoryListModel{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested, so an instance holds no hidden reference to an enclosing response and can be
     * built or serialized on its own. Java serialization of a page also writes records and orders,
     * which works only if those list objects and their elements are serializable. No
     * serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
     * removing a field makes earlier serialized pages unreadable.
     */
    public static class CollectPage implements Serializable {
        /**
         * The int counters default to 0 when never set, so a reading of 0 cannot tell an unset
         * counter from a stored zero.
         */
        private int total;
        private int size;
        private int current;
        /**
         * These flags default to false when never set; no method here reads them or acts on them.
         */
        private boolean optimizeCountSql;
        private boolean hitCount;
        private String countId;
        /**
         * Kept as text, unlike the int counters beside it, so comparing it with size needs a parse
         * by the caller, which fails on null or non-numeric text.
         */
        private String maxLimit;
        private boolean searchCount;
        /**
         * Nothing derives pages from total and size: after setTotal(25) and setSize(10),
         * getPages() still returns 0 until setPages is called.
         */
        private int pages;
        /**
         * Null until setRecords is called. Once set, it is the caller's own list instance, so
         * later additions to that list appear here too.
         */
        private List<CollectOrder> records;
        /**
         * The wildcard type lets setOrders take a list of any element type, but code reading
         * getOrders can treat its elements only as Object.
         */
        private List<?> orders;

        public String getCountId() {
            return countId;
        }

        public int getCurrent() {
            return current;
        }

        public String getMaxLimit() {
            return maxLimit;
        }

        public List<?> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        public List<CollectOrder> getRecords() {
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

        public void setRecords(List<CollectOrder> records) {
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

        @Override
        public String toString() {
            // countId and maxLimit are wrapped in single quotes, so a null prints as 'null', the
            // same as the four-letter text null. records prints through the list's own toString,
            // which calls CollectOrder.toString on each element, so output grows with every order
            // and item. The label is the literal text DataBean.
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
         * One record of the page, reached from outside as
         * CollectListResponse.CollectPage.CollectOrder. Neither equals nor hashCode is overridden,
         * so two orders with the same id compare unequal and both stay in a HashSet.
         */
        public static class CollectOrder implements Serializable {

            /**
             * Boxed Long fields are null when absent. Assigning a null getId() to a long
             * auto-unboxes and throws NullPointerException, whereas an unset int field such as
             * status simply reads 0.
             */
            private Long id;
            private String collectorOrderSn;
            private Long orderId;
            private String orderSn;
            private Long companyId;
            private Long merchantId;
            private String merchantName;
            private String merchantPhone;
            private Long collectorId;
            private String collectorName;
            private String collectorPhone;
            /**
             * status, collectorOrderType, deleteStatus and pollStatus are plain ints with no range
             * check. Each defaults to 0, so an unset value and a stored 0 look the same.
             */
            private int status;
            private int collectorOrderType;
            private String merchantPostCode;
            private String merchantProvince;
            private String merchantCity;
            private String merchantRegion;
            private String merchantDetailAddress;
            private String receiverAddr;
            private String note;
            private String returnReason;
            private int deleteStatus;
            /**
             * Time values are held as strings with no parsing or formatting here. createTime and
             * createTimeStr are separate fields: setting one leaves the other unchanged.
             */
            private String createTime;
            private String createTimeStr;
            private String deliveryTime;
            private String receiveTime;
            private String modifyTime;
            /**
             * Independent of the omsCollectorOrderItems list below; nothing keeps this string and
             * that list in step.
             */
            private String omsCollectorOrderItem;
            private int pollStatus;
            private String returnTime;
            /**
             * Null until setOmsCollectorOrderItems is called, so iterating
             * getOmsCollectorOrderItems without a null check throws on an order whose items were
             * never set.
             */
            private List<CollectOrderItem> omsCollectorOrderItems;

            public Long getCollectorId() {
                return collectorId;
            }

            public String getCollectorName() {
                return collectorName;
            }

            public String getCollectorOrderSn() {
                return collectorOrderSn;
            }

            public int getCollectorOrderType() {
                return collectorOrderType;
            }

            public String getCollectorPhone() {
                return collectorPhone;
            }

            public Long getCompanyId() {
                return companyId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public int getDeleteStatus() {
                return deleteStatus;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public Long getId() {
                return id;
            }

            public String getMerchantCity() {
                return merchantCity;
            }

            public String getMerchantDetailAddress() {
                return merchantDetailAddress;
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

            public String getMerchantPostCode() {
                return merchantPostCode;
            }

            public String getMerchantProvince() {
                return merchantProvince;
            }

            public String getMerchantRegion() {
                return merchantRegion;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public String getNote() {
                return note;
            }

            public String getOmsCollectorOrderItem() {
                return omsCollectorOrderItem;
            }

            /**
             * Returns the held list, so adding or removing items through it changes this order
             * directly.
             */
            public List<CollectOrderItem> getOmsCollectorOrderItems() {
                return omsCollectorOrderItems;
            }

            public Long getOrderId() {
                return orderId;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public int getPollStatus() {
                return pollStatus;
            }

            public String getReceiveTime() {
                return receiveTime;
            }

            public String getReceiverAddr() {
                return receiverAddr;
            }

            public String getReturnReason() {
                return returnReason;
            }

            public String getReturnTime() {
                return returnTime;
            }

            public int getStatus() {
                return status;
            }

            public void setCollectorId(Long collectorId) {
                this.collectorId = collectorId;
            }

            public void setCollectorName(String collectorName) {
                this.collectorName = collectorName;
            }

            public void setCollectorOrderSn(String collectorOrderSn) {
                this.collectorOrderSn = collectorOrderSn;
            }

            public void setCollectorOrderType(int collectorOrderType) {
                this.collectorOrderType = collectorOrderType;
            }

            public void setCollectorPhone(String collectorPhone) {
                this.collectorPhone = collectorPhone;
            }

            public void setCompanyId(Long companyId) {
                this.companyId = companyId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }

            public void setDeleteStatus(int deleteStatus) {
                this.deleteStatus = deleteStatus;
            }

            public void setDeliveryTime(String deliveryTime) {
                this.deliveryTime = deliveryTime;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public void setMerchantCity(String merchantCity) {
                this.merchantCity = merchantCity;
            }

            public void setMerchantDetailAddress(String merchantDetailAddress) {
                this.merchantDetailAddress = merchantDetailAddress;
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

            public void setMerchantPostCode(String merchantPostCode) {
                this.merchantPostCode = merchantPostCode;
            }

            public void setMerchantProvince(String merchantProvince) {
                this.merchantProvince = merchantProvince;
            }

            public void setMerchantRegion(String merchantRegion) {
                this.merchantRegion = merchantRegion;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setOmsCollectorOrderItem(String omsCollectorOrderItem) {
                this.omsCollectorOrderItem = omsCollectorOrderItem;
            }

            /**
             * Stores the passed list by reference; the caller and this order then share the same
             * list instance.
             */
            public void setOmsCollectorOrderItems(List<CollectOrderItem> omsCollectorOrderItems) {
                this.omsCollectorOrderItems = omsCollectorOrderItems;
            }

            public void setOrderId(Long orderId) {
                this.orderId = orderId;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public void setPollStatus(int pollStatus) {
                this.pollStatus = pollStatus;
            }

            public void setReceiveTime(String receiveTime) {
                this.receiveTime = receiveTime;
            }

            public void setReceiverAddr(String receiverAddr) {
                this.receiverAddr = receiverAddr;
            }

            public void setReturnReason(String returnReason) {
                this.returnReason = returnReason;
            }

            public void setReturnTime(String returnTime) {
                this.returnTime = returnTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            @Override
            public String toString() {
                // Every String field is single-quoted and every boxed number prints bare, so a
                // null id shows as id=null. The item list expands through each
                // CollectOrderItem.toString: an order with three items prints three nested item
                // strings. The label is the literal text RecordsBean.
                return "RecordsBean{" +
                        "id=" + id +
                        ", collectorOrderSn='" + collectorOrderSn + '\'' +
                        ", orderId=" + orderId +
                        ", orderSn='" + orderSn + '\'' +
                        ", companyId=" + companyId +
                        ", merchantId=" + merchantId +
                        ", merchantName='" + merchantName + '\'' +
                        ", merchantPhone='" + merchantPhone + '\'' +
                        ", collectorId=" + collectorId +
                        ", collectorName='" + collectorName + '\'' +
                        ", collectorPhone='" + collectorPhone + '\'' +
                        ", status=" + status +
                        ", collectorOrderType=" + collectorOrderType +
                        ", merchantPostCode='" + merchantPostCode + '\'' +
                        ", merchantProvince='" + merchantProvince + '\'' +
                        ", merchantCity='" + merchantCity + '\'' +
                        ", merchantRegion='" + merchantRegion + '\'' +
                        ", merchantDetailAddress='" + merchantDetailAddress + '\'' +
                        ", receiverAddr='" + receiverAddr + '\'' +
                        ", note='" + note + '\'' +
                        ", returnReason='" + returnReason + '\'' +
                        ", deleteStatus=" + deleteStatus +
                        ", createTime='" + createTime + '\'' +
                        ", createTimeStr='" + createTimeStr + '\'' +
                        ", deliveryTime='" + deliveryTime + '\'' +
                        ", receiveTime='" + receiveTime + '\'' +
                        ", modifyTime='" + modifyTime + '\'' +
                        ", omsCollectorOrderItem='" + omsCollectorOrderItem + '\'' +
                        ", pollStatus=" + pollStatus +
                        ", returnTime='" + returnTime + '\'' +
                        ", omsCollectorOrderItems=" + omsCollectorOrderItems +
                        '}';
            }

            /**
             * Leaf of the structure, holding only Long, String, Double and int fields. All of
             * these are serializable, so serializing a page can reach down to its items. Like the
             * other nested classes, it keeps Object's identity equality.
             */
            public static class CollectOrderItem implements Serializable {

                private Long id;
                private Long collectorOrderId;
                private int goodType;
                private Long productId;
                private String productPic;
                private String picUrl;
                private String productName;
                private String productBrand;
                private String productSn;
                /**
                 * Price and both quantities are boxed Double and may be null. Any arithmetic on
                 * them auto-unboxes and throws NullPointerException on null. Being binary floating
                 * point, a sum such as 0.1 + 0.2 gives 0.30000000000000004.
                 */
                private Double productPrice;
                private Double productQuantity;
                private Double returnQuantity;
                private Long productSkuId;
                private String productSkuCode;
                private Long productCategoryId;
                private String productSkuUnit;
                private String productSkuSpec;
                /**
                 * Plain int defaulting to 0; no method here uses it in any calculation.
                 */
                private int productSkuRate;
                /**
                 * Stored as text and never derived from price times quantity here. Changing
                 * productPrice or productQuantity leaves this value as it was.
                 */
                private String totalAmount;

                public Long getCollectorOrderId() {
                    return collectorOrderId;
                }

                public int getGoodType() {
                    return goodType;
                }

                public Long getId() {
                    return id;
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

                public String getTotalAmount() {
                    return totalAmount;
                }

                public void setCollectorOrderId(Long collectorOrderId) {
                    this.collectorOrderId = collectorOrderId;
                }

                public void setGoodType(int goodType) {
                    this.goodType = goodType;
                }

                public void setId(Long id) {
                    this.id = id;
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

                /**
                 * Accepts null, which later reads back as null from getProductPrice rather than as
                 * zero.
                 */
                public void setProductPrice(Double productPrice) {
                    this.productPrice = productPrice;
                }

                /**
                 * Stored as passed with no check, so negative or fractional quantities are kept as
                 * given. Nothing compares it against returnQuantity.
                 */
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

                public void setTotalAmount(String totalAmount) {
                    this.totalAmount = totalAmount;
                }

                @Override
                public String toString() {
                    // Doubles print through Double.toString, so a quantity of 2 shows as
                    // productQuantity=2.0 and a null shows as productQuantity=null. String fields
                    // are single-quoted as in the other toString methods. The label is the literal
                    // text OmsCollectorOrderItemsBean.
                    return "OmsCollectorOrderItemsBean{" +
                            "id=" + id +
                            ", collectorOrderId=" + collectorOrderId +
                            ", goodType=" + goodType +
                            ", productId=" + productId +
                            ", productPic='" + productPic + '\'' +
                            ", picUrl='" + picUrl + '\'' +
                            ", productName='" + productName + '\'' +
                            ", productBrand='" + productBrand + '\'' +
                            ", productSn='" + productSn + '\'' +
                            ", productPrice=" + productPrice +
                            ", productQuantity=" + productQuantity +
                            ", returnQuantity=" + returnQuantity +
                            ", productSkuId=" + productSkuId +
                            ", productSkuCode='" + productSkuCode + '\'' +
                            ", productCategoryId=" + productCategoryId +
                            ", productSkuUnit='" + productSkuUnit + '\'' +
                            ", productSkuSpec='" + productSkuSpec + '\'' +
                            ", productSkuRate=" + productSkuRate +
                            ", totalAmount='" + totalAmount + '\'' +
                            '}';
                }
            }
        }
    }
}
