package app.driver

import com.garterio.global.driver.common.entity.OrderInfo

/** The contact section's action: gone, or shown as the order's contact list or hidden. */
sealed interface ActionState {
    object Gone : ActionState

    sealed interface Visible : ActionState {
        data class ShowContactList(val orderInfo: OrderInfo) : Visible
        object Hide : Visible
    }
}
