/*
 * Describes a response body decoded with kotlinx.serialization: the top level carries ret and msg
 * for DapiResponse and wraps a list of item entities under data, and every property has a default,
 * so absent keys decode to that default.
 */
package com.garterio.global.driver.remote.dapi.order

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A body lacking data still decodes, yielding an empty item list.
 */
@Serializable
class OrderPostPaidRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: OrderPostPaidDataRawResponse = OrderPostPaidDataRawResponse()
): DapiResponse {

    /**
     * Defaults to an empty list when items is absent.
     */
    @Serializable
    data class OrderPostPaidDataRawResponse(
        val items: List<OrderPostPaidRawEntity> = emptyList()
    ) {

        /**
         * Snake_case keys map through SerialName, and the flags are Ints rather than Booleans. An
         * absent flag defaults to 1, so an entry without is_taxable gives isTaxable = 1, while an
         * absent maximum gives 0.
         */
        @Serializable
        data class OrderPostPaidRawEntity(
            @SerialName("city_id")
            val cityId: String = "",
            @SerialName("country_id")
            val countryId: String = "",
            @SerialName("create_time")
            val createTime: String = "",
            @SerialName("display_name")
            val displayName: String = "",
            val id: String = "",
            @SerialName("is_commission")
            val isCommission: Int = 1,
            @SerialName("is_photo_upload")
            val isPhotoUpload: Int = 1,
            @SerialName("is_required")
            val isRequired: Int = 1,
            @SerialName("is_taxable")
            val isTaxable: Int = 1,
            @SerialName("item_id")
            val itemId: String = "",
            val maximum: Long = 0L,
            @SerialName("modify_ts")
            val modifyTime: String = "",
            @SerialName("order_vehicle_id")
            val orderVehicleId: Int = 0
        )
    }
}
