package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface RegionConfigStore {
    /**
     * Load and save suspend.
     */
    Object loadToken(Continuation<? super CachedRegionConfig> continuation);
    Object saveToken(CachedRegionConfig tokenResponse, Continuation<? super Unit> continuation);
    /**
     * observeToken returns a stream directly, without suspending.
     */
    Flow<CachedRegionConfig> observeToken();
}
