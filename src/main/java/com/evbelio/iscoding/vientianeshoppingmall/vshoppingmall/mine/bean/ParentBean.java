/*
 * Holds two strings, a mobile value and a type, with getters only and no msgCode or data envelope.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

public class ParentBean {
    private String mobile;
    private String type;

    public String getMobile() {
        return mobile;
    }

    public String getType() {
        return type;
    }
}
