/*
 * Intermediate hall detail: the order info response plus the distance type still held as an int.
 */
package app.driver

data class OrderHallDetail(
    val orderInfo: OrderInfoDataResponse,
    val distanceType: Int
)
