/*
 * Holds an order detail response: OrderDetail extends BaseResponse and carries one
 * OrderDetailData, a flat bean of forty-six fields covering order, merchant, product, SKU, stock,
 * return, receiver and driver values. Each accessor only reads or writes its own field; none
 * computes, checks or links one field to another, so paired fields such as merchantStock and
 * merchantStockStr agree only if whoever fills the object sets both. Fields can be set in any
 * order, and unset ones keep Java defaults: null for objects, 0 or 0.0 for primitives. toString
 * dumps every field in one line.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;

public class OrderDetail extends BaseResponse {


    /**
     * The only payload field; it stays null until setData runs.
     */
    private OrderDetailData data;

    public OrderDetailData getData() {
        return data;
    }

    /**
     * Stores the given object itself, so setter calls made later on that OrderDetailData are
     * visible through getData.
     */
    public void setData(OrderDetailData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The label OrderDetailModel differs from the class name, so log searches must use the
        // label.
        return "OrderDetailModel{" +
                "data=" + data +
                '}';
    }

    /**
     * Every field type here (String, boxed Long and Double, primitives) is Serializable, so an
     * instance can be written with ObjectOutputStream as is. With no serialVersionUID declared,
     * adding or removing a field changes the derived ID, and instances written before the change
     * no longer read back.
     */
    public static class OrderDetailData implements Serializable{

        private String address;
        private String boxNo;
        private Long companyId;
        /**
         * createTime and createTimeStr are separate Strings; nothing here parses or formats either
         * one, so each holds exactly what was stored, and setting one leaves the other unchanged.
         */
        private String createTime;
        private String createTimeStr;
        private String driverName;
        private String driverPhone;
        /**
         * freightAmount, serviceAmount and totalAmount are independent. No method adds freight and
         * service into totalAmount or checks totalAmount against productPrice times
         * productQuantity, so price 2.5 and quantity 4 leave totalAmount at whatever was set, not
         * 10.0.
         */
        private double freightAmount;
        /**
         * goodType, orderStatus, returnType, sendType and status are int codes that read 0 when
         * never set, so a stored 0 cannot be told apart from an unset value.
         */
        private int goodType;
        /**
         * The id fields are boxed Long and can be null. Compare them with equals: == compares
         * references and is reliable only inside the cached range -128 to 127, so two separate
         * Long values of 1000 are unequal under == on a typical JVM.
         */
        private Long id;
        private Long merchantId;
        private String merchantName;
        private String merchantPhone;
        private double merchantStock;
        /**
         * No method formats merchantStock into this string, so the two can disagree; when building
         * an instance by hand, set both.
         */
        private String merchantStockStr;
        private double nonStock;
        private String note;
        private Long orderId;
        private String orderSn;
        private int orderStatus;
        private String picUrl;
        private String productBrand;
        private Long productCategoryId;
        private Long productId;
        private String productName;
        private String productPic;
        /**
         * Prices and quantities are binary doubles, so arithmetic on them can pick up rounding
         * error; for example, 0.1 + 0.2 evaluates to 0.30000000000000004.
         */
        private double productPrice;
        private double productQuantity;
        private String productSkuCode;
        private Long productSkuId;
        private int productSkuRate;
        private String productSkuSpec;
        private String productSkuUnit;
        private String productSn;
        private String receiverName;
        private String receiverPhone;
        /**
         * Boxed, unlike the primitive productQuantity: it reads null when unset, and double r =
         * getReturnQuantity() then throws NullPointerException, while getProductQuantity() would
         * return 0.0.
         */
        private Double returnQuantity;
        private String returnReason;
        private int returnType;
        private int sendType;
        private double serviceAmount;
        /**
         * shareStock, merchantStock and nonStock are independent doubles; nothing sums them or
         * rejects negatives, so a value of -1.0 is stored as given.
         */
        private double shareStock;
        private String shareStockStr;
        private String sorter;
        private int status;
        private double totalAmount;

        /**
         * Getters hand back the stored reference. Strings and boxed numbers are immutable, so
         * callers cannot alter this object through the returned value.
         */
        public String getAddress() {
            return address;
        }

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

        public String getDriverName() {
            return driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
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

        public int getOrderStatus() {
            return orderStatus;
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

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public Double getReturnQuantity() {
            return returnQuantity;
        }

        public String getReturnReason() {
            return returnReason;
        }

        public int getReturnType() {
            return returnType;
        }

        public int getSendType() {
            return sendType;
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

        /**
         * Setters accept any value, including null, empty strings and negative amounts, without
         * checks; any validation has to happen before they are called.
         */
        public void setAddress(String address) {
            this.address = address;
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

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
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

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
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

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        /**
         * Takes a boxed Double, so null can be stored here, unlike the primitive amount setters; a
         * literal such as 2.5 is autoboxed.
         */
        public void setReturnQuantity(Double returnQuantity) {
            this.returnQuantity = returnQuantity;
        }

        public void setReturnReason(String returnReason) {
            this.returnReason = returnReason;
        }

        public void setReturnType(int returnType) {
            this.returnType = returnType;
        }

        public void setSendType(int sendType) {
            this.sendType = sendType;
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

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        @Override
        public String toString() {
            // The label DataBean is also used by the data classes of the other responses, so a log
            // line alone does not show which response printed it. All forty-six fields appear in
            // an order different from declaration. Strings are single-quoted except shareStockStr,
            // so an empty shareStockStr prints as shareStockStr= with nothing after it, while an
            // empty merchantStockStr prints as merchantStockStr=''. Doubles use Double.toString,
            // so a totalAmount of 12000000 prints as 1.2E7.
            return "DataBean{" +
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
                    ", sendType=" + sendType +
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
                    ", returnQuantity=" + returnQuantity +
                    ", productSkuId=" + productSkuId +
                    ", productSkuCode='" + productSkuCode + '\'' +
                    ", productCategoryId=" + productCategoryId +
                    ", productSkuUnit='" + productSkuUnit + '\'' +
                    ", productSkuSpec='" + productSkuSpec + '\'' +
                    ", productSkuRate=" + productSkuRate +
                    ", shareStock=" + shareStock +
                    ", shareStockStr=" + shareStockStr +
                    ", merchantStock=" + merchantStock +
                    ", merchantStockStr='" + merchantStockStr + '\'' +
                    ", nonStock=" + nonStock +
                    ", createTime='" + createTime + '\'' +
                    ", createTimeStr='" + createTimeStr + '\'' +
                    ", receiverName='" + receiverName + '\'' +
                    ", receiverPhone='" + receiverPhone + '\'' +
                    ", address='" + address + '\'' +
                    ", orderStatus=" + orderStatus +
                    ", driverName='" + driverName + '\'' +
                    ", driverPhone='" + driverPhone + '\'' +
                    '}';
        }
    }

}
