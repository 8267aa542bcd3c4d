/*
 * Carries a response whose own field is a nested Data bean holding a token, a refresh token, a
 * token head and an expiry count, on top of whatever BaseResponse defines.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;

/**
 * The payload is Data despite the class name. getData returns null until setData is called.
 */
public class AddGoodResponse extends BaseResponse{

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Output is labelled TokenModel rather than AddGoodResponse, so log searches must use that
        // label; the payload is printed through Data's own toString.
        return "TokenModel{" +
                "data=" + data +
                '}';
    }

    public static class Data implements Serializable {

        /**
         * A primitive int, so it reads 0 when never set and cannot be told apart from an explicit
         * zero.
         */
        private int expiresIn;
        private String refreshToken;
        private String token;
        private String tokenHead;

        public int getExpiresIn() {
            return expiresIn;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getToken() {
            return token;
        }

        public String getTokenHead() {
            return tokenHead;
        }

        public void setExpiresIn(int expiresIn) {
            this.expiresIn = expiresIn;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setTokenHead(String tokenHead) {
            this.tokenHead = tokenHead;
        }

        @Override
        public String toString() {
            // Fields print in the order token, refreshToken, tokenHead, expiresIn, not in their
            // declared order.
            return "DataBean{" +
                    "token='" + token + '\'' +
                    ", refreshToken='" + refreshToken + '\'' +
                    ", tokenHead='" + tokenHead + '\'' +
                    ", expiresIn=" + expiresIn +
                    '}';
        }
    }
}
