/*
 * Holds the notice list response: BaseResponse supplies code and message, and data holds the
 * entries, each a message text with its creation time.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Notice list of getMessages / getNoticeList; also cached by AppStorage under "base_notice".
 */
public class Notice extends BaseResponse {

    /**
     * Null when the body has no list; getData hands out this same list rather than a copy.
     */
    private List<NoticeItem> data;

    public List<NoticeItem> getData() {
        return data;
    }

    public void setData(List<NoticeItem> data) {
        this.data = data;
    }

    public static class NoticeItem implements Serializable {

        private String message;
        /**
         * Kept as text; nothing here parses it.
         */
        private String createTime;

        public String getMessage() {
            return message;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
