package app.driver;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * 状态监听
 */
public interface RefreshStateListener {

    /**
     * Callbacks on a TwinklingRefreshLayout; pull callbacks carry a fraction, and onReset,
     * onHeaderShow and onFooterShow take no layout.
     */
    void onReset();

    void onStart(TwinklingRefreshLayout twinklingRefreshLayout);

    void onPullDown(TwinklingRefreshLayout twinklingRefreshLayout, float fraction);

    void onPullUp(TwinklingRefreshLayout twinklingRefreshLayout, float fraction);

    void onPullRelease(TwinklingRefreshLayout twinklingRefreshLayout, float fraction);

    void onRefresh(TwinklingRefreshLayout twinklingRefreshLayout);

    void onLoadMore(TwinklingRefreshLayout twinklingRefreshLayout, float fraction);

    void onHeaderShow();

    void onFooterShow();
}
