/*
 * Suspending call that fetches an order edit notification response.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface OrderActionRepository {
	Object fetchOrderEdit(String str, int i, Continuation<? super OrderEditUpdateNotifyDataResponse> continuation);
}
