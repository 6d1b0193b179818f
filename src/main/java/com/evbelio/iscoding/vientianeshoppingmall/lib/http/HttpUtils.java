/*
 * Static entry points for HTTP calls. Each method forwards to the OkHttpUtils singleton, or to
 * OkHttpPayUtils for postPay, choosing the request type and which of headers and parameters to
 * pass. Results reach the OnNetResultListener through the helper's Handler.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.http;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/*
*     Description : 重新封装OkHttpUtils和OkHttpPayUtils，统一管理两个工具类的调用
*/
public class HttpUtils {

    /**
     * get
     */
    public static void get(Context context, String url, OnNetResultListener listener) {
        OkHttpUtils.getInstance().sendRequest(context, OkHttpUtils.REQUEST_TYPE.GET, url, null, null, listener);
    }

    /**
     * get
     */
    public static void get(Context context, String url, Map<String, String> header, OnNetResultListener listener) {
        OkHttpUtils.getInstance().sendRequest(context, OkHttpUtils.REQUEST_TYPE.GET, url, header, null, listener);
    }

    /**
     * get
     */
    public static void getP(Context context, String url, Map<String, String> params, OnNetResultListener listener) {
        // GETP makes the helper append params to the URL as a query string. The header argument
        // stays null and is replaced there by an empty map.
        OkHttpUtils.getInstance().sendRequest(context, OkHttpUtils.REQUEST_TYPE.GETP, url, null, params, listener);
    }
    /**
     * get
     */
    public static void getWL(Context context, String url, Map<String, String> header, Map<String, String> params, OnNetResultListener listener) {
        OkHttpUtils.getInstance().sendRequest(context, OkHttpUtils.REQUEST_TYPE.GETP, url, header, params, listener);
    }

    /**
     * post
     */
    public static void post(Context context, String url, final OnNetResultListener listener) {
        // A new mutable map is passed because the POST path puts a sign entry into the parameters
        // before sending.
        HashMap<String, String> params = new HashMap<>();
        post(context, url, params, listener);
    }

    /**
     * post
     */
    public static void post(Context context, String url, Map<String, String> params, OnNetResultListener listener) {
        OkHttpUtils.getInstance().sendRequest(context, OkHttpUtils.REQUEST_TYPE.POST, url, null, params, listener);
    }

    /**
     * post
     */
    public static void postPay(Context context, String url, Map<String, Object> params, OnNetResultListener listener) {
        // The pay helper turns Object values into strings with String.valueOf when it builds the
        // form body. Unlike the plain helper, it shows no toast when a call fails.
        OkHttpPayUtils.getInstance().sendRequest(context, OkHttpPayUtils.REQUEST_TYPE.POST, url, null, params, listener);
    }

    /**
     * post
     */
    public static void post(Context context, String url, Map<String, String> headers, Map<String, String> bodys,
                            OnNetResultListener listener) {
        OkHttpUtils.getInstance().sendRequest(context, OkHttpUtils.REQUEST_TYPE.POST, url, headers, bodys, listener);
    }

}
