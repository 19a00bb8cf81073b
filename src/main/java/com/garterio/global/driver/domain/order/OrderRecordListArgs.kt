/*
 * Describes one page request for order records, filtered by order state.
 */
package com.garterio.global.driver.domain.order

data class OrderRecordListArgs(val filter: Filter, val pageNo: Int, val pageSize: Int) {

    enum class Filter {
        ON_GOING,
        COMPLETED,
        CANCELLED
    }
}
