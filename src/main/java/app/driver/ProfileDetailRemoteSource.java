package app.driver;

import kotlin.coroutines.Continuation;

/**
 * A single suspending fetch; the ProfileDetailDataResponse arrives through the trailing Continuation.
 */
public interface ProfileDetailRemoteSource {
    Object fetchProfileDetail(Continuation<? super ProfileDetailDataResponse> continuation);
}
