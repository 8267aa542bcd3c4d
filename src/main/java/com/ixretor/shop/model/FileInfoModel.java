/*
 * Holds a single file record as the data payload of a BaseResponse subclass: the outer class adds
 * one data field with a getter and setter, and the nested FileInfo carries the file's bucket,
 * name, size, suffix, id, object path and URL. Nothing is checked or derived, and each setter
 * stores exactly what it is given.
 */
package com.ixretor.shop.model;

import java.io.Serializable;

public class FileInfoModel extends com.ixretor.shop.okhttp.base.BaseResponse {
    private FileInfo data;

    public FileInfo getData() {
        return data;
    }

    public void setData(FileInfo data) {
        this.data = data;
    }

    /**
     * Neither class here overrides toString, so printing a FileInfo gives Object's
     * class-name-and-hash form rather than its fields.
     */
    public static class FileInfo implements Serializable {
        private String bucketName;
        private String fileName;
        /**
         * An int, unlike the Long in UploadModel's UploadFileData, so it reads 0 when never set
         * and cannot hold sizes above 2147483647 bytes, about 2 GiB.
         */
        private int fileSize;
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

        public int getFileSize() {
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

        public void setFileSize(int fileSize) {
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
    }
}
