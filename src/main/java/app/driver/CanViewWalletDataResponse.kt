/*
 * Holds the raw blocking-reason JSON for a wallet view check; a null payload is mapped to a
 * viewable wallet.
 */
package app.driver

import kotlinx.serialization.json.JsonObject

data class CanViewWalletDataResponse(
    val blockingReasonPayload: JsonObject?,
)
