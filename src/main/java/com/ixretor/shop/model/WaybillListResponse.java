/*
 * Carries one page of records on top of BaseResponse. The subclass adds a single WaybillListData,
 * which holds paging counters, a few flags and a list of WaybillItem rows. Getters and setters
 * only store and return values, with no range checks, so any agreement between current, pages,
 * size, total and the records list depends on whoever fills the object. Each row also carries a
 * checked flag that setChecked can change after loading without touching any other field.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the data field; everything else comes from BaseResponse.
 */
public class WaybillListResponse extends BaseResponse{

    /**
     * Null until setData is called, so getData().getRecords() needs a null check at each step.
     */
    private WaybillListData data;


    public WaybillListData getData() {
        return data;
    }

    public void setData(WaybillListData data) {
        this.data = data;
    }


    /**
     * Prints only data, expanded through WaybillListData.toString; the label shown is
     * WaybillDetailFastModel, not this class's name.
     */
    @Override
    public String toString() {
        return "WaybillDetailFastModel{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be built without an outer instance; it implements Serializable on
     * its own.
     */
    public static class WaybillListData implements Serializable {

        /**
         * Typed as Object, so any value fits, and callers must check and cast before using it as a
         * number or string.
         */
        private Object countId;
        private int current;
        private boolean hitCount;
        /**
         * Also plain Object; toString prints whatever that object's own toString returns, or
         * "null".
         */
        private Object maxLimit;
        private boolean optimizeCountSql;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * The element type is left open, so elements can only be read as Object.
         */
        private List<?> orders;
        /**
         * The setter keeps the given list reference and the getter returns it unchanged, so edits
         * through either side are shared.
         */
        private List<WaybillItem> records;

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

        public List<WaybillItem> getRecords() {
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

        public void setRecords(List<WaybillItem> records) {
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
            // Concatenates every field; records is printed through List.toString, which calls each
            // WaybillItem's toString.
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
         * One row of the page; besides its stored values it holds a checked flag that can be set
         * independently of them.
         */
        public static class WaybillItem implements Serializable {

            private String picUrl;
            private String unit;
            /**
             * A Double wrapper rather than a primitive, so it is null until set, and unboxing it
             * into a double, for example in arithmetic, throws NullPointerException.
             */
            private Double totalAmonut;
            private Double totalQuantity;
            /**
             * A primitive int, so it reads 0 when never set, unlike the two Double fields, which
             * read null.
             */
            private int rate;
            private String ids;
            private String pic;
            private String productName;
            private String spec;
            /**
             * Because the accessors are isChecked and setChecked, JavaBeans introspection reports
             * this as a property named checked, while field-based access sees the name isChecked.
             */
            private boolean isChecked;

            /**
             * Stored and returned with no check on its range.
             */
            private int locateType;


            public String getIds() {
                return ids;
            }

            public int getLocateType() {
                return locateType;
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

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public void setIds(String ids) {
                this.ids = ids;
            }

            public void setLocateType(int locateType) {
                this.locateType = locateType;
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
                // Label is RecordsBean; the Double fields print as "null" when unset, and
                // isChecked prints as true or false.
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
