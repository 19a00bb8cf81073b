package com.garterio.global.driver.remote.dapi.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * remark has no default, so the key must be present, though it may be null.
 */
@Serializable
data class OrderInfoRawResponse(
    private val remark: String?,
)   {

    @Serializable
    data class PriceBreakdownRawInfo(
        @SerialName("categories") val categories: List<CategoryRawInfo> = emptyList(),
    ) {

        /**
         * subTotal maps from the JSON key "subtotal"; a missing value decodes as 0.
         */
        @Serializable
        data class CategoryRawInfo(
            @SerialName("key") val key: String = "",
            @SerialName("title") val title: String = "",
            @SerialName("remark") val remark: String = "",
            @SerialName("subtotal") val subTotal: Long = 0L,
            @SerialName("items") val items: List<ItemRawInfo> = emptyList(),
        )

        /**
         * Every field has a default, so a missing key decodes to "", 0 or null rather than
         * failing; type and remark stay nullable to keep an explicit null distinct from absent.
         */
        @Serializable
        data class ItemRawInfo(
            @SerialName("name") val name: String = "",
            @SerialName("key") val key: String = "",
            @SerialName("type") val type: Int? = null,
            @SerialName("value_fen") val valueFen: Long = 0L,
            @SerialName("remark") val remark: String? = null,
        )
    }
}
