/*
 * Shares one activity's map zoom factor and level as read-only StateFlows, changed only through
 * the two setters.
 */
package app.driver

import com.garterio.lib_common.di.scope.ActivityScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@ActivityScope
class MapZoomState @Inject constructor() {

    private val zoomState = MutableStateFlow(1.0f)
    val zoomFlow: StateFlow<Float> = zoomState.asStateFlow()

    private val levelState = MutableStateFlow(3)
    val levelFlow: StateFlow<Int> = levelState.asStateFlow()

    /**
     * StateFlow skips a value equal to the current one, so repeating a zoom notifies no collector.
     */
    fun setZoom(value: Float) {
        zoomState.value = value
    }

    fun setLevel(value: Int) {
        levelState.value = value
    }

    /**
     * Reads the current level directly; false at the initial level of 3.
     */
    fun isLevelFour(): Boolean = levelState.value == 4
}
