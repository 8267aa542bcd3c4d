/*
 * Holds one serializable guide-image entry: string timestamps, an integer id, type and delete
 * flag, and an image path. GuideActivity reads only the image path, through its getter, when it
 * builds banner URLs.
 */
package com.ixretor.shop.ui.splash;

import java.io.Serializable;

public class AdConfigBean implements Serializable {

    private String fcreateTime;
    private int fguideId;
    private String fimgUrl;
    private int fisDelete;
    private String fmodifyTime;
    private int ftype;

    public String getFcreateTime() {
        return fcreateTime;
    }

    public int getFguideId() {
        return fguideId;
    }

    /**
     * GuideActivity appends this value unchanged to a fixed host prefix to form each banner URL.
     */
    public String getFimgUrl() {
        return fimgUrl;
    }

    public int getFisDelete() {
        return fisDelete;
    }

    public String getFmodifyTime() {
        return fmodifyTime;
    }

    public int getFtype() {
        return ftype;
    }

    public void setFcreateTime(String fcreateTime) {
        this.fcreateTime = fcreateTime;
    }

    public void setFguideId(int fguideId) {
        this.fguideId = fguideId;
    }

    public void setFimgUrl(String fimgUrl) {
        this.fimgUrl = fimgUrl;
    }

    public void setFisDelete(int fisDelete) {
        this.fisDelete = fisDelete;
    }

    public void setFmodifyTime(String fmodifyTime) {
        this.fmodifyTime = fmodifyTime;
    }

    public void setFtype(int ftype) {
        this.ftype = ftype;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are not, so a bean with only
        // fguideId 3 set prints fcreateTime='null', fguideId=3 and so on.
        return "AdConfigBean{" +
                "fcreateTime='" + fcreateTime + '\'' +
                ", fguideId=" + fguideId +
                ", fimgUrl='" + fimgUrl + '\'' +
                ", fisDelete=" + fisDelete +
                ", fmodifyTime='" + fmodifyTime + '\'' +
                ", ftype=" + ftype +
                '}';
    }
}
