// Stand-in for SwipeToLoadLayout, written for this project.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
