/*
 * Models the server response for one waybill: the response holds a single WaybillDetail, and that
 * detail holds the waybill's own fields plus a list of OmsWaybillOrderItem lines. All three
 * classes are plain beans filled and read through setters and getters, with no validation and no
 * computed values. Each item also carries isChecked and returnTime next to its product fields, and
 * both can be changed through the detail's live item list. toString runs from the response down
 * through the detail into each item, so printing the response prints the whole tree.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class WaybillDetailResponse extends BaseResponse {

    /**
     * Starts null and is only set through setData, so code reading the detail must handle a
     * response whose payload was never filled.
     */
    private WaybillDetail data;

    /**
     * Returns the stored object itself, so edits made through it, such as calling setChecked on
     * its items, change this response's data.
     */
    public WaybillDetail getData() {
        return data;
    }

    public void setData(WaybillDetail data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The label is WaybillDetailModel rather than the class name; a null payload prints as
        // data=null.
        return "WaybillDetailModel{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested, so it holds no reference to a WaybillDetailResponse, and serializing it
     * writes only its own fields and its item list. No serialVersionUID is declared, so Java
     * computes one from the class shape and any field change makes earlier serialized copies
     * unreadable; the same holds for OmsWaybillOrderItem.
     */
    public static class WaybillDetail implements Serializable {

        private String boxNo;
        private Long companyId;
        /**
         * The time fields are plain strings that nothing here parses or checks. createTime and
         * createTimeStr are set separately, so one can be filled while the other is null.
         */
        private String createTime;
        private String createTimeStr;
        /**
         * deleteStatus, goodType, num, status and waybillOrderType are primitive ints, so they
         * read 0 when never set and cannot tell a missing value from zero. The Long, String and
         * List fields read null instead.
         */
        private int deleteStatus;
        private String deliveryTime;
        private Long driverId;
        private String driverName;
        private String driverPhone;
        private int goodType;
        /**
         * Long ids come back null when unset, and unboxing getId() or getOrderId() into a long
         * then throws NullPointerException.
         */
        private Long id;
        private Long lineId;
        private String lineName;
        private String modifyTime;
        private String note;
        /**
         * num is an int kept apart from the item list; nothing here ties it to the number of items
         * or to their Double quantities.
         */
        private int num;
        private Long orderId;
        private String orderSn;
        private String receiveTime;
        /**
         * The full address string is stored alongside the province, city, region and detail parts.
         * Nothing here builds one from the others, so they can differ.
         */
        private String receiverAddr;
        private String receiverCity;
        private String receiverDetailAddress;
        private String receiverName;
        private String receiverPhone;
        private String receiverPostCode;
        private String receiverProvince;
        private String receiverRegion;
        private String returnReason;
        private int status;
        private String userHotelname;
        private String userIconUrl;
        private Long userId;
        private String userNickName;
        private String userPhone;
        private String waybillOrderSn;
        private int waybillOrderType;
        /**
         * Stays null until setOmsWaybillOrderItems is called, so code looping over the items must
         * check for null as well as for an empty list.
         */
        private List<OmsWaybillOrderItem> omsWaybillOrderItems;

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

        public int getNum() {
            return num;
        }

        public Long getOrderId() {
            return orderId;
        }

        public String getOrderSn() {
            return orderSn;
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

        public void setNum(int num) {
            this.num = num;
        }

        public void setOrderId(Long orderId) {
            this.orderId = orderId;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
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

        /**
         * Returns the live list, so flags set through it, for example with setChecked, stay on
         * this detail.
         */
        public List<OmsWaybillOrderItem> getOmsWaybillOrderItems() {
            return omsWaybillOrderItems;
        }

        /**
         * Stores the caller's list reference without copying, so later changes the caller makes to
         * that list show up here too. Serializing the detail needs the list object itself to be
         * serializable, which ArrayList is.
         */
        public void setOmsWaybillOrderItems(List<OmsWaybillOrderItem> omsWaybillOrderItems) {
            this.omsWaybillOrderItems = omsWaybillOrderItems;
        }

        @Override
        public String toString() {
            // Prints under the label DataBean, the same label City uses, in an order that differs
            // from the field declarations. Each item prints through its own toString, so for an
            // ArrayList of two items the text ends with
            // omsWaybillOrderItems=[OmsWaybillOrderItemsBean{...},
            // OmsWaybillOrderItemsBean{...}]}.
            return "DataBean{" +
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
                    ", num=" + num +
                    ", note='" + note + '\'' +
                    ", returnReason='" + returnReason + '\'' +
                    ", deleteStatus=" + deleteStatus +
                    ", createTime='" + createTime + '\'' +
                    ", createTimeStr='" + createTimeStr + '\'' +
                    ", deliveryTime='" + deliveryTime + '\'' +
                    ", receiveTime='" + receiveTime + '\'' +
                    ", modifyTime='" + modifyTime + '\'' +
                    ", omsWaybillOrderItems=" + omsWaybillOrderItems +
                    '}';
        }

        /**
         * One line of the waybill, serialized together with its parent detail. A new instance has
         * every boxed field null, every int 0 and isChecked false.
         */
        public static class OmsWaybillOrderItem implements Serializable {

            private int goodType;
            private Long id;
            private String merchantName;
            private Long orderId;
            private String orderSn;
            private String picUrl;
            private String productBrand;
            private int productCategoryId;
            private Long productId;
            private String productName;
            private String productPic;
            /**
             * Price and both quantities are boxed Double, so each can be null, and arithmetic such
             * as productPrice * productQuantity unboxes and throws NullPointerException when
             * either is null. Doubles hold binary fractions, so 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private Double productPrice;
            private Double productQuantity;
            private String productSkuCode;
            private Long productSkuId;
            /**
             * productSkuRate and productCategoryId are ints while most ids are Long, so these two
             * read 0 when unset rather than null.
             */
            private int productSkuRate;
            private String productSkuSpec;
            private String productSkuUnit;
            private String productSn;
            private Double returnQuantity;
            private int status;
            private Long waybillOrderId;
            private boolean isChecked;  // 是否勾选
            private String returnTime;  // 退货时间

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

            public int getProductCategoryId() {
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

            public int getStatus() {
                return status;
            }

            public Long getWaybillOrderId() {
                return waybillOrderId;
            }

            /**
             * The field shares the getter's name, which is why the setter below can assign it
             * without this.
             */
            public boolean isChecked() {
                return isChecked;
            }

            /**
             * The parameter is named checked, so it does not shadow the field and the plain
             * assignment reaches isChecked.
             */
            public void setChecked(boolean checked) {
                isChecked = checked;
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

            public void setProductCategoryId(int productCategoryId) {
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

            public void setStatus(int status) {
                this.status = status;
            }

            public void setWaybillOrderId(Long waybillOrderId) {
                this.waybillOrderId = waybillOrderId;
            }

            public String getReturnTime() {
                return returnTime;
            }

            public void setReturnTime(String returnTime) {
                this.returnTime = returnTime;
            }

            @Override
            public String toString() {
                // The label is OmsWaybillOrderItemsBean, and isChecked and returnTime print after
                // the product and SKU fields, with returnTime last. Doubles print in Java's
                // default form, so a price of 12.5 shows productPrice=12.5 and a null one shows
                // productPrice=null.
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
                        ", productPrice=" + productPrice +
                        ", productQuantity=" + productQuantity +
                        ", returnQuantity=" + returnQuantity +
                        ", productSkuId=" + productSkuId +
                        ", productSkuCode='" + productSkuCode + '\'' +
                        ", productSkuSpec='" + productSkuSpec + '\'' +
                        ", productSkuUnit='" + productSkuUnit + '\'' +
                        ", productSkuRate=" + productSkuRate +
                        ", isChecked=" + isChecked +
                        ", merchantName='" + merchantName + '\'' +
                        ", returnTime='" + returnTime + '\'' +
                        '}';
            }
        }
    }
}
