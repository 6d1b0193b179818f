/*
 * Callback that receives the newly selected Date each time the selection changes.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener
{
   void onTimeSelectChanged(Date date);
}
