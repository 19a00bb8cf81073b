package app.driver

import kotlinx.serialization.json.JsonObject

/**
 * [blockingReasonPayload] holds the optional blocking-reason payload; it may be null.
 */
data class CanViewOrderDataResponse(
    val blockingReasonPayload: JsonObject?
)
