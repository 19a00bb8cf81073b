/*
 * Maps each ResponseStatus to a string equal to its constant name.
 */
package app.driver

import com.garterio.global.driver.domain.order.ResponseStatus

object ResponseStatusLabels {
    fun toLabel(status: ResponseStatus): String {
        // The when has no else branch, so adding a ResponseStatus value requires a new branch
        // here.
        return when (status) {
            ResponseStatus.TOOK_PHOTO -> "TOOK_PHOTO"
            ResponseStatus.DID_NOT_USE -> "DID_NOT_USE"
            ResponseStatus.SKIPPED -> "SKIPPED"
            ResponseStatus.NO_RESPONSE -> "NO_RESPONSE"
        }
    }
}
