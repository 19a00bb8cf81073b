package app.driver;

import kotlin.coroutines.Continuation;

/**
 * Each call is a suspend function seen from Java: it returns the result, or the coroutine
 * suspended marker while the request is still pending.
 */
public interface DriverApi {
    Object fetchDriverProfile(Continuation<? super DriverApiResult> continuation);

    Object queryOrderDetail(String orderId, Continuation<? super DriverApiResult> continuation);

    Object updateOrderStatus(String orderId, DriverApiRequest request, Continuation<? super DriverApiResult> continuation);

    Object queryOrderSyncStatus(String orderId, Continuation<? super DriverApiResult> continuation);

    Object cancelOrder(String orderId, Continuation<? super DriverApiResult> continuation);
}
