/*
 * Suspending order-action calls in Kotlin coroutine form. Each method takes order or driver
 * identifiers plus any location, reason or photo data, and completes through its trailing
 * Continuation. Plain actions complete with Unit; cancel reasons, order config and rejection
 * return a typed data response.
 */
package app.driver;

import com.garterio.global.driver.common.entity.LatLng;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface OrderActionService {
    Object callUser(String orderId, String driverId, LatLng location, Continuation<? super Unit> continuation);

    Object getCancelReasons(String orderId, Continuation<? super OrderCancelReasonListDataResponse> continuation);

    Object completeOrder(String driverId, LatLng location, boolean online, Continuation<? super Unit> continuation);

    Object arrivedPickUpStop(String orderId, String type, LatLng location, Continuation<? super Unit> continuation);

    /**
     * step is an int here but a String in pickUpUser.
     */
    Object goToLoadingPlace(String orderId, int step, LatLng location, Continuation<? super Unit> continuation);

    Object pickUpUser(String orderId, String step, LatLng location, Continuation<? super Unit> continuation);

    Object cancelOrderDsChecking(String orderId, String category, List<String> photos, Continuation<? super Unit> continuation);

    Object getOrderConfig(String orderId, Continuation<? super OrderConfigDataResponse> continuation);

    Object arrivedMidStop(String driverId, String orderId, LatLng location, Continuation<? super Unit> continuation);

    /**
     * The order is identified by tripId rather than orderId, and reason is an int, unlike the
     * String category in cancelOrderDsChecking.
     */
    Object rejectOrder(String tripId, int reason, LatLng location, String remark, List<String> photos, Continuation<? super RejectOrderDataResponse> continuation);

    Object rateUser(String driverId, int action, String orderId, Continuation<? super Unit> continuation);
}
