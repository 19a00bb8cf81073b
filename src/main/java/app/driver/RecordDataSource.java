/*
 * Exposes a readiness flag as a flow, plus a suspending awaitReady call.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface RecordDataSource {
    Object awaitReady(Continuation<? super Unit> continuation);

    Flow<Boolean> readyState();
}
