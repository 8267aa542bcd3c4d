/*
 * Wraps a list of SlideShowItem entries under data, on top of BaseResponse. Each item holds an id,
 * a name, picture fields, a url, several int codes and a sort value, all behind plain accessors
 * with no logic. toString prints the whole list through each item's toString.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class SlideShowModel extends BaseResponse {
    /**
     * Null until setData is called. The list keeps whatever order it was given, because nothing
     * here sorts it.
     */
    private List<SlideShowItem> data;

    public List<SlideShowItem> getData() {
        return data;
    }

    public void setData(List<SlideShowItem> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SlideShowModel{" +
                "data=" + data +
                '}';
    }

    /**
     * Serializable on its own. It declares no serialVersionUID, so its stream id follows the field
     * layout, and changing fields changes it.
     */
    public static class SlideShowItem implements Serializable{

        private Long id;
        private String name;
        /**
         * type, status and skipType are plain int codes. No values are checked or named here, and
         * any int set is returned unchanged.
         */
        private int type;
        private String pic;
        private String picUrl;
        /**
         * An int here, unlike the Long companyId in CollectItem and MerchantData, so an absent
         * value reads 0 rather than null.
         */
        private int companyId;
        private int status;
        private int skipType;
        /**
         * url and picUrl are separate strings. Nothing checks that either is non-null or well
         * formed.
         */
        private String url;
        private String note;
        private String createTime;
        /**
         * sort is only stored. This class never compares items by it, so ordering by sort is the
         * caller's job.
         */
        private int sort;

        public int getCompanyId() {
            return companyId;
        }

        public String getCreateTime() {
            return createTime;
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

        public String getPic() {
            return pic;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getSkipType() {
            return skipType;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setSkipType(int skipType) {
            this.skipType = skipType;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            // Prints DataBean{...} rather than the class name, with strings in quotes and ints
            // bare, for example name='a', type=1.
            return "DataBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", type=" + type +
                    ", pic='" + pic + '\'' +
                    ", picUrl='" + picUrl + '\'' +
                    ", companyId=" + companyId +
                    ", status=" + status +
                    ", skipType=" + skipType +
                    ", url='" + url + '\'' +
                    ", note='" + note + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", sort=" + sort +
                    '}';
        }
    }
}
