/*
 * Parses a JSON string into an instance of the given class with Gson, printing the stack trace and
 * returning null when parsing throws.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.gson;

import com.google.gson.Gson;

/*
*     Description : 如果Gson解析出错，返回null
*/
public class GsonUtils<T> {
    public T fromJson(String gsonString, Class cls) {
        Gson gson;
        T t = null;
        try {
            gson = new Gson();
            t = (T) gson.fromJson(gsonString, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }
}
