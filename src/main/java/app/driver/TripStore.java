/*
 * Suspending load and save of one Meta2DataResponse, plus observe(), which returns a Flow of
 * Meta2DataResponse values for collectors.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface TripStore {
    Object load(Continuation<? super Meta2DataResponse> continuation);

    Object save(Meta2DataResponse meta2DataResponse, Continuation<? super Unit> continuation);

    Flow<Meta2DataResponse> observe();
}
