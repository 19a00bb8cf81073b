package app.driver

/**
 * Static content for a dialog: image, texts, and whether the top image shows and the button is enabled.
 */
data class DisplayData(
    val imageRes: Int,
    val title: String,
    val subTitle: String,
    val buttonText: String,
    val showTopImageView: Boolean,
    val buttonEnabled: Boolean
)
