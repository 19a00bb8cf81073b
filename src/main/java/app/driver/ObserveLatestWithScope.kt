/*
 * Collects a flow while a lifecycle owner is at least a given state, handing each value to a
 * suspending block scoped to the collecting coroutine.
 */
package app.driver

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

// The block receives the scope of the repeatOnLifecycle block.
fun <T> Flow<T>.observeLatestWithScope(
    lifecycleOwner: LifecycleOwner,
    observeInState: Lifecycle.State,
    block: suspend CoroutineScope.(T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(observeInState) {
            // A new value cancels a block still running for the previous one.
            collectLatest { block(it) }
        }
    }
}
