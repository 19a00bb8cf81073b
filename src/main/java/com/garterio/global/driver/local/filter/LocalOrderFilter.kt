package com.garterio.global.driver.local.filter

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * The order hall filter as stored on the device: the current keyword, the sort switches, and
 * the last query made under each keyword. ProtoNumber tags fix the stored format.
 */
@Serializable
data class LocalOrderFilter(
    @ProtoNumber(1) val query: String = "",
    @ProtoNumber(2) val pickUpFirst: Boolean = false,
    @ProtoNumber(3) val dropOffFirst: Boolean = false,
    @ProtoNumber(4) val dayLimits: Map<Int, Boolean> = emptyMap(),
    @ProtoNumber(5) val driverData: Map<String, DriverData> = emptyMap(),
) {

    @Serializable
    data class DriverData(
        @ProtoNumber(1) val sortField: String? = null,
        @ProtoNumber(2) val page: Int = 0,
        @ProtoNumber(3) val pageSize: Int = 0,
        @ProtoNumber(4) val includeExpired: Boolean = false,
        @ProtoNumber(5) val startDate: String? = null,
        @ProtoNumber(6) val sortOrder: Int = 0,
        @ProtoNumber(7) val endDate: String? = null,
        @ProtoNumber(8) val filter: Filter? = null,
    )

    @Serializable
    data class Filter(
        @ProtoNumber(1) val rhOrderFirst: Boolean? = null,
        @ProtoNumber(2) val timeFilterList: List<Int> = emptyList(),
        @ProtoNumber(3) val immediatePickUp: List<String> = emptyList(),
        @ProtoNumber(4) val immediateDropOff: List<String> = emptyList(),
        @ProtoNumber(5) val schedulePickUp: List<String> = emptyList(),
        @ProtoNumber(6) val scheduleDropOff: List<String> = emptyList(),
    )
}
