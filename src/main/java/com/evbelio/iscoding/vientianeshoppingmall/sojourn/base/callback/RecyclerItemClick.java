/*
 * Callback that receives the clicked RecyclerView item's object and position.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.callback;

/**
 * RecyclerView item 的点击事件
 */
public interface RecyclerItemClick {
    void onItemClick(Object object, int position);
}
