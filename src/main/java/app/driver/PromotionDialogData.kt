/*
 * Immutable title and content text for one promotion dialog.
 */
package app.driver

data class PromotionDialogData(
    val title: String,
    val content: String
)
