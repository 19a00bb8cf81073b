/*
 * Continuation-passing remote call that resumes with a fetched AdRecord.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface ProfileRemoteApi {
    Object fetchProfile(Continuation<? super AdRecord> continuation);
}
