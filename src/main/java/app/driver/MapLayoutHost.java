package app.driver;

import com.garterio.global.driver.common.entity.AddressInfo;
import com.garterio.global.driver.common.entity.OrderInfo;

/**
 * The order map inside an order screen (RecordMapLayout): the screen binds and refreshes the
 * order on it, moves it with its bottom sheet, forwards its lifecycle and hears the map's events
 * through a RecordMapListener.
 */
public interface MapLayoutHost {

    /** The bottom sheet moved; the map's panels follow the offset. */
    void onSheetSlide(float slideOffset);

    /** The order and the stop the driver heads for are shown for the first time. */
    void onOrderBound(OrderInfo orderInfo, AddressInfo destinationAddress);

    void onLoadingLimit(OrderInfo.LoadingLimit loadingLimit, String message, int cheatingStatus);

    void onOrderRefresh(OrderInfo orderInfo, AddressInfo destinationAddress, boolean isClientPickup,
                        boolean isPreGoDelivery);

    void onLoadingLimitCheck();

    /** Asks the map for the restricted roads again. */
    void onRefreshRestrictRegion();

    void setListener(RecordMapListener recordMapListener);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
