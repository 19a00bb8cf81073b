/*
 * Suspending fetch of the market configuration as a raw MarketConfigResponse.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface MarketConfigSource {
    Object fetchMarketConfig(Continuation<? super MarketConfigResponse> continuation);
}
