package app.driver

import com.garterio.lib_common.di.scope.ActivityScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Scoped to the activity so that screens within it share one event stream.
 */
@ActivityScope
class OngoingFlowEventBus @Inject constructor() {

    /**
     * Buffering and replay are set by createDropOldestChannel. They decide whether emitEvent
     * suspends and whether late collectors see earlier events.
     */
    private val mutableEvents: MutableSharedFlow<OngoingFlowEvent> = createDropOldestChannel()
    val events: Flow<OngoingFlowEvent> = mutableEvents.asSharedFlow()

    suspend fun emitEvent(event: OngoingFlowEvent) {
        mutableEvents.emit(event)
    }
}
