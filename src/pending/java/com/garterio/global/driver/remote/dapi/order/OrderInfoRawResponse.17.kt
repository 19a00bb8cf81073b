package com.garterio.global.driver.remote.dapi.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderInfoRawResponse(private val remark: String?) {
    /**
     * CategoryRawInfo is resolved from this package.
     */
    @Serializable
    data class PriceBreakdownRawInfo(val categories: List<CategoryRawInfo> = listOf())

    /**
     * categories is nullable but defaults to an empty list: omitted from the payload gives an
     * empty list, while an explicit JSON null stays null, so callers must handle both.
     */
    @Serializable
    data class PbDetailsRawInfo(
        val categories: List<PbDetailsCategoryRawInfo>? = listOf(),
    ) {
        @Serializable
        data class PbDetailsCategoryRawInfo(
            val key: String? = null,
            val title: String? = null,
            val remark: String? = null,
            @SerialName("subtotal") val subTotal: Long? = null,
            @SerialName("display_subtotal") val displaySubTotal: String? = null,
            val items: List<PbDetailsItemRawInfo>? = null
        ) {
            @Serializable
            data class PbDetailsItemRawInfo(
                val name: String? = null,
                val remark: String? = null,
                @SerialName("display_value") val displayValue: String? = null,
            )
        }
    }
}
