/*
 * Builds data for a generic warning snack bar, resolving the error message text through the
 * injected context; each call returns a new SnackBarData.
 */
package app.driver

import android.content.Context
import com.components.snackBar.CommonSnackBarType
import com.garterio.app_common.R
import javax.inject.Inject

class ErrorSnackBarFactory @Inject constructor(
    private val context: Context
) {

    fun createErrorSnackBar() = SnackBarData(
        snackBarType = CommonSnackBarType.WARNING,
        title = context.getString(R.string.app_common_generic_error_message),
        customImage = R.drawable.alerts_warning_outline_thick
    )
}
