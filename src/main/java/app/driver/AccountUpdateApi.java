/*
 * Continuation-passing API that fetches an UnreadTaskListDataResponse and updates by a long
 * message id.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AccountUpdateApi {
    Object fetchAccount(Continuation<? super UnreadTaskListDataResponse> continuation);
    Object updateAccount(long messageId, Continuation<? super Unit> continuation);
}
