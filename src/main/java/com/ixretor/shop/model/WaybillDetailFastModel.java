/*
 * Wraps one page of results under data, on top of BaseResponse. WaybillDetailPage holds paging
 * counters and flags plus a list of WaybillProductRecord rows. Each record carries a product's
 * name, spec, unit, pictures and totals, plus an isChecked flag set through setChecked. Nothing
 * here derives pages from total and size or checks that records fits size, and every value is
 * returned as set. Printing nests: the wrapper prints the page, and the page prints every record.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class WaybillDetailFastModel extends BaseResponse {
    /**
     * Null until setData is called, after which page values are read through getData().
     */
    private WaybillDetailPage data;

    public WaybillDetailPage getData() {
        return data;
    }

    public void setData(WaybillDetailPage data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "WaybillDetailFastModel{" +
                "data=" + data +
                '}';
    }

    /**
     * Serializable apart from the wrapper. Like the record class inside it, it declares no
     * serialVersionUID, so the stream id follows the field layout.
     */
    public static class WaybillDetailPage implements Serializable{

        /**
         * The counters are plain ints, so unset ones read 0 and nothing links them. For example,
         * total 25 with size 10 still reports pages 0 unless pages is also set.
         */
        private int total;
        private int size;
        private int current;
        private boolean optimizeCountSql;
        private boolean hitCount;
        /**
         * Typed as Object, so any value, including null, can be stored here. Callers must check
         * the runtime type before casting.
         */
        private Object countId;
        private Object maxLimit;
        private boolean searchCount;
        private int pages;
        /**
         * A wildcard list, so elements can only be read as Object, and setOrders accepts a list of
         * any element type.
         */
        private List<?> orders;
        /**
         * Null until setRecords is called, and getRecords returns that same list.
         */
        private List<WaybillProductRecord> records;

        public Object getCountId() {
            return countId;
        }

        public int getCurrent() {
            return current;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public List<?> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        public List<WaybillProductRecord> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCountId(Object countId) {
            this.countId = countId;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public void setMaxLimit(Object maxLimit) {
            this.maxLimit = maxLimit;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<WaybillProductRecord> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        @Override
        public String toString() {
            // Prints records before orders, the reverse of field order. Every record is printed in
            // full, so the text grows with the number of records.
            return "DataBean{" +
                    "total=" + total +
                    ", size=" + size +
                    ", current=" + current +
                    ", optimizeCountSql=" + optimizeCountSql +
                    ", hitCount=" + hitCount +
                    ", countId=" + countId +
                    ", maxLimit=" + maxLimit +
                    ", searchCount=" + searchCount +
                    ", pages=" + pages +
                    ", records=" + records +
                    ", orders=" + orders +
                    '}';
        }

        /**
         * Serializable with no serialVersionUID. Because it is static, it can be created without
         * an enclosing page instance.
         */
        public static class WaybillProductRecord  implements Serializable {

            private String picUrl;
            private String unit;
            /**
             * Boxed Doubles, so an absent amount or quantity is null. Unboxing one into a double
             * without a null check throws NullPointerException.
             */
            private Double totalAmonut;
            private Double totalQuantity;
            private int rate;
            /**
             * Kept as a single string, and nothing here splits or parses it.
             */
            private String ids;
            private String pic;
            private String productName;
            private String spec;
            /**
             * Defaults to false. Its accessors are named isChecked and setChecked, and toString
             * prints it alongside the other fields.
             */
            private boolean isChecked;

            public String getIds() {
                return ids;
            }

            public String getPic() {
                return pic;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getProductName() {
                return productName;
            }

            public int getRate() {
                return rate;
            }

            public String getSpec() {
                return spec;
            }

            public Double getTotalAmonut() {
                return totalAmonut;
            }

            public Double getTotalQuantity() {
                return totalQuantity;
            }

            public String getUnit() {
                return unit;
            }

            public boolean isChecked() {
                return isChecked;
            }

            /**
             * The parameter is named checked rather than isChecked, so the plain assignment
             * reaches the field without a this. prefix.
             */
            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public void setIds(String ids) {
                this.ids = ids;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setRate(int rate) {
                this.rate = rate;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public void setTotalAmonut(Double totalAmonut) {
                this.totalAmonut = totalAmonut;
            }

            public void setTotalQuantity(Double totalQuantity) {
                this.totalQuantity = totalQuantity;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            @Override
            public String toString() {
                return "RecordsBean{" +
                        "picUrl='" + picUrl + '\'' +
                        ", unit='" + unit + '\'' +
                        ", totalAmonut=" + totalAmonut +
                        ", totalQuantity=" + totalQuantity +
                        ", rate=" + rate +
                        ", ids='" + ids + '\'' +
                        ", pic='" + pic + '\'' +
                        ", productName='" + productName + '\'' +
                        ", spec='" + spec + '\'' +
                        ", isChecked=" + isChecked +
                        '}';
            }
        }
    }
}
