/*
 * Holds one page of waybill records as a tree of plain mutable beans: the response wraps a
 * PageData, the PageData carries paging counters and a list of Waybill entries, and each Waybill
 * carries a list of WaybillOrderItem lines. No method computes, validates or converts anything;
 * each setter stores its argument by reference and each getter hands that same reference back, so
 * lists are shared with whoever set them. Beyond storage, the only behaviour is the toString
 * chain, where each level embeds the next level's toString through string concatenation. The three
 * nested classes are static, so none holds a reference to an enclosing instance.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no interface of its own; the Serializable import is used by the nested classes, and
 * anything else this type implements comes from BaseResponse.
 */
public class WaybillReturnHistoryResponse extends BaseResponse{

    /**
     * Null until setData is called, and nothing here guards against that, so callers must check it
     * before reading any page field; toString then prints data=null.
     */
    private PageData data;


    /**
     * Returns the stored PageData itself, not a copy, so changes made through it are visible
     * through this response too.
     */
    public PageData getData() {
        return data;
    }

    /**
     * Replaces the whole page in one step; nothing is merged with a previously stored PageData.
     */
    public void setData(PageData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The printed label is WaybillHistoryListModel rather than the class name, and
        // super.toString() is not called, so fields held by BaseResponse never appear in this
        // output.
        return "WaybillHistoryListModel{" +
                "data=" + data +
                '}';
    }

    /**
     * Each paging counter is stored independently: nothing keeps pages, total, size and current
     * consistent with each other or with records.size(), so a caller that needs them to agree must
     * check it itself.
     */
    public static class PageData implements Serializable {

        /**
         * An unset count reads as 0, the same as a real zero; no flag tells the two cases apart.
         */
        private int total;
        private int size;
        /**
         * Accepts any int without a range check, including 0 or negative values.
         */
        private int current;
        /**
         * The boolean flags default to false when never set, so an absent value and an explicit
         * false look the same.
         */
        private boolean optimizeCountSql;
        private boolean hitCount;
        /**
         * Typed as Object, so any value can be stored; toString prints it through its own
         * toString. Java serialization of a PageData needs this value, like maxLimit and the
         * elements of records and orders, to be null or Serializable at runtime, or a
         * NotSerializableException is thrown.
         */
        private Object countId;
        /**
         * Same rules as countId: any object or null, printed through its own toString.
         */
        private Object maxLimit;
        private boolean searchCount;
        private int pages;
        /**
         * Null and an empty list are different states here: toString shows records=null for the
         * first and records=[] for the second, and iterating a null list throws a
         * NullPointerException.
         */
        private List<Waybill> records;
        /**
         * The wildcard type lets setOrders take a list of any element type, but code holding the
         * result of getOrders can read elements only as Object and can add nothing except null.
         */
        private List<?> orders;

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

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * page directly.
         */
        public List<Waybill> getRecords() {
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
         * Keeps the caller's list reference; later changes the caller makes to that list show up
         * here without another set call.
         */
        public void setRecords(List<Waybill> records) {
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
            // Prints all eleven fields in declaration order, and records expands through
            // List.toString into each Waybill's own toString. Example: a page with 2 waybills
            // holding 3 items each prints 11 page pairs plus 2 × 39 waybill pairs plus 6 × 22 item
            // pairs, 221 name=value pairs in all.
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
         * Identifiers are boxed Long values, null when absent, while status-style codes are
         * primitive int, 0 when absent; so getId() can return null while getStatus() never can.
         * Every time value is kept as a String and is never parsed here.
         */
        public static class Waybill implements Serializable {

            /**
             * Unboxing a null id into a long, for example in a comparison with a primitive, throws
             * a NullPointerException.
             */
            private Long id;
            private Long userId;
            private Long orderId;
            private String orderSn;
            private Long companyId;
            private String userNickName;
            private String userIconUrl;
            private String userPhone;
            private String userHotelname;
            private Long lineId;
            private String lineName;
            private Long driverId;
            private String driverName;
            private String driverPhone;
            private String boxNo;
            /**
             * The numeric codes are stored exactly as given; this class defines no constants or
             * checks for which values are allowed.
             */
            private int status;
            private int waybillOrderType;
            private String waybillOrderSn;
            private int goodType;
            private String receiverName;
            private String receiverPhone;
            private String receiverPostCode;
            private String receiverProvince;
            private String receiverCity;
            private String receiverRegion;
            private String receiverDetailAddress;
            /**
             * Nothing here builds this value from the province, city, region and detail fields, so
             * it can disagree with them.
             */
            private String receiverAddr;
            /**
             * Held as text, so any numeric use needs parsing by the caller, which throws
             * NumberFormatException on non-numeric content.
             */
            private String num;
            private String note;
            private String returnReason;
            private int deleteStatus;
            /**
             * createTime and createTimeStr are set independently; neither is derived from the
             * other.
             */
            private String createTime;
            private String deliveryTime;
            private String receiveTime;
            private String modifyTime;
            private int pollStatus;
            /**
             * Not computed from omsWaybillOrderItems, so it may differ from that list's size.
             */
            private int categoryNum;
            /**
             * May be null or empty; each element is printed through WaybillOrderItem.toString when
             * the waybill is printed.
             */
            private List<WaybillOrderItem> omsWaybillOrderItems;
            private String createTimeStr;

            public String getBoxNo() {
                return boxNo;
            }

            public int getCategoryNum() {
                return categoryNum;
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

            public Long getDriverId() {
                return driverId;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getDriverPhone() {
                return driverPhone;
            }

            public int getGoodType() {
                return goodType;
            }

            public Long getId() {
                return id;
            }

            public Long getLineId() {
                return lineId;
            }

            public String getLineName() {
                return lineName;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public String getNote() {
                return note;
            }

            public String getNum() {
                return num;
            }

            /**
             * Returns the live list, so changes to it alter this waybill.
             */
            public List<WaybillOrderItem> getOmsWaybillOrderItems() {
                return omsWaybillOrderItems;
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

            public String getReceiverCity() {
                return receiverCity;
            }

            public String getReceiverDetailAddress() {
                return receiverDetailAddress;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public String getReceiverPostCode() {
                return receiverPostCode;
            }

            public String getReceiverProvince() {
                return receiverProvince;
            }

            public String getReceiverRegion() {
                return receiverRegion;
            }

            public String getReturnReason() {
                return returnReason;
            }

            public int getStatus() {
                return status;
            }

            public String getUserHotelname() {
                return userHotelname;
            }

            public String getUserIconUrl() {
                return userIconUrl;
            }

            public Long getUserId() {
                return userId;
            }

            public String getUserNickName() {
                return userNickName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public String getWaybillOrderSn() {
                return waybillOrderSn;
            }

            public int getWaybillOrderType() {
                return waybillOrderType;
            }

            public void setBoxNo(String boxNo) {
                this.boxNo = boxNo;
            }

            public void setCategoryNum(int categoryNum) {
                this.categoryNum = categoryNum;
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

            public void setDriverId(Long driverId) {
                this.driverId = driverId;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public void setDriverPhone(String driverPhone) {
                this.driverPhone = driverPhone;
            }

            public void setGoodType(int goodType) {
                this.goodType = goodType;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public void setLineId(Long lineId) {
                this.lineId = lineId;
            }

            public void setLineName(String lineName) {
                this.lineName = lineName;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setNum(String num) {
                this.num = num;
            }

            /**
             * Keeps the passed list reference rather than copying it.
             */
            public void setOmsWaybillOrderItems(List<WaybillOrderItem> omsWaybillOrderItems) {
                this.omsWaybillOrderItems = omsWaybillOrderItems;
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

            public void setReceiverCity(String receiverCity) {
                this.receiverCity = receiverCity;
            }

            public void setReceiverDetailAddress(String receiverDetailAddress) {
                this.receiverDetailAddress = receiverDetailAddress;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }

            public void setReceiverPhone(String receiverPhone) {
                this.receiverPhone = receiverPhone;
            }

            public void setReceiverPostCode(String receiverPostCode) {
                this.receiverPostCode = receiverPostCode;
            }

            public void setReceiverProvince(String receiverProvince) {
                this.receiverProvince = receiverProvince;
            }

            public void setReceiverRegion(String receiverRegion) {
                this.receiverRegion = receiverRegion;
            }

            public void setReturnReason(String returnReason) {
                this.returnReason = returnReason;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUserHotelname(String userHotelname) {
                this.userHotelname = userHotelname;
            }

            public void setUserIconUrl(String userIconUrl) {
                this.userIconUrl = userIconUrl;
            }

            public void setUserId(Long userId) {
                this.userId = userId;
            }

            public void setUserNickName(String userNickName) {
                this.userNickName = userNickName;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public void setWaybillOrderSn(String waybillOrderSn) {
                this.waybillOrderSn = waybillOrderSn;
            }

            public void setWaybillOrderType(int waybillOrderType) {
                this.waybillOrderType = waybillOrderType;
            }

            @Override
            public String toString() {
                // Uses the label RecordsBean and wraps String fields in single quotes, so a null
                // orderSn prints as orderSn='null', which looks the same as the literal text null.
                // Every field is printed, with createTimeStr placed after createTime instead of in
                // declaration order. Contact fields such as userPhone, receiverPhone and
                // driverPhone appear verbatim in the output.
                return "RecordsBean{" +
                        "id=" + id +
                        ", userId=" + userId +
                        ", orderId=" + orderId +
                        ", orderSn='" + orderSn + '\'' +
                        ", companyId=" + companyId +
                        ", userNickName='" + userNickName + '\'' +
                        ", userIconUrl='" + userIconUrl + '\'' +
                        ", userPhone='" + userPhone + '\'' +
                        ", userHotelname='" + userHotelname + '\'' +
                        ", lineId=" + lineId +
                        ", lineName='" + lineName + '\'' +
                        ", driverId=" + driverId +
                        ", driverName='" + driverName + '\'' +
                        ", driverPhone='" + driverPhone + '\'' +
                        ", boxNo='" + boxNo + '\'' +
                        ", status=" + status +
                        ", waybillOrderType=" + waybillOrderType +
                        ", waybillOrderSn='" + waybillOrderSn + '\'' +
                        ", goodType=" + goodType +
                        ", receiverName='" + receiverName + '\'' +
                        ", receiverPhone='" + receiverPhone + '\'' +
                        ", receiverPostCode='" + receiverPostCode + '\'' +
                        ", receiverProvince='" + receiverProvince + '\'' +
                        ", receiverCity='" + receiverCity + '\'' +
                        ", receiverRegion='" + receiverRegion + '\'' +
                        ", receiverDetailAddress='" + receiverDetailAddress + '\'' +
                        ", receiverAddr='" + receiverAddr + '\'' +
                        ", num='" + num + '\'' +
                        ", note='" + note + '\'' +
                        ", returnReason='" + returnReason + '\'' +
                        ", deleteStatus=" + deleteStatus +
                        ", createTime='" + createTime + '\'' +
                        ", createTimeStr='" + createTimeStr + '\'' +
                        ", deliveryTime='" + deliveryTime + '\'' +
                        ", receiveTime='" + receiveTime + '\'' +
                        ", modifyTime='" + modifyTime + '\'' +
                        ", pollStatus=" + pollStatus +
                        ", categoryNum=" + categoryNum +
                        ", omsWaybillOrderItems=" + omsWaybillOrderItems +
                        '}';
            }

            /**
             * Carries its own orderId, orderSn and waybillOrderId; nothing checks that these match
             * the enclosing Waybill's id and orderId.
             */
            public static class WaybillOrderItem implements Serializable {

                /**
                 * Boxed Long again, so an absent id is null and unboxing it throws a
                 * NullPointerException.
                 */
                private Long id;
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
                 * Boxed Double: null when absent, so a caller computing price times quantity
                 * unboxes both and fails on either null. Binary doubles are not exact decimals,
                 * for example 0.1 * 3 gives 0.30000000000000004, so money totals built from this
                 * value need rounding.
                 */
                private Double productPrice;
                /**
                 * A Double rather than an integer count, so fractional quantities such as 2.5 can
                 * be stored.
                 */
                private Double productQuantity;
                private Long productSkuId;
                private String productSkuCode;
                private String productSkuSpec;
                private String productSkuUnit;
                /**
                 * Primitive int, so an unset rate reads as 0.
                 */
                private int productSkuRate;
                /**
                 * Kept as an unparsed String, like the waybill's time fields.
                 */
                private String returnTime;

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

                /**
                 * May return null; see the field comment before doing arithmetic with it.
                 */
                public Double getProductPrice() {
                    return productPrice;
                }

                /**
                 * May return null for the same reason as the price.
                 */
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

                public String getReturnTime() {
                    return returnTime;
                }

                public int getStatus() {
                    return status;
                }

                public Long getWaybillOrderId() {
                    return waybillOrderId;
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

                /**
                 * Stores the Double object as given, null included.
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

                public void setReturnTime(String returnTime) {
                    this.returnTime = returnTime;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setWaybillOrderId(Long waybillOrderId) {
                    this.waybillOrderId = waybillOrderId;
                }

                @Override
                public String toString() {
                    // Uses the label OmsWaybillOrderItemsBean and prints all 22 fields in
                    // declaration order. The Double fields go through Double.toString, so 12.5
                    // prints as 12.5, 3.0 as 3.0, and 10000000.0 as 1.0E7, which matters if this
                    // text is ever parsed back.
                    return "OmsWaybillOrderItemsBean{" +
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
                            ", productSkuId=" + productSkuId +
                            ", productSkuCode='" + productSkuCode + '\'' +
                            ", productSkuSpec='" + productSkuSpec + '\'' +
                            ", productSkuUnit='" + productSkuUnit + '\'' +
                            ", productSkuRate=" + productSkuRate +
                            ", returnTime='" + returnTime + '\'' +
                            '}';
                }
            }
        }
    }
}
