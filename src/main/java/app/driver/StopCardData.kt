/*
 * Immutable display values for a stop card: icon, texts, badge and button visibility.
 */
package app.driver

data class StopCardData(
    val icon: IconState,
    val heading: ColoredTextState,
    val body: TextState,
    val showBadge: Boolean,
    val shouldShowPrimaryButton: Boolean,
    val shouldShowSecondaryButton: Boolean
)
