package app.driver

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow

/**
 * Flow collection bound to a screen's lifecycle, in the form the routing screen calls it
 * (FlowExt.observe / FlowExt.observeEvent with the flow first).
 */
object FlowExt {
    /** Every value, collected while the owner is at least started (see [Flow.observe]). */
    fun <T> observe(flow: Flow<T>, lifecycleOwner: LifecycleOwner, block: (T) -> Unit) =
        flow.observe(lifecycleOwner, block = block)

    /**
     * A value is handed on once: the value a state flow re-emits when collection restarts (the
     * screen comes back to the front) is not delivered again.
     */
    fun <T> observeEvent(flow: Flow<T>, lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
        var delivered: Any? = Undelivered
        flow.observe(lifecycleOwner) { value ->
            if (value !== delivered) {
                delivered = value
                block(value)
            }
        }
    }

    private object Undelivered
}
