/*
 * Suspending load and save of a single CurrencyConfig value.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Repository {
    Object load(Continuation<? super CurrencyConfig> continuation);

    Object save(CurrencyConfig currencyConfig, Continuation<? super Unit> continuation);
}
