package app.driver

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.garterio.lib_common.dialog.GeneralDialogFragment

/**
 * Answers the location warning dialogs that [LocationCheckDialogHandler] shows: the positive
 * button opens the system screen where the driver can fix the problem (the app's settings for
 * the permission and for precise location, the location settings for a disabled location), and
 * the listener hears Idle for that tap or Pending when the dialog was closed without it.
 */
object LocationCheckUtil {

    @JvmStatic
    fun showLocationDialogs(
        context: Context,
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        listener: (VerificationState, LocationDialogResult) -> Unit
    ) {
        val appContext = context.applicationContext
        val dialogs = mapOf(
            LocationCheckDialogHandler.GRANT_LOCATION_PERMISSIONS_DIALOG to
                LocationDialogResult.GrantLocationPermissions,
            LocationCheckDialogHandler.GRANT_PRECISE_LOCATION_PERMISSIONS_DIALOG to
                LocationDialogResult.GrantPreciseLocation,
            LocationCheckDialogHandler.LOCATION_ENABLE_DIALOG to LocationDialogResult.EnableLocation,
        )
        for ((tag, result) in dialogs) {
            fragmentManager.setFragmentResultListener(tag, lifecycleOwner) { _, bundle ->
                val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(GeneralDialogFragment.KEY_ACTION, GeneralDialogFragment.Action::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable(GeneralDialogFragment.KEY_ACTION)
                }
                if (action == GeneralDialogFragment.Action.POSITIVE) {
                    openSettings(appContext, result)
                    listener(VerificationState.Idle, result)
                } else {
                    listener(VerificationState.Pending, result)
                }
            }
        }
    }

    private fun openSettings(context: Context, result: LocationDialogResult) {
        val intent = if (result == LocationDialogResult.EnableLocation) {
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
