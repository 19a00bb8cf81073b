package app.driver;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * What a TwinklingRefreshLayout tells of a pull and a refresh; each callback does nothing unless
 * overridden.
 */
public abstract class OnRefreshListener {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }

    public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
    }

    public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
    }

    public void onPullingUp(TwinklingRefreshLayout refreshLayout, float fraction) {
    }

    public void onPullUpReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
    }
}
