/*
 * Suspend-style contract: saveAd takes one AdCacheKey and completes with Unit, while loadAds
 * yields a Flow of AdCacheKey values.
 */
package app.driver;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AdCacheSource {
    Object loadAds(Continuation<? super Flow<AdCacheKey>> continuation);

    Object saveAd(AdCacheKey adCacheKey, Continuation<? super Unit> continuation);
}
