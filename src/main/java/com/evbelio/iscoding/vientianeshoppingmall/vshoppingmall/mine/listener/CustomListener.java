/*
 * Callback that hands a custom layout view to its receiver for setup.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.listener;

import android.view.View;

public interface CustomListener
{

   void customLayout(View v);

}
