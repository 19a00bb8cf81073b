/*
 * Contract for fetching a bundle order by a string argument, in the shape Kotlin gives suspend
 * functions.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BundleOrderRemoteSource {
    Object fetchBundleOrder(String str, Continuation<? super Unit> continuation);
}
