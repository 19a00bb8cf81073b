/*
 * Declares what a presenter needs from an order map view: it accepts driver or user delegates, a
 * view callback, a status and business options, follows resume, pause and destroy, and shows start
 * and end points and a route, or clears and resets them.
 */
package app.driver;

import com.ellenia.post.mb.global_order.IDriverProcessViewDelegate;
import com.ellenia.post.mb.global_order.IUserProcessViewDelegate;
import com.ellenia.post.mb.global_order.model.PoiItem;
import com.ellenia.post.mb.global_order.option.MapOrderBusinessOption;

public interface OrderProcessView {
    void setDriverDelegate(IDriverProcessViewDelegate delegate);

    void setUserDelegate(IUserProcessViewDelegate delegate);

    void onResume();

    void onPause();

    void setStatus(int status);

    void setCallback(BaseOrderMapPresenter.ViewCallback callback);

    void showStartPoi(PoiItem poiItem);

    void showEndPoi(PoiItem poiItem);

    void showRoute();

    void clearRoute();

    void setVisible(boolean visible);

    void showRouteOverview();

    void setBusinessOption(MapOrderBusinessOption option);

    void resetState();

    void onDestroy();
}
