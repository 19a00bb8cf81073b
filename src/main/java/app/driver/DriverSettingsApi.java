/*
 * Suspending call that fetches a DistrictLocationResponse, resumed through its Kotlin
 * Continuation.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface DriverSettingsApi {
    Object fetchSettings(Continuation<? super DistrictLocationResponse> $completion);
}
