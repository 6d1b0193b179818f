package com.evbelio.iscoding.vientianeshoppingmall.lib.utils.time;

/**
 * Receives the date chosen in an AlertView, as "yyyy年MM月dd日".
 */
public interface OnConfirmeListener {
    void result(String date);
}
