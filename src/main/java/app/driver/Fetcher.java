/*
 * Suspending call that fetches a CurrencyConfig for the given CurrencyParams.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface Fetcher {
    Object fetch(CurrencyParams currencyParams, Continuation<? super CurrencyConfig> continuation);
}
