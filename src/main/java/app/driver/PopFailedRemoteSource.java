package app.driver;

import kotlin.coroutines.Continuation;

/**
 * One suspending fetch keyed by country and language, yielding a PrivacyPolicyResponse.
 */
public interface PopFailedRemoteSource {
    Object fetchPrivacyPolicy(String country, String hlang, Continuation<? super PrivacyPolicyResponse> continuation);
}
