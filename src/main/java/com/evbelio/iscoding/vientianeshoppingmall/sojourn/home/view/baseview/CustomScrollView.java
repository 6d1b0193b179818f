/*
 * Scroll container that reports each scroll change twice: first the raw offsets go to an optional
 * Callbacks, then a top, bottom or center position goes to an optional
 * ISmartScrollChangedListener. onScrollChanged recomputes three flags on every change and leaves
 * exactly one of them true. notifyScrollChangedListeners then picks the listener method from those
 * flags. The flags start at top, and the isScrolledTo getters return the latest classification.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    /**
     * Receives raw scroll offsets on every change; when it is null, nothing is forwarded.
     */
    public Callbacks mCallbacks;

    //加入自定义监听
    private ISmartScrollChangedListener mSmartScrollChangedListener;
    private boolean isScrolledToTop = true;
    private boolean isScrolledToCenter = false;
    private boolean isScrolledToBottom = false;


    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置滚动位置监听（顶部、中间、底部）
     *
     * @param listener
     */
    public void setScanScrollChangedListener(ISmartScrollChangedListener listener) {
        mSmartScrollChangedListener = listener;
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // This runs before the flags are recomputed, so inside the callback the isScrolledTo
        // getters still return the previous position.
        if (null != mCallbacks) {
            mCallbacks.onScrollChanged(l, t, oldl, oldt);
        }

        // 下面是判断顶部，底部或者中间
        // 监听滚动属性，即，是否到顶或者到底或者在中间
        if (this.getScrollY() == 0) {
            isScrolledToTop = true;
            isScrolledToBottom = false;
            isScrolledToCenter = false;
        } else if (this.getScrollY() + this.getHeight() - this.getPaddingTop() - this.getPaddingBottom() == getChildAt(0).getHeight()) {
            isScrolledToBottom = true;
            isScrolledToTop = false;
            isScrolledToCenter = false;
        } else {
            isScrolledToBottom = false;
            isScrolledToTop = false;
            isScrolledToCenter = true;
        }
        // The listener is called on every scroll change, not only when the position class changes,
        // so scrolling within the middle calls onScrolledToCenter again and again.
        notifyScrollChangedListeners();
    }

    /**
     * 根据滚动位置通知监听
     */
    private void notifyScrollChangedListeners() {
        if (isScrolledToTop) {
            if (mSmartScrollChangedListener != null) {
                mSmartScrollChangedListener.onScrolledToTop();
            }
        } else if (isScrolledToBottom) {
            if (mSmartScrollChangedListener != null) {
                mSmartScrollChangedListener.onScrolledToBottom();
            }
        } else if (isScrolledToCenter) {
            if (mSmartScrollChangedListener != null) {
                mSmartScrollChangedListener.onScrolledToCenter();
            }
        }
    }

    //判断是否顶部
    public boolean isScrolledToTop() {
        return isScrolledToTop;
    }

    //判断是否底部
    public boolean isScrolledToBottom() {
        return isScrolledToBottom;
    }

    //判断是否中部
    public boolean isScrolledToCenter() {
        return isScrolledToCenter;
    }

    public interface ISmartScrollChangedListener {
        void onScrolledToTop();

        void onScrolledToCenter();

        void onScrolledToBottom();
    }

    public interface Callbacks {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
