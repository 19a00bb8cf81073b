/*
 * Either hides the price badge or shows its text.
 */
package app.driver

sealed class PriceBadge {
    object Hidden : PriceBadge()
    data class Show(val textValue: String) : PriceBadge()
}
