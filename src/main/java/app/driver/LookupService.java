/*
 * Suspending lookup that maps a string argument to a FilterOptions result.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface LookupService {
    Object lookup(String str, Continuation<? super app.driver.FilterOptions> continuation);
}
