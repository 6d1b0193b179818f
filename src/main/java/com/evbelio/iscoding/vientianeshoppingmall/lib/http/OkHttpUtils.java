/*
 * Builds and sends OkHttp requests with String headers and parameters for the general HttpUtils
 * calls. sendRequest sets the URL, adding a query string for GETP, and copies the headers. It then
 * sends POST with a signed form body, or GET without a body, through createCall. Callbacks reach
 * the listener through the Handler, and a failed call also shows a toast using the context kept
 * from the latest sendRequest.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.http;

import android.content.Context;
import android.os.Handler;

import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.GetKeySignUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class OkHttpUtils {
    private static OkHttpUtils INSTANCE;
    private OkHttpClient client;
    /**
     * new Handler() binds to the Looper of the thread that first calls getInstance. Every listener
     * callback and toast runs on that thread.
     */
    private Handler handler = new Handler();
    private Context context;

    private OkHttpUtils() {
        client = new OkHttpClient.Builder().build();
    }

    public static OkHttpUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OkHttpUtils();
        }
        return INSTANCE;
    }

    public enum REQUEST_TYPE {POST, GET, GETP}

    /**
     * Walks the key and value iterators of the same map side by side, relying on both following
     * the map's iteration order. For {q="a b", p="2"} in that order it yields url?q=a+b&p=2, with
     * no ampersand after the last pair. The map must not be null. An empty map gives the URL
     * followed by a lone question mark.
     */
    public static String attachHttpGetParams(String url, Map<String, String> params) {
        Iterator<String> keys = params.keySet().iterator();
        Iterator<String> values = params.values().iterator();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("?");
        for (int i = 0; i < params.size(); i++) {
            String value = null;//值
            try {
                value = URLEncoder.encode(values.next(), "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            stringBuffer.append(keys.next() + "=" + value);
            if (i != params.size() - 1) {
                stringBuffer.append("&");
            }
            LogUtil.i("stringBuffer" + stringBuffer.toString());
        }
        return url + stringBuffer.toString();
    }

    protected void sendRequest(Context context, REQUEST_TYPE type, String url, Map<String, String> header,
                               Map<String, String> params, OnNetResultListener listener) {
        this.context = context;
        Request.Builder builder = new Request.Builder();
        if (type == REQUEST_TYPE.GETP) {
            url = attachHttpGetParams(url, params);
        }
        builder.url(url);

        if (null == header) {
            header = new HashMap<>();
        }

        setHeader(builder, header);

        LogUtil.i("url = " + url);
        LogUtil.i("header = " + header);
        LogUtil.i("body = " + params);

        // params must be non-null and mutable because sign is put into it. The added entry means
        // getRequestBody always gets a non-empty map here and builds a form body. On
        // NoSuchAlgorithmException the request goes out unsigned.
        if (type == REQUEST_TYPE.POST) {
            try {
                params.put("sign",GetKeySignUtils.getKeySignUtils(context)+"");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            Request request = builder.post(getRequestBody(params)).build();
            createCall(request, listener, url);
        } else if (type == REQUEST_TYPE.GET || type == REQUEST_TYPE.GETP) {
            Request request1 = builder.get().build();
            createCall(request1, listener, url);
        }
    }

    /**
     * Returns null for a null or empty map. Each value is added as it is, and FormBody.Builder
     * URL-encodes the names and values.
     */
    private RequestBody getRequestBody(Map<String, String> params) {
        RequestBody body = null;
        if (params != null && params.size() > 0) {
            FormBody.Builder builder = new FormBody.Builder();
            for (String keySets : params.keySet()) {
                builder.add(keySets, params.get(keySets));
            }
            body = builder.build();
        }
        return body;
    }

    private void setHeader(Request.Builder builder, Map<String, String> headers) {
        if (headers != null && headers.size() > 0) {
            for (String keySets : headers.keySet()) {
                builder.addHeader(keySets, headers.get(keySets));
            }
        }
    }

    private void createCall(Request request, final OnNetResultListener listener, final String url) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final String errMsg = e.getMessage();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The toast uses the context stored by the latest sendRequest, which may
                        // belong to a different caller than this request.
                        ToastUtils.showShort(context,"网络加载异常，请稍后重试！");
                        listener.onFailureListener(errMsg);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String str = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A non-200 status reaches onSuccessListener with an empty body and the
                        // code. Only transport failures call onFailureListener.
                        if (response.code() == 200) {
                            listener.onSuccessListener(str, response.code());
                        } else {
                            listener.onSuccessListener("", response.code());
                        }
                        LogUtil.i("url==" + url + "str=====" + str);
                    }
                });
            }
        });
    }

}
