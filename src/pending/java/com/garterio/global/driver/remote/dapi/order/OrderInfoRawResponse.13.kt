package com.garterio.global.driver.remote.dapi.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderInfoRawResponse(

) {
    /**
     * Every rate is nullable with a null default, so any missing key decodes to null.
     */
    @Serializable
    data class BrokerageInfo(
        @SerialName("brokerage_discount_rate_component_sticker") val brokerageDiscountRateComponentSticker: Int? = null,
        @SerialName("brokerage_discount_rate_component_order_vehicle") val brokerageDiscountRateComponentOrderVehicle: Int? = null,
        @SerialName("brokerage_discount_rate_component_membership") val brokerageDiscountRateComponentMembership: Int? = null
    ) {
        // Keeps the original short field labels in the text form
        override fun toString(): String {
            // toString deliberately uses the short labels OOO0, OOoo and OOOO rather than the
            // property names, so logs or tests matching this text must use those labels; null
            // fields print as "null".
            return "BrokerageInfo(OOO0=" + brokerageDiscountRateComponentSticker + ", OOoo=" + brokerageDiscountRateComponentOrderVehicle + ", OOOO=" + brokerageDiscountRateComponentMembership + ")"
        }
    }

    /**
     * Fields without defaults are required when decoding; details defaults to empty and
     * isOrderEditInProgress to true when absent from the payload.
     */
    @Serializable
    data class EditOrderRawInfo(
        val type: String,
        val requiredToPrompt: Boolean,
        val bannerDescription: String?=null,
        val header: String,
        val title: String,
        val summary: String?=null,
        val summaryBrief: String?=null,
        val updatedCategoryCount: Int,
        val ongoingOrderCount: Int,
        val isDeliveryItemPhotoUpdated: Boolean,
        val isAddressUpdated: Boolean,
        val details: List<DetailRawInfo> = listOf(),
        val isOrderEditInProgress:Boolean = true
    )

}
