/*
 * Wraps the update check result: BaseResponse supplies the envelope, and data holds the server's
 * version fields together with a free-text note.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;

/**
 * App-update check: code is the server's version code, status non-zero means a forced update.
 */
public class VersionResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        /**
         * Plain ints, so code and status read as 0 when never set, and a status of 0 means no
         * forced update.
         */
        private int code;
        private String note;
        private int status;

        public int getCode() {
            return code;
        }

        public String getNote() {
            return note;
        }

        public int getStatus() {
            return status;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
