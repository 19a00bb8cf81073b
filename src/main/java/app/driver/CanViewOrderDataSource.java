/*
 * Suspend-style contract that takes one String and yields a CanViewOrderDataResponse through the
 * Continuation.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface CanViewOrderDataSource {
    Object fetchCanViewOrder(String str, Continuation<? super CanViewOrderDataResponse> continuation);
}
