/*
 * Holds one page of order data as plain mutable beans. An envelope that extends BaseResponse wraps
 * a PageData, which carries paging counters and a list of OrderRecord objects, and each record
 * carries its own list of OrderItem lines. Values are reached through getters and setters, plus a
 * toString on each level that renders the nested tree below it. No method validates, derives or
 * cross-checks a value, so totals, page counts and paired text forms stay exactly as set. Lists
 * are stored and returned by reference, so a caller that edits a returned list edits the model.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope for an order list. The inherited part is left to BaseResponse, and this class
 * adds only the page payload. It does not declare Serializable itself, while the nested PageData,
 * OrderRecord and OrderItem classes do, so whether the envelope as a whole serializes depends on
 * BaseResponse.
 */
public class OrderListModel extends BaseResponse {

    /**
     * Page payload that stays null until setData is called, because nothing here creates a default
     * PageData. Code that chains getData().getRecords() must check for null first, or it throws
     * NullPointerException on an envelope without data.
     */
    private PageData data;

    /**
     * Returns the stored PageData reference itself rather than a copy, so changes made through it,
     * such as replacing records, show up in this envelope too.
     */
    public PageData getData() {
        return data;
    }

    /**
     * Accepts null and replaces any earlier page wholesale; no field of the old page is merged
     * into the new one.
     */
    public void setData(PageData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The text begins with the label FatherOrderListModel rather than the class name, so log
        // searches must use that label. A null page renders as data=null; otherwise
        // PageData.toString runs and prints the full nested record and item tree.
        return "FatherOrderListModel{" +
                "data=" + data +
                '}';
    }

    /**
     * Paging wrapper holding the counters for the page plus the records on it. It is static, so it
     * can be created without an OrderListModel instance, which a non-static inner class would
     * require. It implements Serializable without declaring serialVersionUID, so Java computes the
     * id from the class shape; adding, removing or retyping a field makes previously serialized
     * instances fail to load.
     */
    public static class PageData implements Serializable {

        /**
         * Typed as Object, like maxLimit, so whatever value is assigned keeps its own runtime
         * type. Callers must check that type before casting, and null is allowed.
         */
        private Object countId;
        /**
         * Primitive counters default to 0 and the booleans to false. A page whose counters were
         * never set therefore reads as current 0, size 0, total 0 and pages 0, indistinguishable
         * from real zeros.
         */
        private int current;
        private boolean hitCount;
        private Object maxLimit;
        private boolean optimizeCountSql;
        /**
         * Stored as given and never derived from total and size. For example, with total 45 and
         * size 20 this class computes no page count, and it never checks that the three values
         * agree.
         */
        private int pages;
        private boolean searchCount;
        private int size;
        /**
         * Held as an int, so a count above 2147483647 cannot be stored; nothing here guards
         * against that.
         */
        private int total;
        /**
         * Stays null until set, so an empty page can appear either as null or as an empty list;
         * callers iterating it should handle both.
         */
        private List<OrderRecord> records;

        public Object getCountId() {
            return countId;
        }

        public int getCurrent() {
            return current;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Returns the stored list itself, so adding or removing through the result changes this
         * page. The result is null if setRecords was never called.
         */
        public List<OrderRecord> getRecords() {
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

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Keeps the caller's list reference rather than copying it, so later edits to that list by
         * the caller are visible through getRecords.
         */
        public void setRecords(List<OrderRecord> records) {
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
            // Prints total first and records last, not in declaration order. String concatenation
            // turns a null countId or records into the text null. A non-null records list is
            // rendered by its own toString, which for standard Java lists calls each
            // OrderRecord.toString and so prints every item of every record.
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
                    '}';
        }

        /**
         * One order on the page, holding identifier, customer, receiver, driver and payment fields
         * plus the order's item lines. It is static and Serializable for the same reasons as
         * PageData, and the same default serialVersionUID rule applies. Amounts are doubles,
         * fields named as times are Strings, and id-like fields mix Long and int, which decides
         * whether an unset value reads as null or as 0.
         */
        public static class OrderRecord implements Serializable {

            private String boxNo;
            private int categoryNum;
            /**
             * This and the other Long ids let an unset value stay null, so a null check tells a
             * missing id from a present one. Auto-unboxing a null one into a long throws
             * NullPointerException.
             */
            private Long companyId;
            /**
             * Amounts are binary doubles, so decimal sums can drift; for example, 0.1 plus 0.2
             * gives 0.30000000000000004. None of the amount fields is computed from the others
             * here.
             */
            private double couponAmount;
            private Long couponId;
            /**
             * createTime and createTimeStr are independent strings, so setting one never updates
             * the other; code that reads both must set both.
             */
            private String createTime;
            private String createTimeStr;
            private int deleteStatus;
            private String deliveryTime;
            private Long driverId;
            private String driverName;
            private String driverPhone;
            private Long id;
            private double integrationAmount;
            /**
             * The field is named with an is prefix, but its accessors are isChecked and
             * setChecked, so by JavaBeans rules the bean property is checked. A tool mapping by
             * field name and one mapping by accessors therefore see different names. It defaults
             * to false.
             */
            private boolean isChecked;
            private Long lineId;
            private String lineName;
            private String modifyTime;
            private String note;
            private String orderSn;
            private String orderType;
            private double payAmount;
            private String payType;
            private String paymentTime;
            private int pollStatus;
            private String productName;
            private double promotionAmount;
            private String receiveTime;
            private String receiverAddr;
            private String receiverCity;
            private String receiverDetailAddress;
            private String receiverName;
            private String receiverPhone;
            private String receiverPostCode;
            private String receiverProvince;
            private String receiverRegion;
            private String returnReason;
            private int returnType;
            /**
             * Unlike the Long ids, this is a primitive int, so an unset value reads as 0 rather
             * than null, and a value above 2147483647 cannot be stored.
             */
            private int salesmanId;
            private String salesmanName;
            private int sourceType;
            /**
             * status and the other int codes are plain numbers; this class defines no allowed
             * values, so any int is accepted and an unset code reads as 0.
             */
            private int status;
            private String timeType;
            private double totalAmount;
            private String userHotelname;
            private Long userId;
            private String userNickName;
            private String userPhone;
            private int userType;
            /**
             * Item lines of this order, null until set, and stored and returned by reference like
             * PageData.records.
             */
            private List<OrderItem> omsOrderItemList;

            public String getBoxNo() {
                return boxNo;
            }

            public int getCategoryNum() {
                return categoryNum;
            }

            public Long getCompanyId() {
                return companyId;
            }

            public double getCouponAmount() {
                return couponAmount;
            }

            public Long getCouponId() {
                return couponId;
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

            public Long getId() {
                return id;
            }

            public double getIntegrationAmount() {
                return integrationAmount;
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

            /**
             * Returns the same list object that setOmsOrderItemList stored, or null if it was
             * never set.
             */
            public List<OrderItem> getOmsOrderItemList() {
                return omsOrderItemList;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public String getOrderType() {
                return orderType;
            }

            public double getPayAmount() {
                return payAmount;
            }

            public String getPayType() {
                return payType;
            }

            public String getPaymentTime() {
                return paymentTime;
            }

            public int getPollStatus() {
                return pollStatus;
            }

            public String getProductName() {
                return productName;
            }

            public double getPromotionAmount() {
                return promotionAmount;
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

            public int getReturnType() {
                return returnType;
            }

            public int getSalesmanId() {
                return salesmanId;
            }

            public String getSalesmanName() {
                return salesmanName;
            }

            public int getSourceType() {
                return sourceType;
            }

            public int getStatus() {
                return status;
            }

            public String getTimeType() {
                return timeType;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public String getUserHotelname() {
                return userHotelname;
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

            public int getUserType() {
                return userType;
            }

            /**
             * Together with setChecked this forms the bean property checked: the getter keeps the
             * field's own name while the setter drops its is prefix.
             */
            public boolean isChecked() {
                return isChecked;
            }

            public void setBoxNo(String boxNo) {
                this.boxNo = boxNo;
            }

            public void setCategoryNum(int categoryNum) {
                this.categoryNum = categoryNum;
            }

            /**
             * Assigns without this because the parameter is named checked, not isChecked, so the
             * field is not shadowed.
             */
            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public void setCompanyId(Long companyId) {
                this.companyId = companyId;
            }

            public void setCouponAmount(double couponAmount) {
                this.couponAmount = couponAmount;
            }

            public void setCouponId(Long couponId) {
                this.couponId = couponId;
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

            public void setId(Long id) {
                this.id = id;
            }

            public void setIntegrationAmount(double integrationAmount) {
                this.integrationAmount = integrationAmount;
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

            /**
             * Stores the given list reference, so passing null clears the items, and later edits
             * to the caller's list show through getOmsOrderItemList.
             */
            public void setOmsOrderItemList(List<OrderItem> omsOrderItemList) {
                this.omsOrderItemList = omsOrderItemList;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public void setPayAmount(double payAmount) {
                this.payAmount = payAmount;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public void setPaymentTime(String paymentTime) {
                this.paymentTime = paymentTime;
            }

            public void setPollStatus(int pollStatus) {
                this.pollStatus = pollStatus;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setPromotionAmount(double promotionAmount) {
                this.promotionAmount = promotionAmount;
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

            public void setReturnType(int returnType) {
                this.returnType = returnType;
            }

            /**
             * Takes an int, so a caller holding a long id must narrow it first, and a value above
             * 2147483647 wraps when cast.
             */
            public void setSalesmanId(int salesmanId) {
                this.salesmanId = salesmanId;
            }

            public void setSalesmanName(String salesmanName) {
                this.salesmanName = salesmanName;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTimeType(String timeType) {
                this.timeType = timeType;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public void setUserHotelname(String userHotelname) {
                this.userHotelname = userHotelname;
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

            public void setUserType(int userType) {
                this.userType = userType;
            }

            @Override
            public String toString() {
                // Labels the output RecordsBean. String fields are wrapped in single quotes and
                // the others are not, so a null lineName prints lineName='null' while a null
                // lineId prints lineId=null; a null String and the text null look the same.
                // Doubles print via Double.toString, so a payAmount of 3 shows as 3.0. The item
                // list comes last and expands every OrderItem.
                return "RecordsBean{" +
                        "id=" + id +
                        ", userId=" + userId +
                        ", companyId=" + companyId +
                        ", userType=" + userType +
                        ", lineId=" + lineId +
                        ", lineName='" + lineName + '\'' +
                        ", driverId=" + driverId +
                        ", driverName='" + driverName + '\'' +
                        ", driverPhone='" + driverPhone + '\'' +
                        ", boxNo='" + boxNo + '\'' +
                        ", status=" + status +
                        ", orderType='" + orderType + '\'' +
                        ", couponId=" + couponId +
                        ", orderSn='" + orderSn + '\'' +
                        ", totalAmount=" + totalAmount +
                        ", payAmount=" + payAmount +
                        ", promotionAmount=" + promotionAmount +
                        ", integrationAmount=" + integrationAmount +
                        ", couponAmount=" + couponAmount +
                        ", payType='" + payType + '\'' +
                        ", sourceType=" + sourceType +
                        ", receiverName='" + receiverName + '\'' +
                        ", receiverPhone='" + receiverPhone + '\'' +
                        ", userNickName='" + userNickName + '\'' +
                        ", userHotelname='" + userHotelname + '\'' +
                        ", userPhone='" + userPhone + '\'' +
                        ", receiverPostCode='" + receiverPostCode + '\'' +
                        ", receiverProvince='" + receiverProvince + '\'' +
                        ", receiverCity='" + receiverCity + '\'' +
                        ", receiverRegion='" + receiverRegion + '\'' +
                        ", receiverDetailAddress='" + receiverDetailAddress + '\'' +
                        ", receiverAddr='" + receiverAddr + '\'' +
                        ", note='" + note + '\'' +
                        ", returnReason='" + returnReason + '\'' +
                        ", returnType=" + returnType +
                        ", deleteStatus=" + deleteStatus +
                        ", createTime='" + createTime + '\'' +
                        ", timeType='" + timeType + '\'' +
                        ", createTimeStr='" + createTimeStr + '\'' +
                        ", paymentTime='" + paymentTime + '\'' +
                        ", deliveryTime='" + deliveryTime + '\'' +
                        ", receiveTime='" + receiveTime + '\'' +
                        ", modifyTime='" + modifyTime + '\'' +
                        ", pollStatus=" + pollStatus +
                        ", productName='" + productName + '\'' +
                        ", categoryNum=" + categoryNum +
                        ", isChecked=" + isChecked +
                        ", omsOrderItemList=" + omsOrderItemList +
                        '}';
            }

            /**
             * One line of an order, with its own id and links to an order through orderId and
             * orderSn. Those links are plain values set independently of the enclosing
             * OrderRecord, so nothing ensures they match the record that holds this item. It is
             * static and Serializable on the same terms as the outer classes.
             */
            public static class OrderItem implements Serializable {

                private String boxNo;
                private Long companyId;
                private String createTime;
                private String createTimeStr;
                /**
                 * freightAmount, serviceAmount and totalAmount are separate doubles; totalAmount
                 * is not computed from price, quantity, freight or service amounts here.
                 */
                private double freightAmount;
                private int goodType;
                private Long id;
                private Long merchantId;
                private String merchantName;
                private String merchantPhone;
                /**
                 * Each stock figure has a double and a separately stored Str text form. The
                 * setters do not convert between them, so setting a stock of 12.5 through
                 * setMerchantStock leaves merchantStockStr unchanged.
                 */
                private double merchantStock;
                private String merchantStockStr;
                private double nonStock;
                private String note;
                private Long orderId;
                private String orderSn;
                private String picUrl;
                private String productBrand;
                private Long productCategoryId;
                private Long productId;
                private String productName;
                private String productPic;
                /**
                 * With productQuantity below, a price of 2.5 and a quantity of 4 produce no stored
                 * 10.0 anywhere; a line total must be computed by the caller or come in through
                 * setTotalAmount.
                 */
                private double productPrice;
                /**
                 * Held as a double, so fractional quantities such as 1.5 are held exactly and
                 * values like 0.1 only approximately; it defaults to 0.0 when unset.
                 */
                private double productQuantity;
                private String productSkuCode;
                private Long productSkuId;
                /**
                 * Primitive int that defaults to 0 when unset; the class gives the number no unit
                 * or range.
                 */
                private int productSkuRate;
                private String productSkuSpec;
                private String productSkuUnit;
                private String productSn;
                private String returnReason;
                private int returnType;
                private double serviceAmount;
                private double shareStock;
                /**
                 * Text companion of shareStock that may be null even when shareStock holds a
                 * number, since the two are set separately.
                 */
                private String shareStockStr;
                private String sorter;
                private int status;
                /**
                 * Defaults to 0.0 if never set, which reads the same as a real zero total.
                 */
                private double totalAmount;

                public String getBoxNo() {
                    return boxNo;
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

                public double getFreightAmount() {
                    return freightAmount;
                }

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

                public String getMerchantPhone() {
                    return merchantPhone;
                }

                public double getMerchantStock() {
                    return merchantStock;
                }

                public String getMerchantStockStr() {
                    return merchantStockStr;
                }

                public double getNonStock() {
                    return nonStock;
                }

                public String getNote() {
                    return note;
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

                public double getProductPrice() {
                    return productPrice;
                }

                public double getProductQuantity() {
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

                public String getReturnReason() {
                    return returnReason;
                }

                public int getReturnType() {
                    return returnType;
                }

                public double getServiceAmount() {
                    return serviceAmount;
                }

                public double getShareStock() {
                    return shareStock;
                }

                public String getShareStockStr() {
                    return shareStockStr;
                }

                public String getSorter() {
                    return sorter;
                }

                public int getStatus() {
                    return status;
                }

                public double getTotalAmount() {
                    return totalAmount;
                }

                public void setBoxNo(String boxNo) {
                    this.boxNo = boxNo;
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

                public void setFreightAmount(double freightAmount) {
                    this.freightAmount = freightAmount;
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

                public void setMerchantPhone(String merchantPhone) {
                    this.merchantPhone = merchantPhone;
                }

                public void setMerchantStock(double merchantStock) {
                    this.merchantStock = merchantStock;
                }

                public void setMerchantStockStr(String merchantStockStr) {
                    this.merchantStockStr = merchantStockStr;
                }

                public void setNonStock(double nonStock) {
                    this.nonStock = nonStock;
                }

                public void setNote(String note) {
                    this.note = note;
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

                public void setProductPrice(double productPrice) {
                    this.productPrice = productPrice;
                }

                /**
                 * Accepts any double, including negative, NaN or fractional values, without
                 * checking.
                 */
                public void setProductQuantity(double productQuantity) {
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

                public void setReturnReason(String returnReason) {
                    this.returnReason = returnReason;
                }

                public void setReturnType(int returnType) {
                    this.returnType = returnType;
                }

                public void setServiceAmount(double serviceAmount) {
                    this.serviceAmount = serviceAmount;
                }

                public void setShareStock(double shareStock) {
                    this.shareStock = shareStock;
                }

                public void setShareStockStr(String shareStockStr) {
                    this.shareStockStr = shareStockStr;
                }

                public void setSorter(String sorter) {
                    this.sorter = sorter;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                /**
                 * Stores the value as given, with no check against productPrice times
                 * productQuantity.
                 */
                public void setTotalAmount(double totalAmount) {
                    this.totalAmount = totalAmount;
                }

                @Override
                public String toString() {
                    // Labels the output OmsOrderItemListBean and prints fields in a fixed order
                    // starting with id and orderId. String fields are quoted while Long, int and
                    // double fields are not, with the same null rendering as RecordsBean.
                    return "OmsOrderItemListBean{" +
                            "id=" + id +
                            ", orderId=" + orderId +
                            ", companyId=" + companyId +
                            ", merchantId=" + merchantId +
                            ", merchantName='" + merchantName + '\'' +
                            ", merchantPhone='" + merchantPhone + '\'' +
                            ", boxNo='" + boxNo + '\'' +
                            ", sorter='" + sorter + '\'' +
                            ", status=" + status +
                            ", goodType=" + goodType +
                            ", totalAmount=" + totalAmount +
                            ", serviceAmount=" + serviceAmount +
                            ", freightAmount=" + freightAmount +
                            ", note='" + note + '\'' +
                            ", returnReason='" + returnReason + '\'' +
                            ", returnType=" + returnType +
                            ", orderSn='" + orderSn + '\'' +
                            ", productId=" + productId +
                            ", productPic='" + productPic + '\'' +
                            ", picUrl='" + picUrl + '\'' +
                            ", productName='" + productName + '\'' +
                            ", productBrand='" + productBrand + '\'' +
                            ", productSn='" + productSn + '\'' +
                            ", productPrice=" + productPrice +
                            ", productQuantity=" + productQuantity +
                            ", productSkuId=" + productSkuId +
                            ", productSkuCode='" + productSkuCode + '\'' +
                            ", productCategoryId=" + productCategoryId +
                            ", productSkuUnit='" + productSkuUnit + '\'' +
                            ", productSkuSpec='" + productSkuSpec + '\'' +
                            ", productSkuRate=" + productSkuRate +
                            ", shareStock=" + shareStock +
                            ", shareStockStr='" + shareStockStr + '\'' +
                            ", merchantStock=" + merchantStock +
                            ", merchantStockStr='" + merchantStockStr + '\'' +
                            ", nonStock=" + nonStock +
                            ", createTime='" + createTime + '\'' +
                            ", createTimeStr='" + createTimeStr + '\'' +
                            '}';
                }
            }
        }

    }
}
