package app.driver

/**
 * Static content for a dialog: image, texts, and whether it closes itself or shows a close button.
 */
data class DisplayData(
    val imageResId: Int,
    val title: String,
    val message: String,
    val buttonText: String,
    val autoDismiss: Boolean,
    val showCloseButton: Boolean
)
