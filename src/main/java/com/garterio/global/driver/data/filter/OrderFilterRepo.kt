/*
 * Groups a titled order filter with optional switches and a paged query; the fields are mutable,
 * and the query nests a serializable filter.
 */
package com.garterio.global.driver.data.filter

import kotlinx.serialization.Serializable

data class OrderFilterRepo(
    @JvmField var title: String,
    @JvmField var switches: OrderSwitches? = null,
    @JvmField var query: FilterQuery? = null
) {
    companion object

    data class OrderSwitches(
        val pickUpFirst: Boolean,
        val dropOffFirst: Boolean,
        val dayLimits: Map<Int, Boolean>
    )

    /**
     * No range or format is checked here: page, pageSize and sortOrder are plain integers, and the
     * dates are nullable strings.
     */
    data class FilterQuery(
        val keyword: String,
        val sortField: String?,
        val page: Int,
        val pageSize: Int,
        val includeExpired: Boolean,
        val startDate: String?,
        val sortOrder: Int,
        val endDate: String?,
        val filter: Filter?
    )

    /**
     * Only this nested type carries the serialization annotation.
     */
    @Serializable
    data class Filter(
        val rhOrderFirst: Boolean?,
        val timeFilterList: List<Int>,
        val immediatePickUp: List<String>,
        val immediateDropOff: List<String>,
        val schedulePickUp: List<String>,
        val scheduleDropOff: List<String>
    )
}
