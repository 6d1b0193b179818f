// Stand-in for SwipeToLoadLayout, written for this project.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds the child with id swipe_target. Pulling it down past its top refreshes, pulling it up past
 * its end loads more. setRefreshing(true) / setLoadingMore(true) enter the state and then call the
 * listener; passing false leaves it.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The trigger distance is fixed at 60dp, while the library lets the refresh and load-more
        // trigger offsets be set separately.
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (start) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (SwipeToLoadLayout.this.refreshing && onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                }
            });
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        boolean start = loadingMore && !this.loadingMore;
        this.loadingMore = loadingMore;
        if (start) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (SwipeToLoadLayout.this.loadingMore && onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return canPull(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View target = getTarget();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (target != null && canPull(dy)) {
                    // No header or footer view is used: only the target slides, by half the drag.
                    // The library moves its swipe_refresh_header and swipe_load_more_footer
                    // children as well.
                    target.setTranslationY(dy / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(dy) > triggerDistance && canPull(dy)) {
                    if (dy > 0) {
                        setRefreshing(true);
                    } else {
                        setLoadingMore(true);
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (target != null) {
                    target.animate().translationY(0);
                }
                break;
        }
        return true;
    }

    private View getTarget() {
        int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
        View target = id != 0 ? findViewById(id) : null;
        return target != null ? target : getChildAt(0);
    }

    private boolean canPull(float dy) {
        View target = getTarget();
        if (target == null || refreshing || loadingMore) {
            return false;
        }
        if (dy > touchSlop) {
            return refreshEnabled && !target.canScrollVertically(-1);
        }
        return dy < -touchSlop && loadMoreEnabled && !target.canScrollVertically(1);
    }
}
