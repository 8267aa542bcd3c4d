/*
 * Holds one banner record as a plain mutable bean: the outer class adds a single data field on top
 * of BaseResponse, and the nested BannerData carries fifteen fields reached only through paired
 * getters and setters. Nothing here validates, converts or derives a value, so each getter returns
 * exactly what the matching setter last stored.
 */
package com.ixretor.shop.api.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;

/**
 * Response wrapper whose payload is one BannerData rather than a list; every other field comes from
 * BaseResponse.
 */
public class BannerResponse extends BaseResponse {

    /**
     * Stays null until setData runs, so callers must check getData() before reading any banner
     * field from it.
     */
    private BannerData data;


    public BannerData getData() {
        return data;
    }

    public void setData(BannerData data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built and passed around without an enclosing BannerResponse. It
     * is Serializable but declares no serialVersionUID, so the JVM derives that ID from the class
     * shape, and adding or removing a field makes previously serialized instances fail to
     * deserialize.
     */
    public static class BannerData implements Serializable {

        /**
         * id and companyId are boxed Long and can be null, while the int fields below can never be
         * null and read 0 when never set, so 0 cannot be told apart from a missing value.
         */
        private Long id;
        private String name;
        private int type;
        private String pic;
        private String picUrl;
        private String activityPic;
        private String activityPicUrl;
        private Long companyId;
        private int status;
        private int skipType;
        private int activityType;
        private String url;
        private String note;
        private String createTime;
        private int sort;

        public String getActivityPic() {
            return activityPic;
        }

        public String getActivityPicUrl() {
            return activityPicUrl;
        }

        public int getActivityType() {
            return activityType;
        }

        public Long getCompanyId() {
            return companyId;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Returns the boxed Long unchanged, so assigning a null id to a long variable throws
         * NullPointerException.
         */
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

        public void setActivityPic(String activityPic) {
            this.activityPic = activityPic;
        }

        public void setActivityPicUrl(String activityPicUrl) {
            this.activityPicUrl = activityPicUrl;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public void setCompanyId(Long companyId) {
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
            // Builds a one-line debug string labelled DataBean, so log searches must use that
            // label rather than the class name. A null String field prints as name='null', the
            // same as the four-letter text null.
            return "DataBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", type=" + type +
                    ", pic='" + pic + '\'' +
                    ", picUrl='" + picUrl + '\'' +
                    ", activityPic='" + activityPic + '\'' +
                    ", activityPicUrl='" + activityPicUrl + '\'' +
                    ", companyId=" + companyId +
                    ", status=" + status +
                    ", skipType=" + skipType +
                    ", activityType=" + activityType +
                    ", url='" + url + '\'' +
                    ", note='" + note + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", sort=" + sort +
                    '}';
        }
    }
}
