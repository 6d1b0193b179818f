/*
 * Callback with no arguments, signalling that a time selection has changed.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.listener;

public interface ISelectTimeCallback
{
   void onTimeSelectChanged();
}
