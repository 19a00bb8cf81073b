/*
 * Suspending load and store of a single CommonConfigDataResponse value; store completes with Unit.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StateStore {
    Object load(Continuation<? super CommonConfigDataResponse> continuation);

    Object store(CommonConfigDataResponse commonConfigDataResponse, Continuation<? super Unit> continuation);
}
