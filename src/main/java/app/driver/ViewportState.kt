/*
 * Activity-scoped holder of a viewport rectangle and an index, exposed as flows so collectors see
 * the latest values; they start as an empty Rect and 0.
 */
package app.driver

import android.graphics.Rect
import com.garterio.lib_common.di.scope.ActivityScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@ActivityScope
class ViewportState @Inject constructor() {
    //region Variables
    private val boundsState = MutableStateFlow(Rect())

    private val indexState = MutableStateFlow(0)
    //endregion

    //region Properties
    @JvmField
    val bounds = boundsState.asStateFlow()

    val index = indexState.asSharedFlow()
    //endregion

    //region Setters
    fun setBounds(value: Rect) {
        // StateFlow drops a value equal to the current one, so a Rect with the same coordinates
        // emits nothing.
        boundsState.value = value
    }

    fun setIndex(value: Int) {
        indexState.value = value
    }
    //endregion
}
