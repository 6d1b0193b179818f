/*
 * Callback that receives three integer option indices whenever the option selection changes.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.listener;

public interface OnOptionsSelectChangeListener
{
   void onOptionsSelectChanged(int options1, int option2, int options3);
}
