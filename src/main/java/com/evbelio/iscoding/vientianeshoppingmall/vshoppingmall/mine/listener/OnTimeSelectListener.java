/*
 * Callback that receives a selected Date together with a View.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.listener;

import android.view.View;

import java.util.Date;

/**
 * des:时间回调
 */

public interface OnTimeSelectListener
{
   void onTimeSelect(Date date, View v);
}
