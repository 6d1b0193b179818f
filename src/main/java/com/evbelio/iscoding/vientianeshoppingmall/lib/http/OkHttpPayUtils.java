/*
 * Builds and sends OkHttp requests whose parameters are Object values, turning each value into a
 * string. sendRequest chooses the request shape by type: GETP adds the parameters as a query
 * string, POST adds a sign entry and sends a form body, and GET and GETP send no body. Calls run
 * asynchronously on one shared client, and createCall hands each outcome to the listener through
 * the Handler. The context field is overwritten by every sendRequest.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.http;

import android.content.Context;
import android.os.Handler;

import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.GetKeySignUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class OkHttpPayUtils {
    private static OkHttpPayUtils INSTANCE;
    private OkHttpClient client;
    /**
     * new Handler() binds to the Looper of the thread that constructs the singleton. Listener
     * callbacks therefore run on that thread, which must have a Looper.
     */
    private Handler handler = new Handler();
    private Context context;

    private OkHttpPayUtils() {
        client = new OkHttpClient.Builder().build();
    }

    public static OkHttpPayUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OkHttpPayUtils();
        }
        return INSTANCE;
    }

    public enum REQUEST_TYPE {POST, GET, GETP}

    /**
     * With {a=1, b="x y"} it builds "?a=1&b=x+y&", drops the trailing ampersand, and returns
     * url?a=1&b=x+y. Pairs follow the map's iteration order. A null or empty map returns the URL
     * unchanged.
     */
    public static String attachHttpGetParams(String url, Map<String, Object> params) {
        if (params != null && params.size() > 0) {
            StringBuilder stringBuffer = new StringBuilder();
            stringBuffer.append("?");
            for (String key : params.keySet()) {
                try {
                    Object value = params.get(key);
                    stringBuffer.append(key).append("=").append(URLEncoder.encode(String.valueOf(value), "utf-8"))
                            .append("&");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            return url + stringBuffer.toString();
        } else {
            return url;
        }
    }

    protected void sendRequest(Context context, REQUEST_TYPE type, String url, Map<String, Object> header,
                               Map<String, Object> params, OnNetResultListener listener) {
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

        // params must be a non-null, mutable map because sign is put into it. After the put the
        // map has at least one entry, so getRequestBody returns a form body rather than null. If
        // the digest algorithm is missing, the request goes out without the sign.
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
     * Returns null for a null or empty map.
     */
    private RequestBody getRequestBody(Map<String, Object> params) {
        RequestBody body = null;
        if (params != null && params.size() > 0) {
            FormBody.Builder builder = new FormBody.Builder();
            for (String keySets : params.keySet()) {
                builder.add(keySets, String.valueOf(params.get(keySets)));
            }
            body = builder.build();
        }
        return body;
    }

    private void setHeader(Request.Builder builder, Map<String, Object> headers) {
        if (headers != null && headers.size() > 0) {
            for (String keySets : headers.keySet()) {
                builder.addHeader(keySets, String.valueOf(headers.get(keySets)));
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
                        listener.onFailureListener(errMsg);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here on OkHttp's worker thread, because string() does I/O. Only
                // the text and the response are handed to the Handler.
                final String str = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only status 200 passes the body text. Any other status calls
                        // onSuccessListener with an empty string and the code, so listeners must
                        // check statusCode. Failures with no response, such as a lost connection,
                        // go to onFailureListener with the exception message.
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
