package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

/**
 * Maps an order's item info to the delivery item card of the order detail screen.
 */
class ItemInfoMapper @Inject constructor() {

    fun defaultState(): ItemInfoState = ItemInfoState(ItemDetailsState.Empty)

    /** The card follows the latest order; an order without item info empties it. */
    fun updateState(current: ItemInfoState, info: OrderInfo): ItemInfoState {
        val item = info.itemInfo
        if (item == null || item.isNull()) return defaultState()
        val details = DeliveryItemDetails(
            photos = item.photos,
            orderUuid = info.uuid,
            orderStatus = info.status.value,
            categories = item.categories,
            handling = item.handling,
            customCategory = item.customCategory,
            customHandling = item.customHandling,
            deliveryDimension = DeliveryDimension(
                quantity = item.quantity,
                weight = item.weight,
                totalSize = item.totalSize,
            ),
        )
        val loaded = if (details.photos.isEmpty()) {
            ItemDetailsState.Loaded.WithoutPhoto(details)
        } else {
            ItemDetailsState.Loaded.WithPhoto(details)
        }
        return if (loaded == current.state) current else ItemInfoState(loaded)
    }

    /** The card's text: the item's categories, the custom one last; hidden when there are none. */
    fun toDisplayState(info: OrderInfo): DisplayState {
        val item = info.itemInfo ?: return DisplayState.Hidden
        val names = item.categories + listOf(item.customCategory).filter { it.isNotBlank() }
        return if (names.isEmpty()) DisplayState.Hidden else DisplayState.Show(names.joinToString(", "))
    }
}
