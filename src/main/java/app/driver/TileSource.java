/*
 * Suspending fetch of SegmentInfo for a pair of int arguments.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface TileSource {
    Object fetchTile(int i, int i2, Continuation<? super SegmentInfo> continuation);
}
