/*
 * A ViewPager that pages vertically when direction is non-zero. In that mode, touch events are
 * remapped so the stock horizontal logic sees swapped axes, and a DepthPageTransformer draws the
 * pages. It also stores an auto-scroll interval and a main-thread handler that advances one page
 * for each matching message.
 */
package com.lantatra.sdk.ui.node.viewpager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import app.driver.DepthPageTransformer;
import app.driver.PldLog;

public class PLDDirectionViewPager extends ViewPager {

    private int direction = 0;
    private long intervalMs;

    public PLDDirectionViewPager(@NonNull Context context) {
        this(context, null);
    }

    public PLDDirectionViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The parent is asked not to intercept. The same MotionEvent object goes on to
        // onTouchEvent, so here it is swapped, passed on and swapped back, and swapping twice
        // restores the original point.
        if (isVerticalDirection()) {
            requestDisallowInterceptTouchEvent(true);
            ev = swapAxes(ev);
            boolean ret = super.onInterceptTouchEvent(ev);
            ev = swapAxes(ev);
            return ret;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        PldLog.error("PLDDirectionViewPager","onAttached");
        try {
            // Each time the view is attached, a private ViewPager field is set to false through
            // reflection; a missing field is only printed.
            Field mFirstLayout = ViewPager.class.getDeclaredField("OOO0");
            mFirstLayout.setAccessible(true);
            mFirstLayout.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        PldLog.error("PLDDirectionViewPager","onDetached");
        // super.onDetachedFromWindow runs only for an Activity context that is finishing or
        // destroyed. In every other case, ViewPager's own detach handling is skipped.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (activity.isFinishing() || activity.isDestroyed()) {
                super.onDetachedFromWindow();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ev = isVerticalDirection() ? swapAxes(ev) : ev;
        return super.onTouchEvent(ev);
    }

    /**
     * Maps the point by its relative position and changes the event in place. In a 100 by 200
     * view, (20, 50) becomes x = 50/200*100 = 25 and y = 20/100*200 = 40, and applying it again
     * gives back (20, 50).
     */
    public MotionEvent swapAxes(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    private boolean isVerticalDirection() {
        return direction != 0;
    }

    public void setDirection(int direction) {
        this.direction = direction;
        if (isVerticalDirection()) {
            setPageTransformer(true, new DepthPageTransformer());
        }
    }

    public void setIntervalTime(long interval) {
        // Takes seconds, and values below 1 become 3: an input of 0 gives 3000 ms and 5 gives 5000
        // ms.
        long realSeconds = interval < 1L ? 3L : interval;
        this.intervalMs = realSeconds * 1000L;
    }

    private final int autoScrollWhat = 0x1;

    private final Handler autoScrollHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            if (msg.arg1 == autoScrollWhat) {
                setCurrentItem(getCurrentItem() + 1);
            }
        }
    };
}
