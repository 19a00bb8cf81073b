/*
 * Either hides the order-type badge or shows its text and drawable icon.
 */
package app.driver

import androidx.annotation.DrawableRes

sealed class OrderTypeBadge {
    object Hidden : OrderTypeBadge()
    data class Show(
        val textValue: String,
        @DrawableRes val icon: Int
    ) : OrderTypeBadge()
}
