/*
 * A SwipeRefreshLayout that lets an optional SlideTouchTracker see every event offered for
 * interception, while the decision to intercept is left to SwipeRefreshLayout.
 */
package com.garterio.driver.module_home.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.driver.SlideTouchTracker;

public class XSwipeRefreshLayout extends SwipeRefreshLayout {
    private SlideTouchTracker touchListener;

    public XSwipeRefreshLayout(Context context) {
        super(context);
    }

    public XSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchListener != null) {
            // The tracker's return value is ignored; whether the event is intercepted depends only
            // on the super call.
            touchListener.onTouch(this, ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setonInterceptTouch(SlideTouchTracker touchListener) {
        // Passing null stops events from being forwarded.
        this.touchListener = touchListener;
    }
}
