/*
 * Suspending fetch that resumes with a MissionStatusDataResponse holding two int fields.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface MissionStatusApi {
    Object fetchMissionStatus(Continuation<? super MissionStatusDataResponse> $completion);
}
