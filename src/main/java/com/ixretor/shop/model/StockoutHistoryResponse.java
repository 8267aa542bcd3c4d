/*
 * Models a paged list of stockout records as a tree of plain beans: the response holds one Data,
 * Data holds the paging figures plus a list of Record, and each Record holds its header fields
 * plus a list of Item lines. No method here computes, validates or links values; each getter
 * returns the stored field and each setter overwrites it. Paging figures, counts and fields
 * repeated between levels agree only if whatever fills the beans makes them agree. Each toString
 * includes the level below it, so printing the response prints every record and every item.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/*********************************出库记录*******************************************/
public  class StockoutHistoryResponse extends BaseResponse {


    /**
     * Null until setData is called; code that reads getData().getRecords() on a response whose
     * data was never set throws a NullPointerException.
     */
    private Data data;

    /**
     * Returns the stored instance itself, so a caller that edits it changes this response.
     */
    public  Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The label printed is StockoutHistoryListModel, not the class name, so log searches must use
     * that label.
     */
    @Override
    public String toString() {
        return "StockoutHistoryListModel{" +
                "data=" + data +
                '}';
    }

    /**
     * Paging envelope: one page of records plus the figures that describe where that page sits in
     * the full result.
     */
    public  static class Data implements Serializable {

        /**
         * Primitive ints default to 0, so a Data whose figures were never set reports total 0,
         * size 0, current 0 and pages 0, the same as a genuinely empty result.
         */
        private int total; //总数
        private int size; //每页数目
        private int current;//当前页码
        /**
         * These flags and the two Object fields below are only stored and returned; nothing in
         * these classes reads them to change behaviour.
         */
        private boolean optimizeCountSql;
        private boolean hitCount;
        /**
         * Typed as Object, so it takes whatever value the populating code supplies; a caller must
         * check the runtime type before casting it.
         */
        private Object countId;
        private Object maxLimit;
        private boolean searchCount;
        /**
         * Not recomputed from total and size: with total 45 and size 20, pages keeps its old value
         * (0 on a fresh instance) until setPages(3) is called.
         */
        private int pages;//总页码

        /**
         * Null when never set, and an empty list when a page has no rows; loops over getRecords()
         * must handle both.
         */
        private List< Record> records;
        /**
         * A wildcard list, so items read from it are typed as Object and nothing can be added
         * through this type except null.
         */
        private List<?> orders;

        public int getTotal() {
            return total;
        }

        public int getSize() {
            return size;
        }

        public int getCurrent() {
            return current;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public Object getCountId() {
            return countId;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Returns the live list, not a copy: sorting or removing from the result reorders or
         * shrinks this page in place.
         */
        public List<Record> getRecords() {
            return records;
        }

        public List<?> getOrders() {
            return orders;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        /**
         * Serializing a Data through java.io requires any object stored in countId, maxLimit or
         * orders to be serializable as well, or writing it throws NotSerializableException.
         */
        public void setCountId(Object countId) {
            this.countId = countId;
        }

        public void setMaxLimit(Object maxLimit) {
            this.maxLimit = maxLimit;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        /**
         * Setting total or size never adjusts this value, and the reverse is also true, so a
         * caller that changes one must set the others itself.
         */
        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list are
         * seen by this bean.
         */
        public void setRecords(List<Record> records) {
            this.records = records;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        /**
         * One stockout header: the ids and names of the order, merchant and store it belongs to,
         * its type and status codes, audit fields, and the item lines it covers.
         */
        public static class Record implements Serializable {

            /**
             * Wrapper Long rather than long, so an id that was never set reads as null; unboxing
             * it into a long throws a NullPointerException.
             */
            private Long id; //出库单号
            private Long orderId;//订单号
            private String orderSn; //订单流水号
            /**
             * Being a primitive, it reads 0 when never set, a value outside the codes listed in
             * the comment above.
             */
            private int stockoutType; //出库方式  1订单出库 2临时出库 3门店还库
            private int orderType;//订单类型
            private Long companyId;
            /**
             * Typed as Object while merchantName and storeName are String, so showing it as text
             * needs String.valueOf or a type check.
             */
            private Object companyName;
            private Long merchantId;
            private String merchantName;//供应商名称
            private Long storeId; //门店id
            private String storeName;//门店名称
            /**
             * Here storeType is a String, but Item.storeType is an int. Comparing a record
             * with its items needs an explicit conversion.
             */
            private String storeType;//门店类型

            /**
             * Stored as a bare int; no constant or check here limits which codes it can hold.
             */
            private int status; //出库状态
            private String operator;//操作人
            private String hotelname;//订单指定店员的名称
            private String operatorPlatform;//操作平台，'系统'，门店编号，
            private String note;//出库单备注
            /**
             * Primitive, so a record whose flag was never set reads 0, the same as a record
             * explicitly marked as not deleted.
             */
            private int deleteStatus; //软删除标志 0正常 1被删除
            /**
             * createTime and createTimeStr are separate strings; setting one never updates the
             * other, and no date parsing happens in this class.
             */
            private String createTime; //创建日期
            private String createTimeStr;//创建日期的格式化

            private String modifyTime;//修改日期
            /**
             * Stored as an opaque string; nothing here parses it or relates it to
             * smsStockoutItems.
             */
            private String collectItems;
            /**
             * Not derived from the item list: a record with three items keeps whatever categoryNum
             * was set, 0 when none was.
             */
            private int categoryNum;
            /**
             * Item lines of this stockout; null when never set, and each Item also has its own
             * stockoutId that nothing here compares with this record's id.
             */
            private List< Item> smsStockoutItems;


            public Long getId() {
                return id;
            }

            public Long getOrderId() {
                return orderId;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public int getStockoutType() {
                return stockoutType;
            }

            public int getOrderType() {
                return orderType;
            }

            public Long getCompanyId() {
                return companyId;
            }

            public Object getCompanyName() {
                return companyName;
            }

            public Long getMerchantId() {
                return merchantId;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public Long getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getStoreType() {
                return storeType;
            }

            public int getStatus() {
                return status;
            }

            public String getOperator() {
                return operator;
            }

            public String getHotelname() {
                return hotelname;
            }

            public String getOperatorPlatform() {
                return operatorPlatform;
            }

            public String getNote() {
                return note;
            }

            public int getDeleteStatus() {
                return deleteStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public String getCollectItems() {
                return collectItems;
            }

            public int getCategoryNum() {
                return categoryNum;
            }

            /**
             * Returns the stored list itself, so callers that filter items should copy it first to
             * leave the record unchanged.
             */
            public List< Item> getSmsStockoutItems() {
                return smsStockoutItems;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public void setOrderId(Long orderId) {
                this.orderId = orderId;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public void setStockoutType(int stockoutType) {
                this.stockoutType = stockoutType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public void setCompanyId(Long companyId) {
                this.companyId = companyId;
            }

            public void setCompanyName(Object companyName) {
                this.companyName = companyName;
            }

            public void setMerchantId(Long merchantId) {
                this.merchantId = merchantId;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public void setStoreId(Long storeId) {
                this.storeId = storeId;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public void setStoreType(String storeType) {
                this.storeType = storeType;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setOperator(String operator) {
                this.operator = operator;
            }

            public void setHotelname(String hotelname) {
                this.hotelname = hotelname;
            }

            public void setOperatorPlatform(String operatorPlatform) {
                this.operatorPlatform = operatorPlatform;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setDeleteStatus(int deleteStatus) {
                this.deleteStatus = deleteStatus;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setCollectItems(String collectItems) {
                this.collectItems = collectItems;
            }

            public void setCategoryNum(int categoryNum) {
                this.categoryNum = categoryNum;
            }

            /**
             * Keeps the given reference rather than a copy, so the caller and the record share one
             * list.
             */
            public void setSmsStockoutItems(List<Item> smsStockoutItems) {
                this.smsStockoutItems = smsStockoutItems;
            }

            /**
             * The label printed is RecordsBean, and the output includes every item, so a record
             * with many lines gives a long log line.
             */
            @Override
            public String toString() {
                return "RecordsBean{" +
                        "id=" + id +
                        ", orderId=" + orderId +
                        ", orderSn='" + orderSn + '\'' +
                        ", stockoutType=" + stockoutType +
                        ", orderType=" + orderType +
                        ", companyId=" + companyId +
                        ", companyName=" + companyName +
                        ", merchantId=" + merchantId +
                        ", merchantName='" + merchantName + '\'' +
                        ", storeId=" + storeId +
                        ", storeName='" + storeName + '\'' +
                        ", storeType='" + storeType + '\'' +
                        ", status=" + status +
                        ", operator='" + operator + '\'' +
                        ", hotelname='" + hotelname + '\'' +
                        ", operatorPlatform='" + operatorPlatform + '\'' +
                        ", note='" + note + '\'' +
                        ", deleteStatus=" + deleteStatus +
                        ", createTime='" + createTime + '\'' +
                        ", createTimeStr='" + createTimeStr + '\'' +
                        ", modifyTime='" + modifyTime + '\'' +
                        ", collectItems='" + collectItems + '\'' +
                        ", categoryNum=" + categoryNum +
                        ", smsStockoutItems=" + smsStockoutItems +
                        '}';
            }

            /**
             * One line of a stockout: product, SKU, price and quantity details plus copies of the
             * order, merchant and store identifiers held on the parent record.
             */
            public static class Item implements Serializable {

                /**
                 * id : 出库明细列表id
                 * stockoutId : 出库id
                 * orderId : 订单id
                 * orderSn : 订单编号
                 * merchantId : 供应商id
                 * merchantName : 供应商名称
                 * productId : 商品id
                 * productPic : 商品主图
                 * picUrl : 规格图
                 * productName : 商品名称
                 * productBrand : 商品品牌
                 * productSn : 商品货号
                 * productPrice : 销售价格
                 * productQuantity : 购物数量
                 * productSkuId : 商品sku编号
                 * productSkuCode : sku的条形码
                 * productSkuSpec : 商品规格
                 * productSkuUnit : 商品规格单位
                 * productSkuRate : 商品规格换算率
                 * productCategoryId : 商品所属商品分类id
                 * goodType : 商品类型:0普通规格商品 1箱规商品 2柜规商品,
                 * storeType : 门店类型
                 * storeId : 门店id
                 * storeName : 门店名称
                 * storeAddr : 门店地址
                 * storeQuantity : 门店数量
                 * operator : 操作人
                 * note : 出库明细备注
                 * deleteStatus : 软删除标志 0正常 1被删除
                 * status : 出库明细状态
                 * beforeStatus : 出库前状态
                 */

                private Long id;
                /**
                 * Wrapper ids such as stockoutId and orderId read null when never set, while the
                 * primitive codes below read 0.
                 */
                private Long stockoutId;
                private Long orderId;
                private String orderSn;
                private Long merchantId;
                private String merchantName;
                private Long productId;
                private String productPic;
                private String picUrl;
                private String productName;
                private String productBrand;
                private String productSn;
                /**
                 * Price and quantity are nullable Doubles, so a line total such as price 2.5 times
                 * quantity 4.0 giving 10.0 must check both for null first, or the unboxing throws.
                 */
                private Double productPrice;
                /**
                 * A Double, so fractional amounts such as 1.5 fit, whereas storeQuantity below is
                 * an int and cannot hold them.
                 */
                private Double productQuantity;
                private Long productSkuId;
                private String productSkuCode;
                private String productSkuSpec;
                private String productSkuUnit;
                /**
                 * An int read as-is; nothing here multiplies quantities by this rate or converts
                 * between units.
                 */
                private int productSkuRate;
                private Long productCategoryId;
                /**
                 * Primitive, so an item whose type was never set reads 0, the same as the first
                 * code listed in the comment above.
                 */
                private int goodType;
                /**
                 * An int here while Record.storeType is a String, so a value of 2 on an item
                 * matches the string "2" on its record only after conversion.
                 */
                private int storeType;
                private Long storeId;
                private String storeName;
                private String storeAddr;
                /**
                 * Kept apart from productQuantity; neither field is derived from the other.
                 */
                private int storeQuantity;
                private String operator;
                private String note;
                /**
                 * Like the record's flag, it reads 0 when never set, so an unset value cannot be
                 * told apart from an explicit 0.
                 */
                private int deleteStatus;
                private int status;
                /**
                 * Holds the status before the stockout, next to status; nothing here checks or
                 * enforces a transition between the two.
                 */
                private int beforeStatus;

                public Long getId() {
                    return id;
                }

                public Long getStockoutId() {
                    return stockoutId;
                }

                public Long getOrderId() {
                    return orderId;
                }

                public String getOrderSn() {
                    return orderSn;
                }

                public Long getMerchantId() {
                    return merchantId;
                }

                public String getMerchantName() {
                    return merchantName;
                }

                public Long getProductId() {
                    return productId;
                }

                public String getProductPic() {
                    return productPic;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public String getProductName() {
                    return productName;
                }

                public String getProductBrand() {
                    return productBrand;
                }

                public String getProductSn() {
                    return productSn;
                }

                /**
                 * May return null; callers doing arithmetic should test for null before unboxing.
                 */
                public Double getProductPrice() {
                    return productPrice;
                }

                public Double getProductQuantity() {
                    return productQuantity;
                }

                public Long getProductSkuId() {
                    return productSkuId;
                }

                public String getProductSkuCode() {
                    return productSkuCode;
                }

                public String getProductSkuSpec() {
                    return productSkuSpec;
                }

                public String getProductSkuUnit() {
                    return productSkuUnit;
                }

                /**
                 * Returns 0 when never set, so using it as a divisor without a check would throw
                 * ArithmeticException.
                 */
                public int getProductSkuRate() {
                    return productSkuRate;
                }

                public Long getProductCategoryId() {
                    return productCategoryId;
                }

                public int getGoodType() {
                    return goodType;
                }

                public int getStoreType() {
                    return storeType;
                }

                public Long getStoreId() {
                    return storeId;
                }

                public String getStoreName() {
                    return storeName;
                }

                public String getStoreAddr() {
                    return storeAddr;
                }

                public int getStoreQuantity() {
                    return storeQuantity;
                }

                public String getOperator() {
                    return operator;
                }

                public String getNote() {
                    return note;
                }

                public int getDeleteStatus() {
                    return deleteStatus;
                }

                public int getStatus() {
                    return status;
                }

                /**
                 * Returns the stored code with no mapping; 0 when never set.
                 */
                public int getBeforeStatus() {
                    return beforeStatus;
                }

                public void setId(Long id) {
                    this.id = id;
                }

                public void setStockoutId(Long stockoutId) {
                    this.stockoutId = stockoutId;
                }

                public void setOrderId(Long orderId) {
                    this.orderId = orderId;
                }

                public void setOrderSn(String orderSn) {
                    this.orderSn = orderSn;
                }

                public void setMerchantId(Long merchantId) {
                    this.merchantId = merchantId;
                }

                public void setMerchantName(String merchantName) {
                    this.merchantName = merchantName;
                }

                public void setProductId(Long productId) {
                    this.productId = productId;
                }

                public void setProductPic(String productPic) {
                    this.productPic = productPic;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setProductBrand(String productBrand) {
                    this.productBrand = productBrand;
                }

                public void setProductSn(String productSn) {
                    this.productSn = productSn;
                }

                public void setProductPrice(Double productPrice) {
                    this.productPrice = productPrice;
                }

                public void setProductQuantity(Double productQuantity) {
                    this.productQuantity = productQuantity;
                }

                public void setProductSkuId(Long productSkuId) {
                    this.productSkuId = productSkuId;
                }

                public void setProductSkuCode(String productSkuCode) {
                    this.productSkuCode = productSkuCode;
                }

                public void setProductSkuSpec(String productSkuSpec) {
                    this.productSkuSpec = productSkuSpec;
                }

                public void setProductSkuUnit(String productSkuUnit) {
                    this.productSkuUnit = productSkuUnit;
                }

                public void setProductSkuRate(int productSkuRate) {
                    this.productSkuRate = productSkuRate;
                }

                public void setProductCategoryId(Long productCategoryId) {
                    this.productCategoryId = productCategoryId;
                }

                public void setGoodType(int goodType) {
                    this.goodType = goodType;
                }

                public void setStoreType(int storeType) {
                    this.storeType = storeType;
                }

                public void setStoreId(Long storeId) {
                    this.storeId = storeId;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
                }

                public void setStoreAddr(String storeAddr) {
                    this.storeAddr = storeAddr;
                }

                public void setStoreQuantity(int storeQuantity) {
                    this.storeQuantity = storeQuantity;
                }

                public void setOperator(String operator) {
                    this.operator = operator;
                }

                public void setNote(String note) {
                    this.note = note;
                }

                public void setDeleteStatus(int deleteStatus) {
                    this.deleteStatus = deleteStatus;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setBeforeStatus(int beforeStatus) {
                    this.beforeStatus = beforeStatus;
                }

                /**
                 * The label printed is SmsStockoutItemsBean; string fields are wrapped in single
                 * quotes, and a null one prints as 'null'.
                 */
                @Override
                public String toString() {
                    return "SmsStockoutItemsBean{" +
                            "id=" + id +
                            ", stockoutId=" + stockoutId +
                            ", orderId=" + orderId +
                            ", orderSn='" + orderSn + '\'' +
                            ", merchantId=" + merchantId +
                            ", merchantName='" + merchantName + '\'' +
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
                            ", productSkuSpec='" + productSkuSpec + '\'' +
                            ", productSkuUnit='" + productSkuUnit + '\'' +
                            ", productSkuRate=" + productSkuRate +
                            ", productCategoryId=" + productCategoryId +
                            ", goodType=" + goodType +
                            ", storeType=" + storeType +
                            ", storeId=" + storeId +
                            ", storeName='" + storeName + '\'' +
                            ", storeAddr='" + storeAddr + '\'' +
                            ", storeQuantity=" + storeQuantity +
                            ", operator='" + operator + '\'' +
                            ", note='" + note + '\'' +
                            ", deleteStatus=" + deleteStatus +
                            ", status=" + status +
                            ", beforeStatus=" + beforeStatus +
                            '}';
                }
            }
        }

        /**
         * Prints the paging figures followed by every record, each with all of its items, so the
         * output grows with the page size.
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

    }


}
