/*
 * Carries one registration record as a flat Serializable bean: company, salesman, line and
 * user-type references, customer descriptors, and a receiver's contact and address, with the
 * address split into province, city and region, each as text plus a separate code. Each of the 27
 * fields has one plain getter and setter, with no validation, defaults or derived values. toString
 * renders most of the fields on one line.
 */
package com.ixretor.shop.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding,
 * removing or retyping a field changes it, and instances serialized before the change will then
 * fail to deserialize.
 */
public class RegisterModel implements Serializable {
    /**
     * The four identifiers companyId, id, lineId and salesmanId are boxed Long, so each is null
     * until set, and unboxing a null one, for example when passing it as a long, throws
     * NullPointerException.
     */
    private Long companyId;
    /**
     * Each name here travels beside an id (companyName with companyId, lineName with lineId,
     * salesmanName with salesmanId), but the class never links them, so setting one leaves the
     * other unchanged and callers must update both.
     */
    private String companyName;
    private String customerLevel;
    private String hotelname;
    private Long id;
    private Long lineId;
    private String lineName;
    private String mainRelish;
    /**
     * mainRelishName pairs with mainRelish, and userTypeName with userType, in the same unlinked
     * way; nothing checks that a name matches its value.
     */
    private String mainRelishName;
    private String manageTypeName;
    private String operatingArea;
    private String orderStatus;
    /**
     * A code and its text are stored independently at each of the three address levels, so
     * changing receiverCity without receiverCityCode leaves the two out of step.
     */
    private String receiverCity;
    private String receiverCityCode;
    private String receiverDetailAddress;
    private String receiverName;
    private String receiverPhone;
    private String receiverProvince;
    private String receiverProvinceCode;
    private String receiverRegion;
    private String receiverRegionCode;
    /**
     * receiverTimeframe is a free string, not a time type, so no parsing or range check happens
     * here.
     */
    private String receiverTimeframe;
    private String receiverWx;
    private Long salesmanId;
    private String salesmanName;
    private String userType;
    private String userTypeName;

    /**
     * Getters return the stored reference as is; String and Long are immutable, so callers cannot
     * alter the bean's state through the returned values.
     */
    public Long getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public String getHotelname() {
        return hotelname;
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

    public String getMainRelish() {
        return mainRelish;
    }

    public String getMainRelishName() {
        return mainRelishName;
    }

    public String getManageTypeName() {
        return manageTypeName;
    }

    public String getOperatingArea() {
        return operatingArea;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public String getReceiverCityCode() {
        return receiverCityCode;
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

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public String getReceiverProvinceCode() {
        return receiverProvinceCode;
    }

    public String getReceiverRegion() {
        return receiverRegion;
    }

    public String getReceiverRegionCode() {
        return receiverRegionCode;
    }

    public String getReceiverTimeframe() {
        return receiverTimeframe;
    }

    public String getReceiverWx() {
        return receiverWx;
    }

    public Long getSalesmanId() {
        return salesmanId;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    /**
     * Setters accept null and empty strings alike and store them without checks.
     */
    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public void setHotelname(String hotelname) {
        this.hotelname = hotelname;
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

    public void setMainRelish(String mainRelish) {
        this.mainRelish = mainRelish;
    }

    public void setMainRelishName(String mainRelishName) {
        this.mainRelishName = mainRelishName;
    }

    public void setManageTypeName(String manageTypeName) {
        this.manageTypeName = manageTypeName;
    }

    public void setOperatingArea(String operatingArea) {
        this.operatingArea = operatingArea;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public void setReceiverCityCode(String receiverCityCode) {
        this.receiverCityCode = receiverCityCode;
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

    public void setReceiverProvince(String receiverProvince) {
        this.receiverProvince = receiverProvince;
    }

    public void setReceiverProvinceCode(String receiverProvinceCode) {
        this.receiverProvinceCode = receiverProvinceCode;
    }

    public void setReceiverRegion(String receiverRegion) {
        this.receiverRegion = receiverRegion;
    }

    public void setReceiverRegionCode(String receiverRegionCode) {
        this.receiverRegionCode = receiverRegionCode;
    }

    public void setReceiverTimeframe(String receiverTimeframe) {
        this.receiverTimeframe = receiverTimeframe;
    }

    public void setReceiverWx(String receiverWx) {
        this.receiverWx = receiverWx;
    }

    public void setSalesmanId(Long salesmanId) {
        this.salesmanId = salesmanId;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    @Override
    public String toString() {
        // String fields are printed inside single quotes and the Long fields bare, so an unset
        // companyName appears as companyName='null' while an unset companyId appears as
        // companyId=null.
        return "RegisterModel{" +
                ", companyId=" + companyId +
                ", companyName='" + companyName + '\'' +
                ", customerLevel='" + customerLevel + '\'' +
                ", hotelname='" + hotelname + '\'' +
                ", id=" + id +
                ", lineId=" + lineId +
                ", lineName='" + lineName + '\'' +
                ", mainRelish='" + mainRelish + '\'' +
                ", mainRelishName='" + mainRelishName + '\'' +
                ", manageTypeName='" + manageTypeName + '\'' +
                ", operatingArea='" + operatingArea + '\'' +
                ", receiverCity='" + receiverCity + '\'' +
                ", receiverCityCode='" + receiverCityCode + '\'' +
                ", receiverDetailAddress='" + receiverDetailAddress + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", receiverPhone='" + receiverPhone + '\'' +
                ", receiverProvince='" + receiverProvince + '\'' +
                ", receiverProvinceCode='" + receiverProvinceCode + '\'' +
                ", receiverRegion='" + receiverRegion + '\'' +
                ", receiverRegionCode='" + receiverRegionCode + '\'' +
                ", receiverTimeframe='" + receiverTimeframe + '\'' +
                ", receiverWx='" + receiverWx + '\'' +
                ", salesmanId=" + salesmanId +
                ", salesmanName='" + salesmanName + '\'' +
                ", userType='" + userType + '\'' +
                ", userTypeName='" + userTypeName + '\'' +
                '}';
    }
}
