/*
 * Carries the order data that ShareView draws into a shareable image: customer details, salesman
 * details, order time, total and the ordered products. ShareView reads every getter once in its
 * constructor, so all values must be set before the view is created. Products must not be null,
 * because ShareView calls size() on the list.
 */
package com.ixretor.shop.ui.salesman;

import com.ixretor.shop.model.ChildOrderListModel;

import java.util.List;

public class ShareInfo {
    private String customerName;
    private String customerPhone;
    private String contact;
    private String address;
    private String remark;
    /**
     * Package-private, unlike the other fields, so code in this package can also set it directly,
     * not only through setProducts. ShareView uses its size to work out the image height.
     */
    List<ChildOrderListModel.PageData.OrderRecord> products;
    private String salesmanName;
    private String salesmanPhone;
    private String orderTime;
    /**
     * Kept as text. ShareView adds the 总额 prefix and 元 suffix itself.
     */
    private String totalAmount;

    public String getContact() {
        return contact;
    }

    public String getAddress() {
        return address;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getRemark() {
        return remark;
    }

    public String getCustomerName() {
        return customerName;
    }

    public List<ChildOrderListModel.PageData.OrderRecord> getProducts() {
        return products;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public String getSalesmanPhone() {
        return salesmanPhone;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setProducts(List<ChildOrderListModel.PageData.OrderRecord> products) {
        this.products = products;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public void setSalesmanPhone(String salesmanPhone) {
        this.salesmanPhone = salesmanPhone;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
