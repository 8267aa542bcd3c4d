/*
 * Holds a list of per-status counts, where each NoticeItem pairs a status code with a number,
 * alongside whatever BaseResponse carries; the classes only store values and hand them back.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 采购端首页获取所有订单数量的状态
 *
 */

public class NoticeResponse extends BaseResponse {



    /**
     * Stays null until setData is called, and getData returns this same list reference, so callers
     * must check for null and any change they make to the list shows up in the bean.
     */
    private List<NoticeItem> data; //数据


    public List<NoticeItem> getData() {
        return data;
    }

    public void setData(List<NoticeItem> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OrderNoticeModel{" +
                "data=" + data +
                '}';
    }


    public static class NoticeItem implements Serializable {


        private int num;
        private int status;


        public int getNum() {
            return num;
        }

        public int getStatus() {
            return status;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "num=" + num +
                    ", status=" + status +
                    '}';
        }

    }
}
