/*
 * Turns an order's item info into an optional item panel, hiding it for pooled orders or missing
 * item info. The summary line joins a category text and a handling text, each built from a list
 * plus a custom value, with a localized label replacing the custom value "Others".
 */
package app.driver

import android.content.Context
import com.garterio.app_common.R
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

/**
 * Builds the [ItemInfoPanel] from domain models and UI forwarders.
 */
class ItemDetailsBuilder @Inject constructor(
    private val context: Context,
) {
    fun buildItemDetails(
        itemInfo: OrderInfo.ItemInfo?,
        orderFlowType: OrderInfo.OrderFlowType,
        onClickItemInfoPanel: () -> Unit,
        onShowPhotosClick: () -> Unit
    ): Visibility<ItemInfoPanel> = when {
        // Both conditions must hold: a null itemInfo or a POOLED_ORDER flow yields Hidden whatever
        // the other value is, so pooled orders never show this panel.
        itemInfo != null && orderFlowType != OrderInfo.OrderFlowType.POOLED_ORDER -> Visibility.Visible(
            ItemInfoPanel(
                itemInfo = ItemInfoPanel.ItemInfoDisplay(
                    orderItemInfoDetail = itemInfo.formatItemSummary(),
                    totalSize = itemInfo.totalSize,
                    quantity = itemInfo.quantity,
                    weight = itemInfo.weight,
                    photoUrl = when (val firstPhoto = itemInfo.photos.firstOrNull()) {
                        // Only the first photo URL is carried; an empty photo list hides the
                        // photo.
                        null -> Visibility.Hidden
                        else -> Visibility.Visible(firstPhoto)
                    },

                ),
                onPrimaryClick = onClickItemInfoPanel,
                onSecondaryClick = onShowPhotosClick
            )
        )
        else -> Visibility.Hidden
    }

    private fun OrderInfo.ItemInfo.formatItemSummary(): String {
        val categoryText = this.categories.formatCategories(this.customCategory)
        val handlingText = this.handling.formatCategories(this.customHandling)
        // The dot separator appears only between two non-empty parts, e.g. "Glass" and "" give
        // "Glass", while "Glass" and "Fragile" give "Glass · Fragile".
        val separator = if (categoryText.isNotEmpty() && handlingText.isNotEmpty()) " · " else ""
        return "$categoryText$separator$handlingText"
    }

    fun List<String>.formatCategories(customValue: String): String {
        val customLabel = if (customValue == "Others") context.resources.getString(R.string.record_other_fee) else customValue
        return when {
            // E.g. ["Food", "Glass"] with "Others" gives "Food, Glass, " followed by the
            // record_other_fee string; with an empty custom value the next branch gives "Food,
            // Glass".
            this.isNotEmpty() && customValue.isNotEmpty() -> "${joinToString(", ")}, $customLabel"
            this.isNotEmpty() -> joinToString(", ")
            else -> customLabel
        }
    }

    companion object
}
