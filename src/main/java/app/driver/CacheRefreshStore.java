/*
 * Generic suspend-style contract that saves one RESPONSE_CACHE value and can clear.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CacheRefreshStore<RESPONSE_CACHE> {

    final class DefaultImpls {
        /**
         * Fallback body for clear that does nothing and completes at once with Unit, for
         * implementations that have nothing to drop.
         */
        public static <RESPONSE_CACHE> Object clear(CacheRefreshStore<RESPONSE_CACHE> cacheRefreshStore, Continuation<? super Unit> continuation) {
            return Unit.INSTANCE;
        }
    }

    Object clear(Continuation<? super Unit> continuation);

    Object save(RESPONSE_CACHE response_cache, Continuation<? super Unit> continuation);
}
