/*
 * Request callback base: onSuccess must be implemented, and onError defaults to doing nothing.
 */
package com.ixretor.shop.api.callback;

public abstract class ResultCallback {
    /**
     * 对返回数据进行操作的回调
     */
    public abstract void  onSuccess(String json,int code);

    public void onError(Exception ex,int code){}
 
}
