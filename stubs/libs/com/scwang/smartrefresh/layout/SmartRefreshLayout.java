// Stand-in for SmartRefreshLayout 1.x, written for this project.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content child. Pulling the content down past its top starts a refresh, pulling it up
 * past its end starts a load-more; each stays on until the matching finish call.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public void autoRefresh() {
        // Calls onRefresh at once, with no header animation as SmartRefreshLayout plays; nothing
        // happens while a refresh or load is running or when no listener is set.
        if (!refreshing && !loading && onRefreshListener != null) {
            refreshing = true;
            onRefreshListener.onRefresh(this);
        }
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void finishRefresh() {
        // Only clears the flag: no header collapses, since this stub shows none, and the content
        // has already sprung back on release.
        refreshing = false;
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, delayed);
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    @Override
    public void finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadMore();
            }
        }, delayed);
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
        View content = getChildAt(0);
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (content != null && canPull(dy)) {
                    // Only the content moves, by half the finger distance; no refresh header or
                    // load-more footer is drawn as in SmartRefreshLayout.
                    content.setTranslationY(dy / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(dy) > triggerDistance && canPull(dy)) {
                    if (dy > 0) {
                        autoRefresh();
                    } else {
                        loading = true;
                        onLoadMoreListener.onLoadMore(this);
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.animate().translationY(0);
                }
                break;
        }
        return true;
    }

    private boolean canPull(float dy) {
        View content = getChildAt(0);
        if (content == null || refreshing || loading) {
            return false;
        }
        if (dy > touchSlop) {
            return onRefreshListener != null && !content.canScrollVertically(-1);
        }
        return dy < -touchSlop && onLoadMoreListener != null && !content.canScrollVertically(1);
    }
}
