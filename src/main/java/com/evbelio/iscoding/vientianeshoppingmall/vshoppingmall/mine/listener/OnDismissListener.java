/*
 * Callback that is handed an untyped object when a dismissal happens.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.listener;

public interface OnDismissListener
{
   void onDismiss(Object o);
}
