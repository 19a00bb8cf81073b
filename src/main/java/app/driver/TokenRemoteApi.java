/*
 * Continuation-passing request that takes a token name and calledFrom, and resumes with a
 * CachedRegionConfig.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface TokenRemoteApi {
    Object requestToken(String tokenName, String calledFrom, Continuation<? super CachedRegionConfig> continuation);
}
