/*
 * Generic contract for a cache keyed by INPUT that can fetch, save, load and clear RESPONSE_CACHE
 * values and report staleness and expiry.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CacheResponseStore<INPUT, RESPONSE_CACHE> {
    Object clearCache(Continuation<? super Unit> continuation);

    /**
     * getExpiryMillis, getCache and isExpired return directly, unlike the suspend-style members
     * that take a Continuation.
     */
    long getExpiryMillis();

    Object fetchResponse(INPUT input, Continuation<? super RESPONSE_CACHE> continuation);

    RESPONSE_CACHE getCache();

    boolean isExpired();

    Object isStale(INPUT input, Continuation<? super Boolean> continuation);

    Object loadCache(Continuation<? super RESPONSE_CACHE> continuation);

    /**
     * The Long is boxed and may be null; what a null means is left to the implementation.
     */
    Object saveResponse(INPUT input, RESPONSE_CACHE response_cache, Long l, Continuation<? super Unit> continuation);
}
