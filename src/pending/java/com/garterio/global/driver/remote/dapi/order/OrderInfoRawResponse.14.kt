package com.garterio.global.driver.remote.dapi.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The detail items of an edit order form a sealed hierarchy with date-time, empty, image and text variants.
@Serializable
class OrderInfoRawResponse(
    @SerialName("order_id") val id: String,
    @SerialName("editable_info")
    val editOrderRawInfoList: List<EditOrderRawInfo>,
) {

    @Serializable
    data class EditOrderRawInfo(
        val key: String,
        val value: List<DetailRawInfo>
    ) {

        @Serializable
        data class DetailRawInfo(
            val items: List<ItemRawInfo>
        ) {

            @Serializable
            sealed class ItemRawInfo {

                @Serializable
                @SerialName("TEXT")
                data class TextRawInfo(
                    @SerialName("is_removed") val isRemoved: Boolean,
                    val key: String,
                    val value: String,
                ) : ItemRawInfo()

                /**
                 * The JSON "value" array maps to values. A missing one decodes as an empty list.
                 */
                @Serializable
                @SerialName("IMAGES")
                data class ImageRawInfo(
                    @SerialName("is_removed") val isRemoved: Boolean,
                    val key: String,
                    @SerialName("value") val values: List<String> = emptyList()
                ) : ItemRawInfo()

                /**
                 * Empty is a singleton that carries no fields, so only its discriminator tag
                 * appears in the JSON.
                 */
                @Serializable
                @SerialName("EMPTY")
                object Empty : ItemRawInfo()

                /**
                 * The value is read as a JSON integer, so a quoted date string fails to decode.
                 */
                @Serializable
                @SerialName("DATE_TIME")
                data class DateTimeRawInfo(
                    @SerialName("is_removed") val isRemoved: Boolean,
                    val key: String,
                    val value: Long
                ) : ItemRawInfo()
            }
        }
    }
}
