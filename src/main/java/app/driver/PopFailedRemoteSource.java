package app.driver;

import kotlin.coroutines.Continuation;

/**
 * One suspending fetch keyed by nickname and driverId, yielding a PrivacyPolicyResponse.
 */
public interface PopFailedRemoteSource {
    Object fetchSubscription(String nickname, String driverId, Continuation<? super PrivacyPolicyResponse> continuation);
}
