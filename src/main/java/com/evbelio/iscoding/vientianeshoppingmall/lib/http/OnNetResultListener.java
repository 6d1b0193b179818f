/*
 * Receives HTTP outcomes on the Handler's thread. data is empty whenever statusCode is not 200.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.http;

/*
*     Description : 接收OkHttpUtils封装的数据
*/
public interface OnNetResultListener {
    void onSuccessListener(String data, int statusCode);

    void onFailureListener(String errMsg);
}
