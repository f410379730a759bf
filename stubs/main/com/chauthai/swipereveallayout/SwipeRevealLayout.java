// Stand-in for com.chauthai.swipereveallayout.SwipeRevealLayout (library SwipeRevealLayout), which no registry
// serves. Written from the project's callers: app/binding2/SwipeRevealBinding holds it as a layout root, and
// app/ui/cards/ResultIssuesDismissAction closes it with close(true).
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

/**
 * A row of two children: the first is the secondary view, laid out at the right edge, and the second is the
 * main view, laid out over it. Dragging the main view to the left reveals the secondary view; on release it
 * settles open or closed.
 */
public class SwipeRevealLayout extends ViewGroup {
    private final ViewDragHelper dragHelper;
    private boolean open;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == getMainView();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(closedLeft() - getSecondaryView().getWidth(), Math.min(left, closedLeft()));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getSecondaryView().getWidth();
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                int openLeft = closedLeft() - getSecondaryView().getWidth();
                // A fling decides; without one, the nearer end wins.
                open = xvel < 0 || (xvel == 0 && child.getLeft() < (openLeft + closedLeft()) / 2);
                dragHelper.settleCapturedViewAt(open ? openLeft : closedLeft(), child.getTop());
                postInvalidateOnAnimation();
            }
        });
    }

    /** Covers the secondary view again, sliding the main view back when animation is true. */
    public void close(boolean animation) {
        open = false;
        if (animation) {
            View main = getMainView();
            dragHelper.smoothSlideViewTo(main, closedLeft(), main.getTop());
            postInvalidateOnAnimation();
        } else {
            dragHelper.abort();
            requestLayout();
        }
    }

    private View getMainView() {
        return getChildAt(1);
    }

    private View getSecondaryView() {
        return getChildAt(0);
    }

    private int closedLeft() {
        return getPaddingLeft();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            width = Math.max(width, getChildAt(i).getMeasuredWidth());
            height = Math.max(height, getChildAt(i).getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View secondary = getSecondaryView();
        View main = getMainView();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        secondary.layout(right - secondary.getMeasuredWidth(), top, right, top + secondary.getMeasuredHeight());
        int left = open ? closedLeft() - secondary.getMeasuredWidth() : closedLeft();
        main.layout(left, top, left + main.getMeasuredWidth(), top + main.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
