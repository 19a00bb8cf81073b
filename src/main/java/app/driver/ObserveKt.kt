@file:JvmName("ObserveKt")

package app.driver

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collection starts each time the owner reaches observeInState and is cancelled when it drops
 * below it, so block runs again for values a restarted flow re-emits.
 */
fun <T> Flow<T>.observe(lifecycleOwner: LifecycleOwner, observeInState: Lifecycle.State = Lifecycle.State.STARTED, block: (T) -> Unit) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(observeInState) {
            collect { block(it) }
        }
    }
}

/**
 * collectLatest cancels the previous block when a new value arrives, but block is not suspending,
 * so each call finishes before the next value is handled.
 */
fun <T> Flow<T>.observeLatest(
    lifecycleOwner: LifecycleOwner,
    observeInState: Lifecycle.State = Lifecycle.State.STARTED,
    block: (T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(observeInState) {
            collectLatest { block(it) }
        }
    }
}

/** The same collection as [Flow.observe], called with the flow as its first argument. */
@JvmName("observeFlow")
fun <T> observe(flow: Flow<T>, lifecycleOwner: LifecycleOwner, observeInState: Lifecycle.State = Lifecycle.State.STARTED, block: (T) -> Unit) =
    flow.observe(lifecycleOwner, observeInState, block)

/** The same collection as [Flow.observeLatest], called with the flow as its first argument. */
@JvmName("observeLatestFlow")
fun <T> observeLatest(flow: Flow<T>, lifecycleOwner: LifecycleOwner, observeInState: Lifecycle.State = Lifecycle.State.STARTED, block: (T) -> Unit) =
    flow.observeLatest(lifecycleOwner, observeInState, block)

/** Collects [flow] only while [lifecycleOwner] is at least [observeInState]. */
fun <T> observeOnState(flow: Flow<T>, lifecycleOwner: LifecycleOwner, observeInState: Lifecycle.State, block: (T) -> Unit) =
    flow.observe(lifecycleOwner, observeInState, block)
