/*
 * Models a server response whose payload is a list of City records and gives them a readable text
 * form. CityResponse adds only the data list to what BaseResponse carries. Each City is a flat
 * bean filled through setters and read through getters, with no checks or derived values. Printing
 * the response prints the list, which prints each City through its own toString.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class CityResponse extends BaseResponse {

    private List<City> data;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it are seen by every
     * other holder of this response. It is null until setData is called, so readers must handle a
     * null list as well as an empty one.
     */
    public List<City> getData() {
        return data;
    }

    public void setData(List<City> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The printed label is LineModel, not the class name, so log lines for this response start
        // with that text. A null list prints as data=null.
        return "LineModel{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested, so a City needs no enclosing CityResponse and can be serialized on its own.
     * No serialVersionUID is declared, so Java derives one from the class shape, and adding,
     * removing or retyping a field makes earlier serialized copies unreadable.
     */
    public static class City implements Serializable {

        private Long carId;
        private String carNum;
        private Long companyId;
        private String companyName;
        private String createTime;
        private Long driverId;
        private String driverName;
        private Long id;
        private String name;
        private String note;
        private Long serviceId;
        private String serviceName;
        /**
         * Primitive, so status and userNum read 0 when never set, while the Long and String fields
         * stay null; unboxing a null such as getCarId() into a long throws NullPointerException.
         */
        private int status;
        /**
         * Declared as Object, so callers must check the runtime type before casting. Serializing a
         * City throws NotSerializableException if the value held here is not Serializable.
         */
        private Object umsPlatformUserVoList;
        private int userNum;

        public Long getCarId() {
            return carId;
        }

        public String getCarNum() {
            return carNum;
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

        public Long getDriverId() {
            return driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNote() {
            return note;
        }

        public Long getServiceId() {
            return serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public int getStatus() {
            return status;
        }

        public Object getUmsPlatformUserVoList() {
            return umsPlatformUserVoList;
        }

        public int getUserNum() {
            return userNum;
        }

        public void setCarId(Long carId) {
            this.carId = carId;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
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

        public void setDriverId(Long driverId) {
            this.driverId = driverId;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setServiceId(Long serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUmsPlatformUserVoList(Object umsPlatformUserVoList) {
            this.umsPlatformUserVoList = umsPlatformUserVoList;
        }

        public void setUserNum(int userNum) {
            this.userNum = userNum;
        }

        @Override
        public String toString() {
            // Fields print in a different order from their declaration, strings in single quotes
            // and nulls as null; id 7 and name Ring give a string starting DataBean{id=7,
            // name='Ring', companyId=...
            return "DataBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", companyId=" + companyId +
                    ", companyName='" + companyName + '\'' +
                    ", driverId=" + driverId +
                    ", driverName='" + driverName + '\'' +
                    ", serviceId=" + serviceId +
                    ", serviceName='" + serviceName + '\'' +
                    ", carId=" + carId +
                    ", carNum='" + carNum + '\'' +
                    ", userNum=" + userNum +
                    ", note='" + note + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", status=" + status +
                    ", umsPlatformUserVoList=" + umsPlatformUserVoList +
                    '}';
        }
    }
}
