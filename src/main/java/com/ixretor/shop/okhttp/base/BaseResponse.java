package com.ixretor.shop.okhttp.base;

import java.io.Serializable;

/**
 * Common envelope of every server response: code (200 = success, 401 = session expired, see
 * UserHelper.isSuccess) and message. The response models extend it and declare their own data.
 */
public class BaseResponse implements Serializable {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
