/*
 * Wraps a pull-to-refresh layout so that refresh, load-more and overscroll all start off, and
 * builds its header and footer through the ServiceProviders returned by the abstract
 * getViewHelper(). Once inflated, it finds the first direct child that is an EmptyViewManager and
 * makes that child's recycler view the scroll target. Refresh listeners, the page index, the
 * loading flag and the data count all go through the shared RefreshController. finishLoadmore
 * reaches the base layout only through that controller's state.
 */
package com.garterio.lib_common_ui.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import app.driver.LoadingView;
import app.driver.OnRefreshListener;
import app.driver.RefreshController;
import app.driver.RefreshHeader;
import app.driver.ServiceProviders;

public abstract class BaseRefreshLayout extends TwinklingRefreshLayout {
    private EmptyViewManager emptyViewManager;
    private RefreshController refreshManager;
    private RefreshHeader headerView;
    private LoadingView bottomView;

    public BaseRefreshLayout(Context context) {
        super(context);
        initLayout();
    }

    public BaseRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public BaseRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * Every constructor calls this, so it runs before any subclass constructor body.
     * getViewHelper() must therefore not rely on subclass instance fields. The controller is
     * created first, so the overridden setOnRefreshListener can use it from then on.
     */
    public void initLayout() {
        refreshManager = new RefreshController(this);
        setEnableLoadmore(false);
        setEnableRefresh(false);
        setEnableOverScroll(false);
        setOverScrollRefreshShow(false);
        setOverScrollTopShow(false);

        // A null header or loading view is not installed, so the base layout keeps the header or
        // footer it already had; the matching getter then returns null.
        ServiceProviders viewHelper = getViewHelper();
        headerView = viewHelper.createRefreshHeader(getContext());
        if (headerView != null) {
            setHeaderView(headerView);
        }

        bottomView = viewHelper.createLoadingView(getContext());
        if (bottomView != null) {
            setBottomView(bottomView);
        }

        setBottomHeight(0);
        setMaxBottomHeight(1);
    }

    public LoadingView getBottomView() {
        return bottomView;
    }

    public RefreshHeader getHeaderView() {
        return headerView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // If no child is an EmptyViewManager, the target view stays unchanged and emptyViewManager
        // stays null. setEmptyContent depends on that field.
        emptyViewManager = findEmptyViewManager();
        if (emptyViewManager != null) {
            setRecyclerView(this.emptyViewManager.getRecyclerView());
        }
    }

    /**
     * Only direct children are checked, and the first match wins, so a manager nested deeper is
     * not found.
     */
    EmptyViewManager findEmptyViewManager() {
        if (getChildCount() > 0) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                if (childAt instanceof EmptyViewManager) {
                    return (EmptyViewManager) childAt;
                }
            }
        }
        return null;
    }

    public EmptyViewManager getEmptyViewManager() {
        return emptyViewManager;
    }

    public RefreshController getRefreshManager() {
        return refreshManager;
    }

    public void setEmptyContent(int iconRes, String message) {
        emptyViewManager.setEmptyContent(iconRes, message);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        setTargetView(recyclerView);
    }

    public boolean canLoadMore() {
        return refreshManager.isLoading();
    }

    public int getPageIndex() {
        return refreshManager.getPage();
    }

    public void setDataCount(int dataCount) {
        refreshManager.updateLoadmoreState(dataCount);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        // The base layout is given the listener returned by bindListener, not the caller's own
        // object.
        super.setOnRefreshListener(refreshManager.bindListener(listener));
    }

    // Only forwards to the base layout while the refresh manager is loading.
    @Override
    public void finishLoadmore() {
        if (refreshManager.isLoading()) {
            super.finishLoadmore();
            refreshManager.resetState();
        }
    }

    protected abstract ServiceProviders getViewHelper();
}
