/*
 * Suspending submission of one task from six strings, resuming with a LoginSuccessResultResponse.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface TaskSubmitApi {
    Object submitTask(String taskId, String type, String value, String label, String detail, String extra, Continuation<? super LoginSuccessResultResponse> $completion);
}
