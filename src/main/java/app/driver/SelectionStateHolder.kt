/*
 * Activity-scoped relay: callers push ProofViewState values through emit, and collectors observe
 * them through the read-only flow.
 */
package app.driver

import com.garterio.lib_common.di.scope.ActivityScope
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@ActivityScope
class SelectionStateHolder @Inject constructor() {

    private val subject = createDropOldestChannel<ProofViewState>()

    val flow: SharedFlow<ProofViewState> = subject.asSharedFlow()

    fun emit(state: ProofViewState) {
        // tryEmit never suspends.
        subject.tryEmit(state)
    }
}
