/*
 * Holds one uploaded file's record as the data payload of a BaseResponse subclass, with the same
 * seven fields as FileInfoModel's FileInfo: bucket, object path and URL, id, file name, suffix and
 * size. Unlike FileInfo, both levels override toString, so the outer result nests the item's text,
 * for example UploadModel{data=DataBean{id='...', ...}}.
 */
package com.ixretor.shop.model;

import java.io.Serializable;

public class UploadModel extends com.ixretor.shop.okhttp.base.BaseResponse {
    /**
     * Until setData runs, data is null and toString prints UploadModel{data=null}.
     */
    private UploadFileData data;

    public UploadFileData getData() {
        return data;
    }

    public void setData(UploadFileData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UploadModel{" +
                "data=" + data +
                '}';
    }

    public static class UploadFileData implements Serializable {
        private String bucketName;
        private String fileName;
        /**
         * A Long here, so sizes beyond int's 2147483647 fit, and an unset size reads null rather
         * than 0; unboxing it to long before it is set throws NullPointerException.
         */
        private Long fileSize;
        private String fileSuffix;
        private String id;
        private String objectPath;
        private String objectUrl;

        public String getBucketName() {
            return bucketName;
        }

        public String getFileName() {
            return fileName;
        }

        public Long getFileSize() {
            return fileSize;
        }

        public String getFileSuffix() {
            return fileSuffix;
        }

        public String getId() {
            return id;
        }

        public String getObjectPath() {
            return objectPath;
        }

        public String getObjectUrl() {
            return objectUrl;
        }

        public void setBucketName(String bucketName) {
            this.bucketName = bucketName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileSize(Long fileSize) {
            this.fileSize = fileSize;
        }

        public void setFileSuffix(String fileSuffix) {
            this.fileSuffix = fileSuffix;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setObjectPath(String objectPath) {
            this.objectPath = objectPath;
        }

        public void setObjectUrl(String objectUrl) {
            this.objectUrl = objectUrl;
        }

        @Override
        public String toString() {
            // id is printed first and quoted like the other strings, while fileSize prints bare,
            // for example fileSize=2048.
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", bucketName='" + bucketName + '\'' +
                    ", objectPath='" + objectPath + '\'' +
                    ", fileName='" + fileName + '\'' +
                    ", fileSize=" + fileSize +
                    ", fileSuffix='" + fileSuffix + '\'' +
                    ", objectUrl='" + objectUrl + '\'' +
                    '}';
        }
    }
}
