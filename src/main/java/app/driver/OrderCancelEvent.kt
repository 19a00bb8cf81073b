package app.driver

import com.garterio.driver.module_record.mvvm.order_cacel.ErrorState

/**
 * Events from the cancel screen: CancelState covers the error, retry and dismiss outcomes, and
 * GoToEvidencePage carries the chosen reason id for navigation.
 */
sealed class OrderCancelEvent {
    sealed class CancelState : OrderCancelEvent() {
        data class CancelError(val errorState: ErrorState) : CancelState()
        object RetryCancel: CancelState()
        object DismissCancel: CancelState()
    }
    data class GoToEvidencePage(val reasonId: Int) : OrderCancelEvent()
}
