/*
 * Describes a DapiResponse reply decoded with kotlinx.serialization; msg and data are non-null,
 * defaulting to an empty string and an empty CashOutInfoRawData when keys are absent.
 */
package com.garterio.global.driver.remote.dapi.wallet

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CashOutInfoRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: CashOutInfoRawData = CashOutInfoRawData()
) : DapiResponse {

    /**
     * Absent tax_id or withholding_percentage keys decode to null.
     */
    @Serializable
    data class CashOutInfoRawData(
        @SerialName("tax_id")
        val taxId: String? = null,
        @SerialName("withholding_percentage")
        val withholdingPercentage: Float? = null
    )
}
