/*
 * Pull-to-refresh container that uses a LoadingLayoutFactory as its view helper and plays the car
 * header animation when a refresh begins. The refreshEnabled flag ties the calls together:
 * beginRefresh clears it, dispatchTouchEvent swallows events while it is false, and reset sets it
 * back.
 */
package com.garterio.driver.module_record.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.garterio.lib_common_ui.widget.recyclerview.BaseRefreshLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import app.driver.LoadingLayoutFactory;
import app.driver.ServiceProviders;

public class GlobalCarRefreshLayout extends BaseRefreshLayout {
    private boolean refreshEnabled = true;

    public GlobalCarRefreshLayout(Context context) {
        super(context);
    }

    public GlobalCarRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public GlobalCarRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public ServiceProviders getViewHelper() {
        return new LoadingLayoutFactory();
    }

    @Override
    public void initLayout() {
        super.initLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the flag is false, returning true marks each event as handled without passing it
        // to children, so the list cannot be scrolled or pulled again during a refresh.
        if (refreshEnabled) {
            return super.dispatchTouchEvent(ev);
        } else {
            return true;
        }
    }

    @Override
    public void reset() {
        super.reset();
        refreshEnabled = true;
    }

    /**
     * The header must be a RecyclerViewLoadingLayout or this cast throws. The refresh listener it
     * receives is called only once the car reaches the middle.
     */
    @Override
    public void beginRefresh(TwinklingRefreshLayout twinklingRefreshLayout) {
        ((RecyclerViewLoadingLayout) getHeaderView()).startRefreshAnimation(pullFraction, maxHeadHeight, getRefreshManager().getRefreshListener(null), twinklingRefreshLayout);
        refreshEnabled = false;
    }
}
