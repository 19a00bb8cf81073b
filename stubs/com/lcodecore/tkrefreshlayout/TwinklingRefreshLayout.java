// Stand-in for tkrefreshlayout's TwinklingRefreshLayout (a pull-to-refresh container that the
// registry does not serve). It lays out its content (the target view, else its first child) with
// the refresh header above it; pulling the content down from its top moves it down and drives the
// header, and letting go past the header's height starts a refresh through beginRefresh, which
// tells the listener. finishRefresh puts the content back.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.driver.LoadingView;
import app.driver.OnRefreshListener;
import app.driver.RefreshHeader;

public class TwinklingRefreshLayout extends FrameLayout {
    /** The pull that starts a refresh, over the header's height: 1 at exactly that height. */
    protected float pullFraction;
    /** The farthest the content moves down, in pixels. */
    protected float maxHeadHeight;
    private float headHeight;
    private float bottomHeight;
    private boolean enableRefresh = true;
    private boolean refreshing;
    private RefreshHeader headerView;
    private LoadingView bottomView;
    private View targetView;
    private OnRefreshListener listener;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        headHeight = 80 * density;
        maxHeadHeight = 150 * density;
        bottomHeight = 60 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    // Pulling up to load more and over-scrolling are not built: every caller turns them off.
    public void setEnableLoadmore(boolean enable) {
    }

    public void setEnableOverScroll(boolean enable) {
    }

    public void setOverScrollRefreshShow(boolean show) {
    }

    public void setOverScrollTopShow(boolean show) {
    }

    public void setHeaderView(RefreshHeader header) {
        if (headerView != null) {
            removeView(headerView.getView());
        }
        headerView = header;
        if (header != null) {
            addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, (int) headHeight));
            header.getView().setVisibility(GONE);
        }
    }

    public void setBottomView(LoadingView bottom) {
        if (bottomView != null) {
            removeView(bottomView.getView());
        }
        bottomView = bottom;
        if (bottom != null) {
            addView(bottom.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, (int) bottomHeight));
            bottom.getView().setVisibility(GONE);
        }
    }

    public void setBottomHeight(float height) {
        bottomHeight = height;
        if (bottomView != null) {
            bottomView.getView().getLayoutParams().height = (int) height;
        }
    }

    public void setMaxBottomHeight(float height) {
    }

    public void setTargetView(View view) {
        targetView = view;
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        listener = refreshListener;
    }

    public boolean isRefreshInProgress() {
        return refreshing;
    }

    /** Shows the header and starts a refresh, as a full pull would. */
    public void startRefreshing() {
        if (refreshing) {
            return;
        }
        pullFraction = 1f;
        moveContent(headHeight);
        startRefresh();
    }

    public void stopRefreshing() {
        finishRefresh();
    }

    /** Ends a refresh: the header finishes, then the content goes back to the top. */
    public void finishRefresh() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        if (headerView != null) {
            headerView.finishRefresh(this::reset);
        } else {
            reset();
        }
    }

    /** Ends a load-more: the footer goes back. */
    public void finishLoadmore() {
        if (bottomView != null) {
            bottomView.reset();
            bottomView.getView().setVisibility(GONE);
        }
    }

    /** Puts the content back at the top and the header in its first state. */
    public void reset() {
        pullFraction = 0f;
        moveContent(0f);
        if (headerView != null) {
            headerView.resetCarPosition();
            headerView.getView().setVisibility(GONE);
        }
    }

    /** Called when a pull is let go past the header's height, or by startRefreshing. */
    public void beginRefresh(TwinklingRefreshLayout layout) {
        if (listener != null) {
            listener.onRefresh(layout);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (targetView == null && getChildCount() > 0) {
            targetView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The header sits just above the content's top edge, which a pull moves down.
        View content = content();
        if (headerView != null && content != null) {
            View header = headerView.getView();
            float offset = content.getTranslationY();
            header.layout(0, (int) (offset - header.getMeasuredHeight()), right - left, (int) offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (canPull() && dy > touchSlop && !content().canScrollVertically(-1)) {
                    dragging = true;
                    downY = event.getY();
                }
                break;
            default:
                break;
        }
        return dragging || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        float offset = Math.max(0f, Math.min(event.getY() - downY, maxHeadHeight));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                pullFraction = offset / headHeight;
                moveContent(offset);
                if (headerView != null) {
                    headerView.getView().setVisibility(VISIBLE);
                    headerView.onDrag(pullFraction, maxHeadHeight, headHeight);
                }
                if (listener != null) {
                    listener.onPullingDown(this, pullFraction);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                pullFraction = offset / headHeight;
                if (headerView != null) {
                    headerView.onRelease(pullFraction, maxHeadHeight, headHeight);
                }
                if (listener != null) {
                    listener.onPullDownReleasing(this, pullFraction);
                }
                if (pullFraction >= 1f && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    moveContent(headHeight);
                    startRefresh();
                } else {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canPull() {
        return enableRefresh && !refreshing && content() != null;
    }

    private void startRefresh() {
        refreshing = true;
        if (headerView != null) {
            headerView.getView().setVisibility(VISIBLE);
        }
        beginRefresh(this);
    }

    private View content() {
        if (targetView != null) {
            return targetView;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((headerView == null || child != headerView.getView()) && (bottomView == null || child != bottomView.getView())) {
                return child;
            }
        }
        return null;
    }

    private void moveContent(float offset) {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (headerView != null) {
            headerView.setOffset(offset, headHeight);
        }
        requestLayout();
    }
}
