/*
 * Turns the optional blocking-reason JSON into a cash-out view state. With no payload the wallet
 * is viewable; otherwise the JSON is decoded as a Payload and its title and content become a
 * cannot-view reason.
 */
package app.driver

import com.garterio.global.driver.data.wallet.Payload
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement

private val json = Json {
    // The "reason_type" field in the JSON selects which Payload subtype is decoded.
    classDiscriminator = "reason_type"
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
}

fun CanViewWalletDataResponse.toBlockingReason(): CashOutViewState {
    val payloadData = blockingReasonPayload?.let {
        json.decodeFromJsonElement<Payload>(it)
    }
    return if (payloadData == null) {
        CashOutViewState.Viewable
    } else {
        when (payloadData) {
            is Payload.CanNotViewWallet -> CashOutViewState.CannotView(
                reason = CommonCannotViewWallet(
                    title = payloadData.title,
                    content = payloadData.content
                )
            )
        }
    }
}
