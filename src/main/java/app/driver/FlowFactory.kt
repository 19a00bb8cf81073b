package app.driver

import kotlinx.coroutines.flow.MutableSharedFlow

/** Makes the one-off event flows of the view models that name it; the same flow as [mutableEventFlow]. */
object FlowFactory {
    fun <T> createSharedFlow(): MutableSharedFlow<T> = mutableEventFlow()
}
