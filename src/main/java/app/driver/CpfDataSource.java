/*
 * Suspending source that fetches a CsSettingsDataResponse without any request arguments.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface CpfDataSource {
    Object fetch(Continuation<? super CsSettingsDataResponse> continuation);
}
