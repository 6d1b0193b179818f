/*
 * Parses a JSON string with Gson into a DataListWrapper, building a runtime ParameterizedType so
 * that the wrapper's type argument is the class given to the constructor. The constructor stores
 * the class and the JSON. The no-argument fromJsonList and fromJsonBean read those fields, route
 * through the common parsing methods, and return null if parsing throws.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.gson;

import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GsonParser<T> {

    private Class cls;
    private String json;

    public GsonParser(Class cls, String json) {
        this.cls = cls;
        this.json = json;
    }

    /**
     * Uses its own json and cls parameters, not the fields. With a class, Gson is given
     * DataListWrapper<cls>. With null, it gets the raw wrapper type and has no element type to
     * bind.
     */
    public DataListWrapper<T> commonListFromJson(String json, Class cls) {
        Gson gson = new Gson();
        if (cls != null) {
            return gson.fromJson(json, type(DataListWrapper.class, cls));
        } else {
            return gson.fromJson(json, DataListWrapper.class);
        }
    }

    public DataListWrapper<T> commonFromJson(String json, Class cls) {
        Gson gson = new Gson();
        if (cls != null) {
            return gson.fromJson(json, type(DataListWrapper.class, cls));
        } else {
            return gson.fromJson(json, DataListWrapper.class);
        }
    }

    /**
     * Builds the generic type Gson needs at runtime. For example, type(DataListWrapper.class, cls)
     * stands for DataListWrapper<cls>, with a null owner type.
     */
    public ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

    /**
     * 返回列表
     * @return
     */
    public DataListWrapper<T> fromJsonList(){
        DataListWrapper<T> wrapper = null;
        try {
            wrapper = commonListFromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wrapper;
    }

    /**
     * 返回实体
     * @return
     */
    public DataListWrapper<T> fromJsonBean(){
        DataListWrapper<T> wrapper = null;
        try {
            wrapper = commonFromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wrapper;
    }
}
