/*
 * Suspending submit and update of a rating value for an order id, each resuming with an
 * OtpJwtResponse.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface OrderRatingApi {
    Object submitRating(String orderId, String value, Continuation<? super OtpJwtResponse> $completion);

    Object updateRating(String orderId, String value, Continuation<? super OtpJwtResponse> $completion);
}
