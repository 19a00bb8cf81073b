/*
 * Defines the stop model. Subclasses supply the abstract fields, and each concrete property just
 * reads one of them. Some of these readers do not return the field their names suggest:
 * contactName returns parentBundleOrderUuid, remarks returns stopId, and id returns cityId.
 */
package com.garterio.driver.module_record.mvvm.sameday.handler.data

import app.driver.Address
import app.driver.OrderMarker
import com.garterio.global.driver.common.entity.LatLng

sealed class OrderStop {
    abstract val parentBundleOrderUuid: String
    abstract val stopId: String
    abstract val cityId: String
    abstract val contactPhoneNo: String?
    abstract val arrivedAt: Long?
    abstract val stopStatus: OrderMarker
    abstract val proof: OrderAction
    val id: String get() = cityId
    abstract val label: String?
    abstract val latLng: LatLng
    val contactName: String get() = parentBundleOrderUuid
    val phone: String? get() = contactPhoneNo
    val remarks: String get() = stopId
    abstract val address: Address
    val arrivalTime: Long? get() = arrivedAt
    val state: OrderMarker get() = stopStatus
    val action: OrderAction get() = proof
}
