/*
 * Wraps one MerchantData record under data, on top of BaseResponse. MerchantData is a flat holder
 * for an account's identity, contact, address, shop, role and balance values, each behind a plain
 * getter and setter with no checks or derived values. Its toString lists every field in
 * declaration order and masks only the password. Paired fields, such as each place name and its
 * code, are set independently, so nothing here keeps them consistent.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;
import java.io.Serializable;

public class MerchantInfoModel extends BaseResponse {
    /**
     * Null until setData runs, so a chain such as getData().getId() needs a null check first.
     */
    private MerchantData data;

    /**
     * Returns the stored object itself, so setters called on it change this response's data.
     */
    public MerchantData getData() {
        return data;
    }

    public void setData(MerchantData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MerchantInfoModel{" +
                "data=" + data +
                '}';
    }

    /**
     * Serializable apart from the wrapper. It declares no serialVersionUID, so the stream id is
     * computed from the class shape, and adding, removing or retyping any field here stops copies
     * serialized earlier from loading.
     */
    public static class MerchantData implements Serializable {

        /**
         * id, parentId, companyId and roleId are boxed Longs and stay null when absent, unlike the
         * int fields below, which read 0.
         */
        private Long id;
        private Long parentId;
        private String username;
        /**
         * Stored as given. Only toString hides it; getPassword returns the stored text unchanged.
         */
        private String password;
        private String phone;
        private String icon;
        private String iconUrl;
        private String email;
        private String merchantCode;
        private String nickName;
        /**
         * note and the other free-text fields have no length or format check here, and whatever
         * string is set is kept.
         */
        private String note;
        /**
         * Both times are kept as raw strings. Nothing here parses or checks their format, so
         * comparing or ordering them is up to the caller.
         */
        private String createTime;
        private String loginTime;
        /**
         * status and deleteStatus are plain ints with no range check. Any value set is returned as
         * is, and an unset one reads 0.
         */
        private int status;
        private String merchantName;
        private String merchantPhone;
        private String merchantPostCode;
        /**
         * Each place level has a name field and a separate code field, and setting one never
         * updates the other.
         */
        private String merchantProvince;
        private String merchantProvinceCode;
        private String merchantCity;
        private String merchantCityCode;
        private String merchantRegion;
        private String merchantRegionCode;
        /**
         * merchantDetailAddress and addr are independent fields, and nothing here combines or
         * syncs them.
         */
        private String merchantDetailAddress;
        private String addr;
        private String merchantWx;
        /**
         * The coordinates are strings. Turning them into numbers with Double.parseDouble throws on
         * null or non-numeric text, so callers must guard that step.
         */
        private String merchantLon;
        private String merchantLat;
        private String companyName;
        private Long companyId;
        /**
         * merchantShopPic and merchantShopPicUrl, like icon and iconUrl above, are two separate
         * values with no link kept between them.
         */
        private String merchantShopName;
        private String merchantShopPic;
        private String merchantShopPicUrl;
        private String merchantShopIntro;
        private Long roleId;
        /**
         * roleName is stored beside roleId without any lookup, so the two can disagree if they are
         * set separately.
         */
        private String roleName;
        private int deleteStatus;
        /**
         * Both amounts are ints, so nothing above Integer.MAX_VALUE fits, and an unset value reads
         * 0.
         */
        private int accountBalance;
        private int waitWithdrawNum;

        public int getAccountBalance() {
            return accountBalance;
        }

        public String getAddr() {
            return addr;
        }

        /**
         * Returns null when unset. Unboxing it straight into a long, as in long c =
         * getCompanyId(), then throws NullPointerException.
         */
        public Long getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDeleteStatus() {
            return deleteStatus;
        }

        public String getEmail() {
            return email;
        }

        public String getIcon() {
            return icon;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public Long getId() {
            return id;
        }

        public String getLoginTime() {
            return loginTime;
        }

        public String getMerchantCity() {
            return merchantCity;
        }

        public String getMerchantCityCode() {
            return merchantCityCode;
        }

        public String getMerchantCode() {
            return merchantCode;
        }

        public String getMerchantDetailAddress() {
            return merchantDetailAddress;
        }

        public String getMerchantLat() {
            return merchantLat;
        }

        public String getMerchantLon() {
            return merchantLon;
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

        public String getMerchantProvinceCode() {
            return merchantProvinceCode;
        }

        public String getMerchantRegion() {
            return merchantRegion;
        }

        public String getMerchantRegionCode() {
            return merchantRegionCode;
        }

        public String getMerchantShopIntro() {
            return merchantShopIntro;
        }

        public String getMerchantShopName() {
            return merchantShopName;
        }

        public String getMerchantShopPic() {
            return merchantShopPic;
        }

        public String getMerchantShopPicUrl() {
            return merchantShopPicUrl;
        }

        public String getMerchantWx() {
            return merchantWx;
        }

        public String getNickName() {
            return nickName;
        }

        public String getNote() {
            return note;
        }

        public Long getParentId() {
            return parentId;
        }

        /**
         * Returns the raw stored password, not the masked form that toString prints.
         */
        public String getPassword() {
            return password;
        }

        public String getPhone() {
            return phone;
        }

        public Long getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public int getStatus() {
            return status;
        }

        public String getUsername() {
            return username;
        }

        /**
         * Reads 0 both when the value was never set and when it was set to 0, and callers cannot
         * tell the two apart.
         */
        public int getWaitWithdrawNum() {
            return waitWithdrawNum;
        }

        public void setAccountBalance(int accountBalance) {
            this.accountBalance = accountBalance;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        /**
         * Accepts null, and getCompanyId then returns null.
         */
        public void setCompanyId(Long companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeleteStatus(int deleteStatus) {
            this.deleteStatus = deleteStatus;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setLoginTime(String loginTime) {
            this.loginTime = loginTime;
        }

        public void setMerchantCity(String merchantCity) {
            this.merchantCity = merchantCity;
        }

        public void setMerchantCityCode(String merchantCityCode) {
            this.merchantCityCode = merchantCityCode;
        }

        public void setMerchantCode(String merchantCode) {
            this.merchantCode = merchantCode;
        }

        public void setMerchantDetailAddress(String merchantDetailAddress) {
            this.merchantDetailAddress = merchantDetailAddress;
        }

        public void setMerchantLat(String merchantLat) {
            this.merchantLat = merchantLat;
        }

        public void setMerchantLon(String merchantLon) {
            this.merchantLon = merchantLon;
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

        public void setMerchantProvinceCode(String merchantProvinceCode) {
            this.merchantProvinceCode = merchantProvinceCode;
        }

        public void setMerchantRegion(String merchantRegion) {
            this.merchantRegion = merchantRegion;
        }

        public void setMerchantRegionCode(String merchantRegionCode) {
            this.merchantRegionCode = merchantRegionCode;
        }

        public void setMerchantShopIntro(String merchantShopIntro) {
            this.merchantShopIntro = merchantShopIntro;
        }

        public void setMerchantShopName(String merchantShopName) {
            this.merchantShopName = merchantShopName;
        }

        public void setMerchantShopPic(String merchantShopPic) {
            this.merchantShopPic = merchantShopPic;
        }

        public void setMerchantShopPicUrl(String merchantShopPicUrl) {
            this.merchantShopPicUrl = merchantShopPicUrl;
        }

        public void setMerchantWx(String merchantWx) {
            this.merchantWx = merchantWx;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setParentId(Long parentId) {
            this.parentId = parentId;
        }

        /**
         * Stores the value as passed, including null. For a null value toString prints
         * password='null' instead of the mask.
         */
        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRoleId(Long roleId) {
            this.roleId = roleId;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setWaitWithdrawNum(int waitWithdrawNum) {
            this.waitWithdrawNum = waitWithdrawNum;
        }

        @Override
        public String toString() {
            // Worked case: a password of "abc" prints as password='***', while a null password
            // prints as password='null' because the null is concatenated as text. No other field
            // is masked, so phone, email and address values appear in full.
            return "DataBean{" +
                    "id=" + id +
                    ", parentId=" + parentId +
                    ", username='" + username + '\'' +
                    ", password='" + (password == null ? null : "***") + '\'' +
                    ", phone='" + phone + '\'' +
                    ", icon='" + icon + '\'' +
                    ", iconUrl='" + iconUrl + '\'' +
                    ", email='" + email + '\'' +
                    ", merchantCode='" + merchantCode + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", note='" + note + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", loginTime='" + loginTime + '\'' +
                    ", status=" + status +
                    ", merchantName='" + merchantName + '\'' +
                    ", merchantPhone='" + merchantPhone + '\'' +
                    ", merchantPostCode='" + merchantPostCode + '\'' +
                    ", merchantProvince='" + merchantProvince + '\'' +
                    ", merchantProvinceCode='" + merchantProvinceCode + '\'' +
                    ", merchantCity='" + merchantCity + '\'' +
                    ", merchantCityCode='" + merchantCityCode + '\'' +
                    ", merchantRegion='" + merchantRegion + '\'' +
                    ", merchantRegionCode='" + merchantRegionCode + '\'' +
                    ", merchantDetailAddress='" + merchantDetailAddress + '\'' +
                    ", addr='" + addr + '\'' +
                    ", merchantWx='" + merchantWx + '\'' +
                    ", merchantLon='" + merchantLon + '\'' +
                    ", merchantLat='" + merchantLat + '\'' +
                    ", companyName='" + companyName + '\'' +
                    ", companyId=" + companyId +
                    ", merchantShopName='" + merchantShopName + '\'' +
                    ", merchantShopPic='" + merchantShopPic + '\'' +
                    ", merchantShopPicUrl='" + merchantShopPicUrl + '\'' +
                    ", merchantShopIntro='" + merchantShopIntro + '\'' +
                    ", roleId=" + roleId +
                    ", roleName='" + roleName + '\'' +
                    ", deleteStatus=" + deleteStatus +
                    ", accountBalance=" + accountBalance +
                    ", waitWithdrawNum=" + waitWithdrawNum +
                    '}';
        }
    }
}
