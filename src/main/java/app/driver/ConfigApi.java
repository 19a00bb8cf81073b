/*
 * Suspending call that fetches the ongoing order UUID response.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface ConfigApi {
	Object fetchOnGoingOrderUUID(Continuation<? super OnGoingOrderUUIDDataResponse> continuation);
}
