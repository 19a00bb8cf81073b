package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

/**
 * The order contact's call path (CallActionHandler): whether the number must be looked up, the
 * lookup itself, and the record of contacted orders.
 */
class ContactService @Inject constructor(
    private val contactAccessPolicy: ContactAccessPolicy,
    private val contactUuidRecorder: ContactUuidRecorder,
    private val phoneNumberFetcher: PhoneNumberFetcher,
    private val settingsStore2: CommonConfigStore
) {
    fun resolveVisibility(orderInfo: OrderInfo): CallDecision = contactAccessPolicy.resolveVisibility(orderInfo)

    fun addContactUuid(orderUuid: String) = contactUuidRecorder.addContactUuid(orderUuid)

    /**
     * A lookup that gives no number falls back to the order's own number where the common config
     * allows it for the order's kind.
     */
    suspend fun loadPhoneNumber(
        orderUuid: String,
        orderFlowType: OrderInfo.OrderFlowType,
        targetPhoneNumber: String,
        orderStatus: Int,
        callTaxonomy: String
    ): PhoneNumber {
        val state = phoneNumberFetcher.fetchPhoneNumber(orderUuid, targetPhoneNumber, orderStatus, callTaxonomy)
        if (state != PhoneNumber.Unavailable || targetPhoneNumber.isBlank()) return state
        val isFallbackAllowed = if (orderFlowType == OrderInfo.OrderFlowType.RIDE_HAILING) {
            settingsStore2.isRidePhoneNumberFallbackAllowed()
        } else {
            settingsStore2.isDeliveryPhoneNumberFallbackAllowed()
        }
        return if (isFallbackAllowed) PhoneNumber.RealPhoneNumber(targetPhoneNumber) else state
    }
}
