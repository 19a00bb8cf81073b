/*
 * Suspending call that sends a RequestSpec and yields a ChangePhoneNoDataResponse.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface Processor {
    Object process(RequestSpec requestSpec, Continuation<? super ChangePhoneNoDataResponse> continuation);
}
