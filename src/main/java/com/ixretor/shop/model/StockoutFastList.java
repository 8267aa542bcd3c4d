/*
 * Holds a paged list response: StockoutFastList extends BaseResponse and carries one
 * StockoutFastListData, which pairs paging fields (current, size, total, pages and three boolean
 * count flags) with a records list of StockoutFastListRecord rows. The paging fields are stored as
 * set and never derived from one another or from records, so comparing current with pages reflects
 * only what was stored. Each record holds product name, pictures, spec, unit, an int rate and two
 * boxed totals, with plain accessors and toString.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class StockoutFastList extends BaseResponse {


    private StockoutFastListData data;

    public StockoutFastListData getData() {
        return data;
    }

    public void setData(StockoutFastListData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "StockoutFastListModel{" +
                "data=" + data +
                '}';
    }

    public static class StockoutFastListData implements Serializable {

        /**
         * countId and maxLimit are typed Object, so any value or null can be stored. Serializing
         * an instance throws NotSerializableException if a stored object is not Serializable.
         */
        private Object countId;
        private int current;
        private boolean hitCount;
        private Object maxLimit;
        private boolean optimizeCountSql;
        /**
         * With List<?>, elements can only be read as Object, and the only value that can be added
         * through getOrders() is null. setOrders accepts a list of any element type.
         */
        private List<?> orders;
        /**
         * pages, size, total and current are independent ints that read 0 until set. With total 45
         * and size 10, nothing here sets pages to 5.
         */
        private int pages;
        /**
         * Stored and returned by reference. Its length need not equal size, because no code
         * compares them.
         */
        private List<StockoutFastListRecord> records;
        private boolean searchCount;
        private int size;
        private int total;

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

        public List<StockoutFastListRecord> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        /**
         * hitCount, optimizeCountSql and searchCount use isX getters and read false when never
         * set.
         */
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

        public void setRecords(List<StockoutFastListRecord> records) {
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
            // The label is DataBean; paging fields print before records, and orders prints last
            // through List.toString.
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
         * A static nested Serializable row whose fields are String, int or boxed Double, all
         * Serializable types.
         */
        public static class StockoutFastListRecord implements Serializable {

            private String pic;
            private String picUrl;
            private String productName;
            /**
             * rate is a primitive int that reads 0 when unset, while totalAmonut and totalQuantity
             * are boxed and read null. Nothing derives one from another: totalQuantity 3.0 with a
             * null totalAmonut stays as stored.
             */
            private int rate;
            private String spec;
            private Double totalAmonut;
            private Double totalQuantity;
            private String unit;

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
                // The label is RecordsBean, and fields print in an order different from
                // declaration, starting with picUrl; a null totalQuantity prints as
                // totalQuantity=null.
                return "RecordsBean{" +
                        "picUrl='" + picUrl + '\'' +
                        ", unit='" + unit + '\'' +
                        ", totalAmonut=" + totalAmonut +
                        ", totalQuantity=" + totalQuantity +
                        ", rate=" + rate +
                        ", pic='" + pic + '\'' +
                        ", productName='" + productName + '\'' +
                        ", spec='" + spec + '\'' +
                        '}';
            }
        }
    }
}
