/*
 * Sends the app's HTTP requests through the OkHttpUtils wrapper and hands each raw response string
 * to a ResultCallback. Each request method builds the URL from ApiConfig.baseUrl plus a path and
 * attaches the shared headers from commonParams. On a response, it parses the body into
 * BaseResponse only to log non-200 codes, then calls onSuccess. On a failure, it calls handleError
 * for a toast and then onError. init must run first so the client gets its timeouts and
 * ServerTimeInterceptor, and so appContext is set for toasts. The static currentUrl is shared by
 * all request methods and reassigned at the start of every request.
 */
package com.ixretor.shop.okhttp.base;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ixretor.libbase.utils.common.AppUtils2;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.ToastUtil;
import com.ixretor.shop.AppApplication;
import com.ixretor.shop.api.ApiConfig;
import com.ixretor.shop.api.callback.ResultCallback;
import com.ixretor.shop.model.AddGoodResponse;
import com.ixretor.shop.session.AppStorage;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import java.io.File;
import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class HttpUtils {
    /**
     * Set only by init; while it is null, handleError logs but shows no toast.
     */
    static Context appContext;
    public static String networkErrorMsg = "当前网络不可用！";
    public static String serverBusyMsg = "服务器繁忙，稍后重试！";
    /**
     * Written by every request method and read later by handleError and the response log lines, so
     * with overlapping requests it holds the URL of the most recently started one.
     */
    static String currentUrl;

    /**
     * Sends requestBody with the common headers as an HTTP DELETE to baseUrl plus pageUrl, then
     * takes the same log-then-onSuccess path as the other request methods.
     */
    public static void requestWithBody(final String pageUrl, RequestBody requestBody, final ResultCallback callback) {
        currentUrl = ApiConfig.baseUrl + pageUrl;
        Map<String, String> headerParams = commonParams();


        Logger.d("上传图片:" + currentUrl + "_httpBodyParames:");
        try {
            OtherRequestBuilder requestCall = (OtherRequestBuilder) (OkHttpUtils.delete().url(currentUrl)).headers(headerParams);
            requestCall.requestBody(requestBody).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // handleError runs before the caller's onError so the toast appears even when
                    // the caller keeps ResultCallback's empty default.
                    handleError(e, id);
                    callback.onError(e, id);

                }

                @Override
                public void onResponse(String resArray, int id) {
                    try {
                        // parseJson returns null when the body is not JSON it can map, so getCode
                        // then throws; this catch absorbs that, and onSuccess below still gets the
                        // raw string.
                        BaseResponse responseModel = parseJson(resArray, BaseResponse.class);
                        // The code check only logs; every response reaches onSuccess, so callers
                        // must check the code themselves.
                        if (responseModel.getCode() != 200) {
                            Logger.d("httpurlinfo:" + currentUrl + "   result:" + responseModel.toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Kept in its own try so an exception from the caller's handling is printed
                    // instead of escaping into the library's callback dispatch.
                    try {
                        callback.onSuccess(resArray, id);

                    } catch (Exception e) {
                        // 这里的异常一般是服务器返回的数据不对 或者后续代码处理json或ui不当引起的。
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a GET whose parameters come from a copy of httpParames, so later changes to the
     * caller's map do not affect this request; a null map makes copyParams throw before anything
     * is sent.
     */
    public static void requestWithParams(String pageUrl, TreeMap<String, String> httpParames, final ResultCallback callback) {
        currentUrl = ApiConfig.baseUrl + pageUrl;
        TreeMap<String, String> httpBodyParames = copyParams(httpParames);
        Map<String, String> headerParams = commonParams();
        Logger.d("访问:" + currentUrl + "_httpBodyParames:" + httpBodyParames.toString());

        GetBuilder requestCall = (GetBuilder) (OkHttpUtils.get().url(currentUrl)).headers(headerParams);
        requestCall.params(httpBodyParames).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                handleError(e, id);
                callback.onError(e, id);
            }

            @Override
            public void onResponse(String resArray, int id) {
                try {
                    BaseResponse responseModel = parseJson(resArray, BaseResponse.class);
                    if (responseModel.getCode() != 200) {
                        Logger.d("httpurlinfo:" + currentUrl + "   result:" + responseModel.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    callback.onSuccess(resArray, id);
                } catch (Exception e) {
                    // 这里的异常一般是服务器返回的数据不对 或者后续代码处理json或ui不当引起的。
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Chooses the toast by current connectivity: with no network it shows networkErrorMsg,
     * otherwise it shows serverBusyMsg, so a timeout on a working connection gives the busy
     * message.
     */
    public static void handleError(Exception e, int id) {
        Logger.d("httpurlinfoerror:" + currentUrl + ":" + e.toString());
        if (appContext != null)
            if (!AppUtils2.isNetworkAvailable(appContext)) {
                ToastUtil.show(networkErrorMsg, 2);
            } else {
                ToastUtil.show(serverBusyMsg, 2);
            }
    }

    /**
     * 上传文件的服务
     */
    public static void uploadFile(final String url, File file, String serverFileName, final ResultCallback callback) {
        // Posts file as a multipart part named file, with serverFileName as the file name sent to
        // the server; file must be non-null because the log line reads its path before the try.
        currentUrl = ApiConfig.baseUrl + url;
        Map<String, String> headerParams = commonParams();
        Logger.d("上传图片:" + currentUrl + "_httpBodyParames:" + file.getPath());
        try {
            PostFormBuilder requestCall = (PostFormBuilder) OkHttpUtils.post().addFile("file", serverFileName, file).url(currentUrl).headers(headerParams);
            requestCall.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    handleError(e, id);
                    callback.onError(e, id);

                }

                @Override
                public void onResponse(String resArray, int id) {
                    try {
                        BaseResponse responseModel = parseJson(resArray, BaseResponse.class);
                        if (responseModel.getCode() != 200) {
                            Logger.d("httpurlinfo:" + currentUrl + "   result:" + responseModel.toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        callback.onSuccess(resArray, id);
                    } catch (Exception e) {
                        // 这里的异常一般是服务器返回的数据不对 或者后续代码处理json或ui不当引起的。
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }




    /**
     * Posts body unchanged as an application/json string with UTF-8 charset, so the caller must
     * serialize it; it must be non-null because the log line calls toString on it before the try.
     */
    public static void requestWithJson(String pageUrl, String body, final ResultCallback callback) {
        currentUrl = ApiConfig.baseUrl + pageUrl;
        Map<String, String> headerParams = commonParams();
        Logger.d("访问:" + currentUrl + "_httpBodyParames:" + body.toString());
        try {
            PostStringBuilder requestCall = (PostStringBuilder) (OkHttpUtils.postString().url(currentUrl)).headers(headerParams);

            requestCall.content(body).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    handleError(e, id);
                    callback.onError(e, id);
                }

                @Override
                public void onResponse(String resArray, int id) {
                    try {
                        BaseResponse responseModel = parseJson(resArray, BaseResponse.class);
                        if (responseModel.getCode() != 200) {
                            Logger.d("httpurlinfo:" + currentUrl + "   result:" + responseModel.toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        callback.onSuccess(resArray, id);
                    } catch (Exception e) {
                        // 这里的异常一般是服务器返回的数据不对 或者后续代码处理json或ui不当引起的。
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 复制一份请求参数
     */
    public static TreeMap<String, String> copyParams(TreeMap<String, String> httpParames) {
        // Shallow copy into a new TreeMap; putAll throws NullPointerException for a null source
        // map, and TreeMap rejects null keys.
        TreeMap<String, String> httpBodyParames = new TreeMap<>();
        httpBodyParames.putAll(httpParames);
        return httpBodyParames;
    }

    /**
     * Builds the headers sent with every request; the token is read fresh on each call, so one
     * stored or cleared through AppStorage takes effect on the next request.
     */
    public static Map<String, String> commonParams() {
        TreeMap<String, String> httpBodyParames = new TreeMap<>();
        httpBodyParames.put("source", "Android");
        httpBodyParames.put("appVersion", AppUtils2.getVersionName(com.ixretor.libbase.utils.AppUtils.getContext()));

        AddGoodResponse tokenBean = AppStorage.getToken(AppApplication.appContext);
        if (tokenBean!=null&&tokenBean.getData()!=null) {
         AddGoodResponse.Data tokenResult=   tokenBean.getData();
            // tokenHead and token are joined with no separator, so tokenHead "X" and token "Y"
            // give "XY"; with no stored token or no data, the header is left out.
            httpBodyParames.put("Authorization", tokenResult.getTokenHead() + tokenResult.getToken());
        }
        httpBodyParames.put("packageId", AppUtils2.getPackageId(AppApplication.appContext));
        return httpBodyParames;
    }


    /**
     * Must run before any request: it stores the context for handleError and installs a client
     * with both timeouts at 300000 ms (five minutes) plus ServerTimeInterceptor.
     */
    public static void init(Context context) {

        appContext = context;

        OkHttpClient.Builder builder  = new OkHttpClient.Builder();
        builder.connectTimeout(300000L, TimeUnit.MILLISECONDS).readTimeout(300000L, TimeUnit.MILLISECONDS);
        builder.addInterceptor(new ServerTimeInterceptor());//动态校准时间戳，保证跟服务器时间一致

        OkHttpUtils.initClient(builder.build());
    }

    /**
     * The cast to T is unchecked; any parse error is printed and null is returned, so callers must
     * null-check the result.
     */
    public static  <T extends Serializable>  T parseJson(String content, Class className) {
        T obj=null;
        try {
            obj=(T)JSON.parseObject(content, className);
        }catch (Exception e){
            e.printStackTrace();
        }
        return obj;
    }
}
