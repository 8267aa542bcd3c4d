/*
 * A Serializable bean gathering registration details: login fields (username, password, phone,
 * email, authCode, code), company, salesman and line links, business type fields, and a full
 * receiver address with region codes and coordinates. Every getter returns its field as stored,
 * and every setter assigns its argument unchanged, so no field is validated, trimmed or derived
 * here. toString is the only method with logic, and it masks the password.
 */
package com.ixretor.shop.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes earlier serialized copies fail to deserialize with InvalidClassException.
 */
public class RegisterRequest implements Serializable{

    /**
     * authCode and code are independent strings; nothing here ties one to the other or checks
     * either.
     */
    private String authCode;
    private String code;
    /**
     * Long, not long, so companyId stays null when unset instead of defaulting to 0; id, lineId
     * and salesmanId behave the same way.
     */
    private Long companyId;
    private String companyName;
    /**
     * createTime and loginTime are plain strings; no date format is parsed or enforced here.
     */
    private String createTime;
    private String customerLevel;
    private String email;
    /**
     * A String here, whereas CouponListResponse.Coupon types its hotelname as Object.
     */
    private String hotelname;
    private String icon;
    private Long id;
    private Long lineId;
    /**
     * lineId and lineName are set separately, so updating one leaves the other unchanged.
     */
    private String lineName;
    private String loginTime;
    private String mainRelish;
    private String mainRelishName;
    /**
     * Each code-and-name pair (mainRelish/mainRelishName, manageType/manageTypeName,
     * userType/userTypeName) is set through its own setter, so changing a code leaves its name
     * stale unless both setters are called.
     */
    private String manageType;
    private String manageTypeName;
    private String nickName;
    private String note;
    private String operatingArea;
    /**
     * Kept as the plain text given to setPassword; only toString hides it.
     */
    private String password;
    /**
     * phone and email are stored unvalidated; any string, including null, is accepted.
     */
    private String phone;
    private String receiverCity;
    /**
     * Province, city and region each have a name field and a separate code field, and the setters
     * never cross-check them.
     */
    private String receiverCityCode;
    private String receiverDetailAddress;
    /**
     * Coordinates are stored as strings, so callers must parse them: Double.parseDouble("31.2")
     * gives 31.2, while a non-numeric value throws NumberFormatException.
     */
    private String receiverLat;
    private String receiverLon;
    private String receiverName;
    private String receiverPhone;
    private String receiverPostCode;
    private String receiverProvince;
    private String receiverProvinceCode;
    private String receiverRegion;
    private String receiverRegionCode;
    private String receiverTimeframe;
    private String receiverWx;
    /**
     * salesmanId and salesmanName are independent, so setting the id does not look up or change
     * the name.
     */
    private Long salesmanId;
    private String salesmanName;
    /**
     * A primitive int, so status reads 0 until setStatus is called, and a missing value cannot be
     * told from an explicit 0.
     */
    private int status;
    private String userType;
    private String userTypeName;
    /**
     * username is distinct from nickName and receiverName; each has its own setter, and none is
     * copied from another.
     */
    private String username;

    public String getAuthCode() {
        return authCode;
    }

    public String getCode() {
        return code;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public String getEmail() {
        return email;
    }

    public String getHotelname() {
        return hotelname;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns null on a fresh instance, so unboxing the result to long throws
     * NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public Long getLineId() {
        return lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getMainRelish() {
        return mainRelish;
    }

    public String getMainRelishName() {
        return mainRelishName;
    }

    public String getManageType() {
        return manageType;
    }

    public String getManageTypeName() {
        return manageTypeName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNote() {
        return note;
    }

    public String getOperatingArea() {
        return operatingArea;
    }

    /**
     * Returns the stored password unmasked; only toString replaces it.
     */
    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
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

    public String getReceiverLat() {
        return receiverLat;
    }

    public String getReceiverLon() {
        return receiverLon;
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

    public int getStatus() {
        return status;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public String getUsername() {
        return username;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHotelname(String hotelname) {
        this.hotelname = hotelname;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setMainRelish(String mainRelish) {
        this.mainRelish = mainRelish;
    }

    public void setMainRelishName(String mainRelishName) {
        this.mainRelishName = mainRelishName;
    }

    public void setManageType(String manageType) {
        this.manageType = manageType;
    }

    public void setManageTypeName(String manageTypeName) {
        this.manageTypeName = manageTypeName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOperatingArea(String operatingArea) {
        this.operatingArea = operatingArea;
    }

    /**
     * Stores the argument as is, with no hashing or length check, so getPassword returns exactly
     * what was set.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public void setReceiverLat(String receiverLat) {
        this.receiverLat = receiverLat;
    }

    public void setReceiverLon(String receiverLon) {
        this.receiverLon = receiverLon;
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

    /**
     * Sets only the code; receiverProvince keeps its previous text.
     */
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

    /**
     * Accepts any int; no range is enforced.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Does not update userTypeName; call setUserTypeName as well when the type changes.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with string values wrapped in single quotes, so
        // a null string prints as 'null'. The password is the exception: a null one prints as
        // password='null', and any other value prints as six asterisks, so both "a" and
        // "secret123" appear as password='******'.
        return "RegisterModel{" +
                "authCode='" + authCode + '\'' +
                ", code='" + code + '\'' +
                ", companyId=" + companyId +
                ", companyName='" + companyName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", customerLevel='" + customerLevel + '\'' +
                ", email='" + email + '\'' +
                ", hotelname='" + hotelname + '\'' +
                ", icon='" + icon + '\'' +
                ", id=" + id +
                ", lineId=" + lineId +
                ", lineName='" + lineName + '\'' +
                ", loginTime='" + loginTime + '\'' +
                ", mainRelish='" + mainRelish + '\'' +
                ", mainRelishName='" + mainRelishName + '\'' +
                ", manageType='" + manageType + '\'' +
                ", manageTypeName='" + manageTypeName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", note='" + note + '\'' +
                ", operatingArea='" + operatingArea + '\'' +
                ", password='" + (password == null ? null : "******") + '\'' +
                ", phone='" + phone + '\'' +
                ", receiverCity='" + receiverCity + '\'' +
                ", receiverCityCode='" + receiverCityCode + '\'' +
                ", receiverDetailAddress='" + receiverDetailAddress + '\'' +
                ", receiverLat='" + receiverLat + '\'' +
                ", receiverLon='" + receiverLon + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", receiverPhone='" + receiverPhone + '\'' +
                ", receiverPostCode='" + receiverPostCode + '\'' +
                ", receiverProvince='" + receiverProvince + '\'' +
                ", receiverProvinceCode='" + receiverProvinceCode + '\'' +
                ", receiverRegion='" + receiverRegion + '\'' +
                ", receiverRegionCode='" + receiverRegionCode + '\'' +
                ", receiverTimeframe='" + receiverTimeframe + '\'' +
                ", receiverWx='" + receiverWx + '\'' +
                ", salesmanId=" + salesmanId +
                ", salesmanName='" + salesmanName + '\'' +
                ", status=" + status +
                ", userType='" + userType + '\'' +
                ", userTypeName='" + userTypeName + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
