/*
 * Carries a list of user records on top of what BaseResponse holds: UserListResponse wraps the
 * list, and each UserItem is a flat, serializable set of account, address and assignment fields.
 * No method derives or checks a value. Each accessor reads or writes one field, and toString on
 * the wrapper prints the list, which calls each item's toString. Paired code and name fields, such
 * as receiverProvinceCode and receiverProvince, are stored side by side and never kept in step by
 * this code.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a list rather than one object, and the list stays null until setData is called, so callers
 * see a null for an unset result but an empty list for an empty one.
 */
public class UserListResponse extends BaseResponse {

    private List<UserItem> data;

    /**
     * Returns the stored list itself, so adding, removing or sorting through the result changes
     * this response.
     */
    public List<UserItem> getData() {
        return data;
    }

    /**
     * Keeps the caller's list object rather than a copy; null is accepted.
     */
    public void setData(List<UserItem> data) {
        this.data = data;
    }

    /**
     * Prints under the label UserListModel; a null list prints as data=null and an empty one as
     * data=[].
     */
    @Override
    public String toString() {
        return "UserListModel{" +
                "data=" + data +
                '}';
    }

    /**
     * Static, so each UserItem stands alone without an enclosing response. All fields are Strings,
     * Longs or ints, so serializing one needs nothing further, but with no serialVersionUID
     * declared the derived one changes whenever a field is added or removed.
     */
    public static class UserItem implements Serializable {

        private String authCode;
        /**
         * companyId, id, lineId and salesmanId are boxed Longs and read null when unset; compare
         * them with equals rather than ==.
         */
        private Long companyId;
        private String companyName;
        /**
         * createTime and loginTime are kept as text and nothing here parses them, so comparing two
         * of them compares strings, not the moments they name.
         */
        private String createTime;
        private String customerLevel;
        private String email;
        private String hotelname;
        private String icon;
        private Long id;
        /**
         * A Long here but an int in LineListResponse.LineItem; joining the two means widening the
         * int to long, and a null lineId here must be checked before unboxing.
         */
        private Long lineId;
        private String lineName;
        private String loginTime;
        /**
         * mainRelish and mainRelishName form a separate pair, as do manageType with manageTypeName
         * and userType with userTypeName; setting one member of a pair leaves the other as it was.
         */
        private String mainRelish;
        private String mainRelishName;
        private String manageType;
        private String manageTypeName;
        private String nickName;
        private String note;
        private String operatingArea;
        private String password;
        private String phone;
        private String picUrl;
        private String receiverCity;
        private String receiverCityCode;
        private String receiverDetailAddress;
        /**
         * receiverLat and receiverLon are Strings, so numeric use needs parsing. For example,
         * Double.parseDouble("30.5") gives 30.5, while null throws NullPointerException and
         * non-numeric text throws NumberFormatException.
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
        private Long salesmanId;
        private String salesmanName;
        /**
         * sort, status and userType are primitive ints, so an unset value reads 0, the same as a
         * stored 0.
         */
        private int sort;
        private int status;
        private int userType;
        private String userTypeName;
        private String username;

        /**
         * Getters return fields as stored, so every String and Long getter may return null.
         */
        public String getAuthCode() {
            return authCode;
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

        public Long getId() {
            return id;
        }

        /**
         * May be null; comparing it with an int, as in getLineId() == 5, unboxes it and throws
         * NullPointerException when unset.
         */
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

        public String getPassword() {
            return password;
        }

        public String getPhone() {
            return phone;
        }

        public String getPicUrl() {
            return picUrl;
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

        public int getSort() {
            return sort;
        }

        /**
         * Returns 0 for an item whose status was never set, since the field is an int.
         */
        public int getStatus() {
            return status;
        }

        public int getUserType() {
            return userType;
        }

        /**
         * Independent of getUserType: nothing recomputes this name when userType changes.
         */
        public String getUserTypeName() {
            return userTypeName;
        }

        public String getUsername() {
            return username;
        }

        /**
         * Setters assign without checks or trimming, so nulls, empty strings and mismatched code
         * and name pairs are all kept as given.
         */
        public void setAuthCode(String authCode) {
            this.authCode = authCode;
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

        /**
         * Accepts null or a Long. setLineId(5L) compiles, but setLineId(5) does not, since an int
         * literal boxes to Integer, not Long.
         */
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

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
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

        /**
         * Stores the text as given, with no check that it parses as a number.
         */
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

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Changes only userType; setUserTypeName must be called too if the printed name is to
         * match.
         */
        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setUserTypeName(String userTypeName) {
            this.userTypeName = userTypeName;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Prints under the label DataBean, shared with Good and LineItem, with fields in an order
         * of their own. Strings are quoted and numbers bare, so a null lineId prints lineId=null
         * while a null lineName prints lineName='null'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", username='" + username + '\'' +
                    ", password='" + password + '\'' +
                    ", phone='" + phone + '\'' +
                    ", authCode='" + authCode + '\'' +
                    ", icon='" + icon + '\'' +
                    ", email='" + email + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", note='" + note + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", loginTime='" + loginTime + '\'' +
                    ", status=" + status +
                    ", hotelname='" + hotelname + '\'' +
                    ", userType=" + userType +
                    ", userTypeName='" + userTypeName + '\'' +
                    ", manageType='" + manageType + '\'' +
                    ", manageTypeName='" + manageTypeName + '\'' +
                    ", mainRelish='" + mainRelish + '\'' +
                    ", mainRelishName='" + mainRelishName + '\'' +
                    ", customerLevel='" + customerLevel + '\'' +
                    ", operatingArea='" + operatingArea + '\'' +
                    ", receiverName='" + receiverName + '\'' +
                    ", receiverPhone='" + receiverPhone + '\'' +
                    ", receiverPostCode='" + receiverPostCode + '\'' +
                    ", receiverProvince='" + receiverProvince + '\'' +
                    ", receiverProvinceCode='" + receiverProvinceCode + '\'' +
                    ", receiverCity='" + receiverCity + '\'' +
                    ", receiverCityCode='" + receiverCityCode + '\'' +
                    ", receiverRegion='" + receiverRegion + '\'' +
                    ", receiverRegionCode='" + receiverRegionCode + '\'' +
                    ", receiverDetailAddress='" + receiverDetailAddress + '\'' +
                    ", receiverWx='" + receiverWx + '\'' +
                    ", receiverTimeframe='" + receiverTimeframe + '\'' +
                    ", receiverLon='" + receiverLon + '\'' +
                    ", receiverLat='" + receiverLat + '\'' +
                    ", companyName='" + companyName + '\'' +
                    ", companyId=" + companyId +
                    ", lineId=" + lineId +
                    ", lineName='" + lineName + '\'' +
                    ", salesmanId=" + salesmanId +
                    ", salesmanName='" + salesmanName + '\'' +
                    ", sort=" + sort +
                    ", picUrl='" + picUrl + '\'' +
                    '}';
        }
    }
}
