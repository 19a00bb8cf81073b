package app.driver

/**
 * What the order detail's delivery item card holds: empty until an order with item info loads.
 */
data class ItemInfoState(val state: ItemDetailsState)
