/*
 * Shows a ListAdapter's items in one horizontal row with drag and fling scrolling. Adapter changes
 * only mark the children stale and request a layout; the next onMeasure or onLayout rebuilds all
 * children, onMeasure sizes them, and onLayout places them side by side and derives mMaxX. Every
 * touch goes to a GestureDetector whose listener scrolls with scrollTo, starts Scroller flings
 * that computeScroll plays out, and turns taps into item clicks.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list that lays its adapter's items out in one row, left to right, and scrolls sideways by drag
 * or fling. A tap on an item goes to the OnItemClickListener. All items are created whenever the
 * adapter's data changes, so it suits short lists.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Set by setAdapter and the data observer, cleared by fillChildren; while it is false,
     * measuring and layout reuse the existing children.
     */
    private boolean mDataChanged;
    /**
     * The largest scroll offset: content width minus the view's width, never below 0.
     */
    private int mMaxX;
    private final Scroller mScroller;
    private final GestureDetector mGesture;

    /**
     * Both callbacks only mark the children stale; the rebuild happens in the measure pass that
     * requestLayout schedules.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            requestLayout();
        }
    };

    private final GestureDetector.SimpleOnGestureListener mOnGesture = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Stops a running fling when a finger lands; returning true lets the detector receive
            // the rest of the gesture.
            mScroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // A sideways drag keeps the parent (e.g. a ScrollView) from taking the gesture over.
            if (Math.abs(distanceX) > Math.abs(distanceY) && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // distanceX is the previous x minus the current one, so dragging left gives a larger
            // offset, e.g. scrollX 100 and distanceX 30 give 130, capped at mMaxX.
            scrollTo(clamp(getScrollX() + (int) distanceX), 0);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The velocity is negated so that a rightward fling moves toward offset 0; the bounds
            // 0 and mMaxX keep the fling inside the content, and invalidate starts the
            // computeScroll loop.
            mScroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
            invalidate();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Children are laid out in unscrolled coordinates, so the scroll offset is added to
            // the tap's x. The child index equals the adapter position because fillChildren adds
            // one child per item, in order.
            int x = (int) e.getX() + getScrollX();
            int y = (int) e.getY();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                    performItemClick(child, i, mAdapter.getItemId(i));
                    return true;
                }
            }
            return false;
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, mOnGesture);
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // A new adapter starts at the left edge with any fling stopped, and its children are built
        // on the next layout.
        mScroller.forceFinished(true);
        scrollTo(0, 0);
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // Items are only tapped, never selected.
        return null;
    }

    /**
     * Scrolls so that the item at position starts at the left edge, as far as the content allows.
     */
    @Override
    public void setSelection(int position) {
        // Only positions that already have a child are accepted, e.g. a child at left 300 with
        // padding 10 asks for 290, which clamp may lower to mMaxX.
        if (position >= 0 && position < getChildCount()) {
            scrollTo(clamp(getChildAt(position).getLeft() - getPaddingLeft()), 0);
        }
    }

    /**
     * Creates one child per adapter item after the data changed.
     */
    private void fillChildren() {
        if (!mDataChanged) {
            return;
        }
        mDataChanged = false;
        removeAllViewsInLayout();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View child = mAdapter.getView(i, null, this);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // addViewInLayout adds the child without requesting another layout, which matters
            // because this runs inside onMeasure and onLayout.
            addViewInLayout(child, -1, params, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        fillChildren();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int contentWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // An item gets its fixed width if it sets one, otherwise as much width as it asks for;
            // its height follows the parent's spec less the vertical padding.
            int childWidthSpec = params.width > 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, verticalPadding, params.height);
            child.measure(childWidthSpec, childHeightSpec);
            contentWidth += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // The wanted width is the sum of the item widths plus side padding, e.g. items of 100, 120
        // and 80 with 10 on each side want 320; resolveSize cuts this to an AT_MOST or EXACTLY
        // limit.
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(maxHeight + verticalPadding, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        fillChildren();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Items sit edge to edge from the left padding; no scroll offset is added here because
            // scrollTo shifts the whole content.
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // E.g. 300 px of items with 10 px padding on each side in a 200 px view give 120, while
        // content narrower than the view gives 0. An offset past a limit that has shrunk is pulled
        // back.
        mMaxX = Math.max(0, x + getPaddingRight() - (right - left));
        if (getScrollX() > mMaxX) {
            scrollTo(mMaxX, 0);
        }
    }

    @Override
    public void computeScroll() {
        // While a fling is running, each frame applies the Scroller's position and posts another
        // redraw, which calls this again until the fling ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(clamp(mScroller.getCurrX()), 0);
            postInvalidate();
        }
    }

    /**
     * All touches go to the gesture handling, so item taps are reported through the
     * OnItemClickListener rather than to the item views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGesture.onTouchEvent(event);
    }

    private int clamp(int scrollX) {
        // E.g. with mMaxX 120, -5 becomes 0 and 150 becomes 120.
        return Math.max(0, Math.min(scrollX, mMaxX));
    }
}
