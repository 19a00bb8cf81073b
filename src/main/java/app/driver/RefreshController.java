package app.driver;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Page and load-more state of a refresh layout. The layout hands its listener through
 * bindListener, so a refresh goes back to the first page before the caller's listener hears of it.
 */
public class RefreshController {
    private static final int FIRST_PAGE = 1;

    private final TwinklingRefreshLayout layout;
    private OnRefreshListener boundListener;
    private int page = FIRST_PAGE;
    private boolean loading;

    public RefreshController(TwinklingRefreshLayout layout) {
        this.layout = layout;
    }

    /** True while a load-more runs, until resetState. */
    public boolean isLoading() {
        return loading;
    }

    public int getPage() {
        return page;
    }

    /** A page that brought no data ends load-more; one that brought some keeps it on. */
    public void updateLoadmoreState(int dataCount) {
        layout.setEnableLoadmore(dataCount > 0);
    }

    public void resetState() {
        loading = false;
    }

    /** Wraps the caller's listener; a null listener leaves the layout with none. */
    public OnRefreshListener bindListener(final OnRefreshListener listener) {
        if (listener == null) {
            boundListener = null;
            return null;
        }
        boundListener = new OnRefreshListener() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = FIRST_PAGE;
                loading = false;
                listener.onRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loading = true;
                page++;
                listener.onLoadMore(refreshLayout);
            }

            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                listener.onPullingDown(refreshLayout, fraction);
            }

            @Override
            public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
                listener.onPullDownReleasing(refreshLayout, fraction);
            }

            @Override
            public void onPullingUp(TwinklingRefreshLayout refreshLayout, float fraction) {
                listener.onPullingUp(refreshLayout, fraction);
            }

            @Override
            public void onPullUpReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
                listener.onPullUpReleasing(refreshLayout, fraction);
            }
        };
        return boundListener;
    }

    /** The listener bound through bindListener, else the one given. */
    public OnRefreshListener getRefreshListener(OnRefreshListener fallback) {
        return boundListener != null ? boundListener : fallback;
    }
}
