/*
 * Holds everything one delivery info screen shows as a single immutable value: two text lines, the
 * stop cards, an optional remark, the delivery item and an optional coloured text. Its sealed
 * classes let a renderer branch exhaustively between shown and hidden parts, and between a remote
 * thumbnail and a local image.
 */
package app.driver

import androidx.annotation.DrawableRes

data class DeliveryInfoState(
    val primaryText: String,
    val secondaryText: String,
    val items: List<StopCardData>,
    val remarkVisibility: RemarkVisibility,
    val itemData: DeliveryItemData,
    val textVisibility: TextVisibility
) {
    sealed class RemarkVisibility() {
        data class Show(
            val remark: String,
            val labelText: String
        ) : RemarkVisibility()
        object Hidden : RemarkVisibility()
    }

    data class DeliveryItemData(
        val image: ItemImage,
        val description: String,
        val labelText: String,
        val showArrow: Boolean,
    ) {
        sealed class ItemImage {
            data class Thumbnail(
                val url: String,
                val description: ColoredTextState
            ) : ItemImage()

            data class Placeholder(
                @DrawableRes val drawableId: Int,
                val description: ColoredTextState
            ) :
                ItemImage()
        }
    }
    sealed class TextVisibility {
        data class Show(val text: ColoredTextState) : TextVisibility()
        object Hidden : TextVisibility()
    }
}
