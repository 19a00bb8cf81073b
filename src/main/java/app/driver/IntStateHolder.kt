/*
 * Holds one integer as a state flow that starts at zero; callers read it as a read-only flow and
 * replace it through setCount.
 */
package app.driver

import com.garterio.lib_common.di.scope.ActivityScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@ActivityScope
class IntStateHolder @Inject constructor() {

    private val _count = MutableStateFlow(0)
    val count = _count
        .asStateFlow()

    fun setCount(
        value: Int
    ) {
        _count.update { value }
    }

}
