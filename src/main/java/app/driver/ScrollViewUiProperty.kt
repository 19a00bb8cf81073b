package app.driver

import android.graphics.Rect
import com.garterio.lib_common.di.scope.ActivityScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@ActivityScope
class ScrollViewUiProperty @Inject constructor() {

    /**
     * Starts as an empty Rect. Collectors get that value until setRect is called.
     */
    private val rectState = MutableStateFlow(Rect())
    @JvmField
    val rectFlow: StateFlow<Rect> = rectState.asStateFlow()
    private val intState = MutableStateFlow(0)
    val intFlow: StateFlow<Int> = intState.asStateFlow()

    fun setRect(rect: Rect) {
        // StateFlow compares by equals, so passing an equal Rect does not notify collectors.
        // Mutating a Rect already set also does not notify them.
        rectState.value = rect
    }

    fun setInt(value: Int) {
        intState.value = value
    }
}
