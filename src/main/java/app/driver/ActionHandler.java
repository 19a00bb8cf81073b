/*
 * Suspending contract that turns CommonConfigParams into a CommonConfigDataResponse for its
 * caller.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface ActionHandler {
    Object handle(CommonConfigParams commonConfigParams, Continuation<? super CommonConfigDataResponse> continuation);
}
