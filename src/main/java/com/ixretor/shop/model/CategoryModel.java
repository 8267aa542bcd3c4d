/*
 * Holds a category response: the outer class extends BaseResponse and adds one data field, whose
 * CategoryData carries two lists, one of FirstCategory and one of SecondCategory. The two element
 * classes declare the same seven fields with the same types but are separate types, and nothing
 * here converts between them. Every member is a plain getter, setter or toString; no method
 * validates, copies or derives a value, and no call order is required beyond setting data before
 * reading it.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * function:fenlei
 */
public class CategoryModel extends BaseResponse {


    /**
     * Starts null, so getData returns null until setData is called, and a chained read such as
     * getData().getFirstCategory() then throws NullPointerException.
     */
    private CategoryData data;

    public CategoryData getData() {
        return data;
    }

    public void setData(CategoryData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Concatenation calls CategoryData.toString, and a null data prints as data=null instead
        // of throwing.
        return "CategoryModel{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested, so an instance holds no reference to an enclosing CategoryModel and
     * serializes on its own. No serialVersionUID is declared, so the JVM derives one from the
     * class shape; adding or removing a field makes instances serialized before the change
     * unreadable.
     */
    public static class CategoryData implements Serializable{
        private List<FirstCategory> firstCategory;
        private List<SecondCategory> secondCategory;

        /**
         * Returns the stored list itself, not a copy, so adding to or clearing the returned list
         * changes this object's contents.
         */
        public List<FirstCategory> getFirstCategory() {
            return firstCategory;
        }

        public List<SecondCategory> getSecondCategory() {
            return secondCategory;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here too.
         */
        public void setFirstCategory(List<FirstCategory> firstCategory) {
            this.firstCategory = firstCategory;
        }

        public void setSecondCategory(List<SecondCategory> secondCategory) {
            this.secondCategory = secondCategory;
        }

        @Override
        public String toString() {
            // The printed label is DataBean, not CategoryData. List.toString calls each element's
            // toString, so a list of 200 categories yields 200 bracketed records in this one
            // string.
            return "DataBean{" +
                    "firstCategory=" + firstCategory +
                    ", secondCategory=" + secondCategory +
                    '}';
        }

        public static class SecondCategory implements Serializable{

            /**
             * id and parentId are boxed Long and can be null when unset; unboxing, as in long p =
             * getParentId(), then throws NullPointerException. level and sort are primitives and
             * read 0 when never set.
             */
            private Long id;
            private int level;
            private String name;
            private Long parentId;
            private String pic;
            private String picUrl;
            private int sort;

            public Long getId() {
                return id;
            }

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public Long getParentId() {
                return parentId;
            }

            public String getPic() {
                return pic;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getSort() {
                return sort;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentId(Long parentId) {
                this.parentId = parentId;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            @Override
            public String toString() {
                // Strings are wrapped in single quotes and concatenation turns null into the text
                // null, so an unset name prints as name='null', the same as a stored string
                // "null".
                return "SecondCategoryBean{" +
                        "id=" + id +
                        ", parentId=" + parentId +
                        ", name='" + name + '\'' +
                        ", level=" + level +
                        ", sort=" + sort +
                        ", pic='" + pic + '\'' +
                        ", picUrl='" + picUrl + '\'' +
                        '}';
            }
        }

        /**
         * Declares the same seven fields as SecondCategory, but a List<SecondCategory> cannot be
         * passed where a List<FirstCategory> is expected, and editing one class leaves the other
         * unchanged.
         */
        public static class FirstCategory implements Serializable{

            private Long id;
            private int level;
            private String name;
            private Long parentId;
            private String pic;
            private String picUrl;
            private int sort;

            public Long getId() {
                return id;
            }

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public Long getParentId() {
                return parentId;
            }

            public String getPic() {
                return pic;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getSort() {
                return sort;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentId(Long parentId) {
                this.parentId = parentId;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            @Override
            public String toString() {
                // Label is FirstCategoryBean; fields print as id, parentId, name, level, sort,
                // pic, picUrl, which differs from declaration order.
                return "FirstCategoryBean{" +
                        "id=" + id +
                        ", parentId=" + parentId +
                        ", name='" + name + '\'' +
                        ", level=" + level +
                        ", sort=" + sort +
                        ", pic='" + pic + '\'' +
                        ", picUrl='" + picUrl + '\'' +
                        '}';
            }
        }
    }
}
