/*
 * Immutable holder for a bundled order's identifiers, contact details, stops, item details and
 * optional pick-up, drop-off and completion times; it is serializable as a whole.
 */
package com.garterio.global.driver.common.entity

import java.io.Serializable

data class BundleOrderInfo(
    val bundleOrderUuid: String?,
    val bundleOrderDisplayId: String?,
    val remarks: String?,
    val status: OrderInfo.Status,
    val contactName: String?,
    val userPhoneNo: String?,
    val stops: List<BundleOrderAddressInfo>?,
    val itemInfo: ItemInfoDataInfo?,
    val preferredPickUpStartAt: Long?,
    val preferredPickUpEndAt: Long?,
    val preferredDropOffStartAt: Long?,
    val preferredDropOffEndAt: Long?,
    val completedAt: Long?,
) : Serializable {

    /**
     * Serializable because the outer class's stops list holds these, and Java serialization writes
     * each element.
     */
    data class BundleOrderAddressInfo(
        val addressId: String,
    ) : Serializable


    /**
     * Every field is nullable, so readers must handle a missing weight, photo list or size.
     */
    data class ItemInfoDataInfo(
        val weight: String?,
        val photo: List<String>?,
        val size: String?,
    ) : Serializable
}
