/*
 * Keeps an activity-scoped loading flag, initially false and exposed read-only as loading;
 * emitLoading sets it without suspending, and repeating the current value notifies no collector.
 */
package app.driver

import com.garterio.lib_common.di.scope.ActivityScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@ActivityScope
class LoadingStateHolder @Inject constructor() {

    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> =
        mutableLoading.asStateFlow()

    suspend fun emitLoading(isLoading: Boolean) {
        mutableLoading.emit(isLoading)
    }
}
