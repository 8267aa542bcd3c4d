/*
 * Holds one page of child order lines as a parsed response: BaseResponse supplies the envelope
 * fields, and data wraps the records together with the size and total counts.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the order lines of a parent order. Each record has the fields of
 * OrderDetail.OrderDetailData.
 */
public class ChildOrderListModel extends BaseResponse {

    private PageData data;

    public PageData getData() {
        return data;
    }

    public void setData(PageData data) {
        this.data = data;
    }

    public static class PageData implements Serializable {

        private List<OrderRecord> records;
        /**
         * Plain ints, so size and total read as 0 when never set.
         */
        private int size;
        private int total;

        public List<OrderRecord> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public void setRecords(List<OrderRecord> records) {
            this.records = records;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Declares no members of its own; it gives the inherited order detail fields a name inside
         * this page type.
         */
        public static class OrderRecord extends OrderDetail.OrderDetailData {
        }
    }
}
