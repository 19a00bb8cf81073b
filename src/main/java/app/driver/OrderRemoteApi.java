/*
 * Suspending order operations, all keyed by an order id and all resuming with an
 * AuthStatusResponse. Get and delete take only the id, confirm and rate add one value string,
 * cancel adds two strings, and update adds three.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface OrderRemoteApi {
    Object cancelOrder(String orderId, String value, String extra, Continuation<? super AuthStatusResponse> $completion);

    Object confirmOrder(String orderId, String value, Continuation<? super AuthStatusResponse> $completion);

    Object deleteOrder(String orderId, Continuation<? super AuthStatusResponse> $completion);

    Object getOrder(String orderId, Continuation<? super AuthStatusResponse> $completion);

    Object rateOrder(String orderId, String value, Continuation<? super AuthStatusResponse> $completion);

    Object updateOrder(String orderId, String value, String extra, String detail, Continuation<? super AuthStatusResponse> $completion);
}
