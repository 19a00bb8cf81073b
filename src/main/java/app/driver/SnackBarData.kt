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
    /**
     * The warning or error form ErrorSnackBarFactory builds: a type, a title as the message and an
     * icon. SnackBarManager shows the type's own look, so the icon is not carried.
     */
    constructor(snackBarType: CommonSnackBarType, title: String, @Suppress("UNUSED_PARAMETER") customImage: Int) :
        this(type = snackBarType, message = title)

    companion object {
        /** The success form PaymentMethodDialog builds: a type, a description and an icon (not carried, as above). */
        operator fun invoke(type: CommonSnackBarType, description: String, icon: Int) =
            SnackBarData(type = type, message = description)

        /** The argument names BasePaymentActivity builds one with. */
        operator fun invoke(commonSnackBarType: CommonSnackBarType, message: String) =
            SnackBarData(type = commonSnackBarType, message = message)
    }

    data class ActionData(
        val actionText: String,
        val listener: () -> Unit
    )
}
