/*
 * Paging arguments for an order record list, filtered to ongoing, completed or cancelled orders.
 */
package com.garterio.global.driver.data.order

data class OrderRecordListRepoArgs(
    val filter: Filter,
    val page: Int,
    val pageSize: Int
){
    enum class Filter{
        ON_GOING,
        COMPLETED,
        CANCELLED
    }
}
