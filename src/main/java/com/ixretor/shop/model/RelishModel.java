/*
 * Wraps a list of RelishModelItem entries as the data payload of a BaseResponse subclass; each
 * item holds an id, a dictId, a value and label, a type, a description, a sort number, create and
 * update times, remarks and a delFlag. The outer toString delegates to the list, whose toString
 * calls each item's own toString in turn.
 */
package com.ixretor.shop.model;

import java.io.Serializable;
import java.util.List;

public class RelishModel extends com.ixretor.shop.okhttp.base.BaseResponse {
    /**
     * Null until setData is called, so callers must check it before iterating; a null list and an
     * empty list are different states here.
     */
    private List<RelishModelItem> data;

    public List<RelishModelItem> getData() {
        return data;
    }

    public void setData(List<RelishModelItem> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // With two items the result reads RelishModel{data=[DataBean{...}, DataBean{...}]}, and
        // with no list set it reads RelishModel{data=null}.
        return "RelishModel{" +
                "data=" + data +
                '}';
    }

    public static class RelishModelItem implements Serializable {
        /**
         * createTime and updateTime are plain strings, so this class does no date parsing or
         * comparison.
         */
        private String createTime;
        private String delFlag;
        private String description;
        private Long dictId;
        private Long id;
        private String label;
        private String remarks;
        /**
         * sort is a primitive int that reads 0 when never set, while id and dictId are Long and
         * read null, so an unset sort cannot be told apart from an explicit 0.
         */
        private int sort;
        private String type;
        private String updateTime;
        private String value;

        public String getCreateTime() {
            return createTime;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getDescription() {
            return description;
        }

        public Long getDictId() {
            return dictId;
        }

        public Long getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getSort() {
            return sort;
        }

        public String getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getValue() {
            return value;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDictId(Long dictId) {
            this.dictId = dictId;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // The item prints under the tag DataBean rather than its class name, and the item
            // classes in ScanProductModel and UploadModel use the same tag in their log output.
            return "DataBean{" +
                    "id=" + id +
                    ", dictId=" + dictId +
                    ", value='" + value + '\'' +
                    ", label='" + label + '\'' +
                    ", type='" + type + '\'' +
                    ", description='" + description + '\'' +
                    ", sort=" + sort +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", remarks='" + remarks + '\'' +
                    ", delFlag='" + delFlag + '\'' +
                    '}';
        }
    }
}
