/*
 * Holds the logged-in user's profile as one flat object: identity and contact text, the default
 * receiver, the company, two String fields named like flags, and the role codes. It has only
 * getters and setters, so every rule about these values lies with the code that reads them.
 */
package com.ixretor.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in user, returned at top level by getUserByUsername and kept by
 * AppStorage.saveUserInfo. roles holds codes such as "7_xxx"; the text before '_' picks the tabs.
 */
public class UserInfo implements Serializable {

    /**
     * Boxed Long, so it may be null until set; compare it with equals.
     */
    private Long id;
    private String username;
    private String nickName;
    private String phone;
    /**
     * Stored as given; nothing here checks that it holds a usable address.
     */
    private String icon;
    private String address;
    private String receiverName;
    private String receiverPhone;
    /**
     * Plain int, unlike the Long id, so a missing company reads as 0 rather than null.
     */
    private int companyId;
    private String companyName;
    /**
     * Both is-fields are Strings, not booleans, so callers compare text, and either may be null.
     */
    private String isLookPrice;
    private String isUpdatePrice;
    /**
     * Null when never set; getRoles returns this same list, so edits through it change the stored
     * user.
     */
    private List<String> roles;

    public Long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getIcon() {
        return icon;
    }

    public String getAddress() {
        return address;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getIsLookPrice() {
        return isLookPrice;
    }

    public String getIsUpdatePrice() {
        return isUpdatePrice;
    }

    public List<String> getRoles() {
        return roles;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setIsLookPrice(String isLookPrice) {
        this.isLookPrice = isLookPrice;
    }

    public void setIsUpdatePrice(String isUpdatePrice) {
        this.isUpdatePrice = isUpdatePrice;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }
}
