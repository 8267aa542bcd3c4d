/*
 * Carries the body of a coupon list call. CouponResponse holds a list of CouponItem, and each item
 * holds its amount, threshold, time strings, limits and two lists that tie the coupon to products
 * or to product categories. Every type here only stores and returns values, with no checks and no
 * derived fields, so time windows, thresholds and product matching are left to callers. Each
 * nested class is static, so it can be built without a CouponResponse instance.
 */
package com.ixretor.shop.api.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Extends BaseResponse and declares Serializable itself. With no toString, logging prints the
 * default Object form.
 */
public class CouponResponse extends BaseResponse implements Serializable{

    /**
     * Null until setData runs. setData keeps the list reference it is given, so later changes to
     * that list show through getData.
     */
    private List<CouponItem> data;

    public List<CouponItem> getData() {
        return data;
    }

    public void setData(List<CouponItem> data) {
        this.data = data;
    }

    public static class CouponItem implements Serializable {

        /**
         * amount is a binary double, so sums drift: 0.1 + 0.2 gives 0.30000000000000004. Round it,
         * or convert it to BigDecimal, before showing totals or comparing them against minPoint.
         */
        private double amount;
        /**
         * The item's couponId and the couponId inside each relation are separate ints. Nothing
         * here checks that they agree, so a relation list can hold rows carrying a different
         * couponId.
         */
        private int couponId;
        private String couponName;
        /**
         * enableTime, startTime and endTime are strings. Ordering or validity checks need parsing,
         * which this class does not do.
         */
        private String enableTime;
        private String endTime;
        /**
         * minPoint and amount are independent doubles, and nothing here relates one to the other.
         */
        private double minPoint;
        /**
         * perLimit and useType default to 0 when absent. Their value meanings are not defined in
         * this class.
         */
        private int perLimit;
        private String startTime;
        private int useType;
        /**
         * Both relation lists stay null when never set, so check for null before iterating.
         */
        private List<ProductRelation> smsCouponProductRelationList;
        private List<CategoryRelation> smsCouponProductCategoryRelationList;

        public double getAmount() {
            return amount;
        }

        public int getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getEnableTime() {
            return enableTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public double getMinPoint() {
            return minPoint;
        }

        public int getPerLimit() {
            return perLimit;
        }

        /**
         * Both relation getters hand back the stored list itself rather than a copy, so adding or
         * removing entries through the result changes this item.
         */
        public List<CategoryRelation> getSmsCouponProductCategoryRelationList() {
            return smsCouponProductCategoryRelationList;
        }

        public List<ProductRelation> getSmsCouponProductRelationList() {
            return smsCouponProductRelationList;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getUseType() {
            return useType;
        }

        public void setAmount(double amount) {
            // Any double is stored as given, including negative values or NaN, since no range is
            // enforced here.
            this.amount = amount;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setEnableTime(String enableTime) {
            this.enableTime = enableTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setMinPoint(double minPoint) {
            this.minPoint = minPoint;
        }

        public void setPerLimit(int perLimit) {
            this.perLimit = perLimit;
        }

        /**
         * Passing null returns the list to its unset state, which readers must handle like an
         * absent list.
         */
        public void setSmsCouponProductCategoryRelationList(List<CategoryRelation> smsCouponProductCategoryRelationList) {
            this.smsCouponProductCategoryRelationList = smsCouponProductCategoryRelationList;
        }

        public void setSmsCouponProductRelationList(List<ProductRelation> smsCouponProductRelationList) {
            this.smsCouponProductRelationList = smsCouponProductRelationList;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        /**
         * Ids here are int while CartItem ids are Long. Long.valueOf(5).equals(Integer.valueOf(5))
         * is false because the boxed types differ. Match with item.getProductId().longValue() ==
         * relation.getProductId() instead.
         */
        public static class ProductRelation implements Serializable {

            private int couponId;
            private int id;
            /**
             * productId, not id, is the value to compare with a product. The two are separate
             * fields and nothing keeps them equal.
             */
            private int productId;
            private String productName;
            /**
             * specification is free text with no enforced structure, so compare it only as a whole
             * string.
             */
            private String specification;

            public int getCouponId() {
                return couponId;
            }

            public int getId() {
                return id;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getSpecification() {
                return specification;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }
        }

        /**
         * productCategoryId is int here but Long in CartItem, so the same boxed-type rule applies
         * when matching categories.
         */
        public static class CategoryRelation implements Serializable {

            private int couponId;
            private int id;
            /**
             * Only the parent's name is kept, with no parent id, so a coupon on a parent category
             * cannot be matched to a child category by id from this class alone.
             */
            private String parentCategoryName;
            private int productCategoryId;
            private String productCategoryName;

            public int getCouponId() {
                return couponId;
            }

            public int getId() {
                return id;
            }

            public String getParentCategoryName() {
                return parentCategoryName;
            }

            public int getProductCategoryId() {
                return productCategoryId;
            }

            public String getProductCategoryName() {
                return productCategoryName;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setParentCategoryName(String parentCategoryName) {
                this.parentCategoryName = parentCategoryName;
            }

            public void setProductCategoryId(int productCategoryId) {
                this.productCategoryId = productCategoryId;
            }

            public void setProductCategoryName(String productCategoryName) {
                this.productCategoryName = productCategoryName;
            }
        }
    }
}
