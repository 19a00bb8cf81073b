/*
 * Dismisses the given snackbar fragment when it is invoked, ignoring the duration argument.
 */
package app.driver

internal class SnackbarDismissAction(
    private val fragment: SnackbarDialogFragment,
) : (Long) -> Unit {
    override fun invoke(duration: Long) {
        // dismissAllowingStateLoss still works after the host has saved its state.
        fragment.dismissAllowingStateLoss()
    }

}
