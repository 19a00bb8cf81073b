/*
 * Suspending load and save of a single CachedLatLng; the save resumes with Unit.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface InboxStateStore {
    Object loadState(Continuation<? super CachedLatLng> $completion);

    Object saveState(CachedLatLng cachedLatLng, Continuation<? super Unit> $completion);
}
