/*
 * Carries a list of CompanyItem entries, each a String companyName plus a Long id, on top of
 * whatever BaseResponse holds; the accessors only store and return references.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class CompanyResponse extends BaseResponse {

    private List<CompanyItem> data;


    public List<CompanyItem> getData() {
        return data;
    }


    public void setData(List<CompanyItem> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // A standard list's toString calls each item's toString, so one item named A with id 5
        // prints CompanyModel{data=[DataBean{companyName='A', id=5}]}, and a null list prints
        // data=null.
        return "CompanyModel{" +
                "data=" + data +
                '}';
    }

    public static class CompanyItem implements Serializable{

        private String companyName;
        private Long id;

        public String getCompanyName() {
            return companyName;
        }

        public Long getId() {
            return id;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setId(Long id) {
            this.id = id;
        }


        @Override
        public String toString() {
            return "DataBean{" +
                    "companyName='" + companyName + '\'' +
                    ", id=" + id +
                    '}';
        }
    }
}
