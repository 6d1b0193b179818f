// Stand-in for SwipeToLoadLayout, written for this project.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
