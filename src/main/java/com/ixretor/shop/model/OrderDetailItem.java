/*
 * Holds ten display fields of an ordered product, each with the same name and type as a field of
 * OrderDetail.OrderDetailData, so values can be assigned field for field between the two, although
 * no code here does that copy. It implements Serializable directly instead of extending
 * BaseResponse, and offers only getters, setters and a one-line toString.
 */
package com.ixretor.shop.model;

import java.io.Serializable;

public class OrderDetailItem implements Serializable {

    /**
     * goodType and sendType are int codes that read 0 when never set.
     */
    private int goodType;

    private int sendType;

    private String picUrl;

    private String productName;

    private double productPrice;

    private double productQuantity;

    /**
     * Boxed, so it can be null, while productQuantity is a primitive that reads 0.0 when unset;
     * check for null before unboxing.
     */
    private Double returnQuantity;

    private String productSkuUnit;

    /**
     * Stored independently: nothing recomputes it from productPrice and productQuantity, so price
     * 2.5 and quantity 4 leave it at whatever was set, not 10.0.
     */
    private double totalAmount;

    private String productSkuSpec;

    public int getGoodType() {
        return goodType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getProductName() {
        return productName;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public double getProductQuantity() {
        return productQuantity;
    }

    public String getProductSkuSpec() {
        return productSkuSpec;
    }

    public String getProductSkuUnit() {
        return productSkuUnit;
    }

    public Double getReturnQuantity() {
        return returnQuantity;
    }

    public int getSendType() {
        return sendType;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setGoodType(int goodType) {
        this.goodType = goodType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductQuantity(double productQuantity) {
        this.productQuantity = productQuantity;
    }

    public void setProductSkuSpec(String productSkuSpec) {
        this.productSkuSpec = productSkuSpec;
    }

    public void setProductSkuUnit(String productSkuUnit) {
        this.productSkuUnit = productSkuUnit;
    }

    public void setReturnQuantity(Double returnQuantity) {
        this.returnQuantity = returnQuantity;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public String toString() {
        // The label is OrderDetailItemModel. An unset returnQuantity prints as
        // returnQuantity=null, and a quantity of 4 prints as 4.0.
        return "OrderDetailItemModel{" +
                "goodType=" + goodType +
                ", sendType=" + sendType +
                ", picUrl='" + picUrl + '\'' +
                ", productName='" + productName + '\'' +
                ", productPrice=" + productPrice +
                ", productQuantity=" + productQuantity +
                ", returnQuantity=" + returnQuantity +
                ", productSkuUnit='" + productSkuUnit + '\'' +
                ", totalAmount=" + totalAmount +
                ", productSkuSpec='" + productSkuSpec + '\'' +
                '}';
    }
}
