/*
 * Holds only an integer message code, and a reply without one reads as 0.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean;

public class DancePayVerifyBean {
    private int msgCode;

    public int getMsgCode() {
        return msgCode;
    }
}
