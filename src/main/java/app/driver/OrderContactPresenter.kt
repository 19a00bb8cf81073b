/*
 * Builds and updates the contact section of an order record. defaultState returns a section that
 * is enabled and pending, with no action and only the contact label. updateState sets the enabled
 * flag, the action and the label text from an OrderInfo. updateVisibility leaves Pending as it is
 * and maps a finished status to Succeeded or Failed by the visibility flag. Each method returns a
 * copy of the state and leaves its input unchanged.
 */
package app.driver

import com.garterio.driver.module_record.R
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.OrderInfo.Status.*
import javax.inject.Inject

class OrderContactPresenter @Inject constructor(
    private val stringProvider: ResourceProvider,
    private val helper: ChatEventSource,
) {
    fun defaultState(): ContactState {
        return ContactState(
            enabled = true,
            status = RequestStatus.Pending,
            action = ActionState.Gone,
            phoneNumber = stringProvider.getFormattedString(R.string.record_text_order_contact),
        )
    }

    suspend fun updateState(contactState: ContactState, info: OrderInfo): ContactState {
        // Cancelled, rejected and timed-out orders disable the contact section, and every other
        // status enables it.
        val visible = when (info.status) {
            USER_CANCELLED,
            DRIVER_REJECTED,
            ORDER_TIMEOUT,
            ORDER_CANCELLED_TEN_DAYS -> false

            else -> true
        }

        // Completed orders show no action; for other orders the contact list appears only when
        // some address has a non-empty contact phone.
        val actionState = when (info.status) {
            COMPLETED,
            ABNORMAL_COMPLETED -> ActionState.Gone

            else -> {
                if (info.addrInfo.any { it.contactPhoneNo.isNotEmpty() }) {
                    ActionState.Visible.ShowContactList(info)
                } else {
                    ActionState.Visible.Hide
                }
            }
        }

        val phoneNumber = buildString {
            // The label uses the user name first, then the last four characters of the phone, and
            // otherwise a masked placeholder. For example, a userTel of 5551234 passes 1234 to the
            // tail-number string, while a phone shorter than four characters gives empty text.
            val text =
                if (info.userName.isNotEmpty()) {
                    // Get text from userName
                    info.userName
                } else if (info.userTel.isNotEmpty()) {
                    // If user phone number is not empty, get last 4 digits of it
                    if (info.userTel.length >= 4) {
                        info.userTel.substring(info.userTel.length - 4).let {
                            stringProvider.getFormattedString(
                                R.string.record_tail_number_value,
                                it,
                            )
                        }
                    } else {
                        ""
                    }
                } else {
                    stringProvider.getFormattedString(R.string.record_tail_number_value, "****")
                }

            append(stringProvider.getFormattedString(R.string.record_text_order_contact))
            // The space is appended even when the text is empty, which leaves a trailing space.
            append(" ")
            append(text)
        }

        return contactState.copy(
            enabled = visible,
            action = actionState,
            phoneNumber = phoneNumber
        )
    }

    fun updateVisibility(contactState: ContactState, visible: Boolean): ContactState {
        return contactState.copy(
            status = when (contactState.status) {
                RequestStatus.Pending -> contactState.status
                RequestStatus.Finished.Succeeded,
                RequestStatus.Finished.Failed -> {
                    if (visible) {
                        RequestStatus.Finished.Succeeded
                    } else {
                        RequestStatus.Finished.Failed
                    }
                }
            },
        )
    }
}
