/*
 * Holds one Int count, starting at 0, for an activity scope; setCount replaces it, and count
 * collectors get the newest value, nothing when unchanged.
 */
package app.driver

import com.garterio.lib_common.di.scope.ActivityScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@ActivityScope
class CounterState @Inject constructor() {
    private val countState = MutableStateFlow(0)
    val count: StateFlow<Int> = countState.asStateFlow()

    fun setCount(newCount: Int) {
        countState.value = newCount
    }
}
