/*
 * Callback that receives three chosen option indices together with a View.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.listener;

import android.view.View;

/**
 * option的监听
 */

public interface OnOptionsSelectListener
{
   void onOptionsSelect(int options1, int option2, int options3, View v);
}
