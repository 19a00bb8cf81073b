/*
 * Suspending search that takes two double values and returns HPayCashierUrlData.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface HPayCashierSearch {
    Object search(double d, double d2, Continuation<? super HPayCashierUrlData> continuation);
}
