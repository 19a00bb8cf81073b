package app.driver

import com.components.snackBar.CommonSnackBarType

/**
 * Holds what a snackbar shows; a duration of -1 is the default when no duration is given.
 */
data class SnackBarData(
    val type: CommonSnackBarType,
    val message: String,
    val duration: Int = -1,
    val action: ActionData? = null
) {
    data class ActionData(
        val actionText: String,
        val listener: () -> Unit
    )
}
