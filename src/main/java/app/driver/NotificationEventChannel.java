/*
 * Activity-scoped channel that passes string events from emitEvent to collectors of getStream
 * through one shared flow with no replay and no buffer. An emit waits until every current
 * collector takes the value, and collectors that join later miss earlier events.
 */
package app.driver;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

import javax.inject.Inject;

import com.garterio.lib_common.di.scope.ActivityScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@ActivityScope
public final class NotificationEventChannel implements NotificationEventSink, EventStreamProvider, NotificationQueue {
    private final MutableSharedFlow<String> eventFlow;
    private final SharedFlow<String> eventState;

    @Inject
    public NotificationEventChannel() {
        MutableSharedFlow<String> sharedFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventFlow = sharedFlow;
        this.eventState = FlowKt.asSharedFlow(sharedFlow);
    }

    @Override
    public SharedFlow<String> getStream() {
        return this.eventState;
    }


    @Override
    public Object emitEvent(String str, Continuation<? super Unit> continuation) {
        Object emit = this.eventFlow.emit(str, continuation);
        // Passes the suspension marker through when emit suspends; otherwise the call has finished
        // and Unit is returned, following the Kotlin suspend-call convention.
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }

}
