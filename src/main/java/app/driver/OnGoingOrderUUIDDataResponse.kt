package app.driver

/**
 * 진행중 주문 UUID 응답 본문.
 *
 * @property orderUUID   진행중 주문의 UUID.
 * @property orderUUIDList 진행중 주문 UUID 목록.
 */
data class OnGoingOrderUUIDDataResponse(
    val orderUUID: String,
    val orderUUIDList: List<String>,
)
