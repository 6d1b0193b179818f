/*
 * Tracks whether a ScrollView sits at its top, at its bottom or in between, and reports each
 * scroll change. Every scroll change goes through onScrollChanged. It first forwards the raw
 * offsets to the optional Callbacks, then recomputes the three position flags, then tells the
 * optional ISmartScrollChangedListener which of the three states applies. Exactly one flag is true
 * at any time, and a new view starts at the top.
 */
package com.evbelio.iscoding.test.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    private boolean isScrolledToTop;
    private boolean isScrolledToBottom;
    private boolean isScrolledToCenter;

    private ISmartScrollChangedListener mSmartScrollChangedListener;

    /**
     * Receives raw offsets before the flags are updated, so reading isScrolledToTop and the other
     * getters from inside this callback gives the previous state.
     */
    public Callbacks mCallbacks;


    public CustomScrollView(Context context) {
        super(context);
        isScrolledToTop = true;
        isScrolledToCenter = false;
        isScrolledToBottom = false;
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isScrolledToTop = true;
        isScrolledToCenter = false;
        isScrolledToBottom = false;
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isScrolledToTop = true;
        isScrolledToCenter = false;
        isScrolledToBottom = false;
    }

    public interface Callbacks {
        public void onScrollChanged(int l, int t, int oldl, int oldt);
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
        if (mCallbacks != null) {
            mCallbacks.onScrollChanged(l, t, oldl, oldt);
        }

        // Position 0 counts as top before the bottom test runs, so content shorter than the
        // viewport reports top, not bottom.
        if (getScrollY() == 0) {
            isScrolledToTop = true;
            isScrolledToBottom = false;
            isScrolledToCenter = false;

        } else if (getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom() == getChildAt(0)
                .getHeight()) {
            isScrolledToBottom = true;
            isScrolledToTop = false;
            isScrolledToCenter = false;
        } else {
            isScrolledToTop = false;
            isScrolledToBottom = false;
            isScrolledToCenter = true;
        }

        // Runs on every scroll change, so a listener hears the same state repeatedly while
        // scrolling within the middle, not only when the state changes.
        notifyScrollChangedListeners();

    }

    /**
     * Fires at most one method per call, chosen in the same top, bottom, center order the flags
     * were set. Nothing happens when no listener is registered.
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

    public void setScanScrollChangedListener(
            ISmartScrollChangedListener smartScrollChangedListener) {
        mSmartScrollChangedListener = smartScrollChangedListener;
    }

    public boolean isScrolledToTop() {
        return isScrolledToTop;
    }

    public boolean isScrolledToBottom() {
        return isScrolledToBottom;
    }

    public boolean isScrolledToCenter() {
        return isScrolledToCenter;
    }


    public interface ISmartScrollChangedListener {
        void onScrolledToTop();

        void onScrolledToBottom();

        void onScrolledToCenter();
    }

}
