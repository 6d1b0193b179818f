package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base;

import java.util.List;

/**
 * A reply whose "data" field is a list of T: the page of rows that the list screens show.
 */
public class DataListWrapper<T> {
    private String msgCode;
    private List<T> data;

    public String getMsgCode() {
        return msgCode;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
