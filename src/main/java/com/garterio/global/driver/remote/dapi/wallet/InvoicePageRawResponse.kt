/*
 * Models a serializable response whose ret and msg fulfil DapiResponse and whose data holds an
 * optional invoice page url.
 */
package com.garterio.global.driver.remote.dapi.wallet

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.Serializable

@Serializable
data class InvoicePageRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: InvoicePageUrlRawData = InvoicePageUrlRawData()
) : DapiResponse {

    /**
     * Defaults let a missing data object or url deserialize, leaving url null.
     */
    @Serializable
    data class InvoicePageUrlRawData(
        val url: String? = null
    )
}
