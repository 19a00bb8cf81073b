/*
 * Declares five order operations in continuation-passing form: each returns either its result or
 * the coroutine suspended marker, and later resumes the continuation with an Outcome.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface DriverApi {
    Object fetchProfile(Continuation<? super Outcome> continuation);

    Object fetchOrder(String orderId, Continuation<? super Outcome> continuation);

    Object updateOrder(String orderId, PhotoUploadReport request, Continuation<? super Outcome> continuation);

    Object fetchOrderStatus(String orderId, Continuation<? super Outcome> continuation);

    Object cancelOrder(String orderId, Continuation<? super Outcome> continuation);
}
