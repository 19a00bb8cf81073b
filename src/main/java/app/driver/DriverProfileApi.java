/*
 * Suspending call that fetches a DriverDepositDetail through a Kotlin Continuation.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface DriverProfileApi {
    Object fetchProfile(Continuation<? super DriverDepositDetail> $completion);
}
