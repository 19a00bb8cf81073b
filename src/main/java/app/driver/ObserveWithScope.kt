/*
 * Collects a flow while a lifecycle owner is at least a given state, running a suspending block on
 * each value in turn.
 */
package app.driver

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

// The block receives the scope of the repeatOnLifecycle block.
fun <T> Flow<T>.observeWithScope(
    lifecycleOwner: LifecycleOwner,
    observeInState: Lifecycle.State,
    block: suspend CoroutineScope.(T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        // Collection restarts each time the owner reaches the state and is cancelled when it falls
        // below.
        lifecycleOwner.repeatOnLifecycle(observeInState) {
            collect { block(it) }
        }
    }
}
