package app.driver;

import kotlin.coroutines.Continuation;

/**
 * A single suspending fetch; the ProfileDetailResponse arrives through the trailing Continuation.
 */
public interface ProfileDetailRemoteSource {
    Object fetchConfig(Continuation<? super ProfileDetailResponse> continuation);
}
