/*
 * Turns a LocationDialogResult into one of three warning dialogs: missing location permission,
 * missing precise location, or location switched off. showDialog is the entry point. It shows
 * nothing once the FragmentManager has saved its state, and otherwise hands off to one protected
 * open show method per case, which subclasses may override. Each show method displays a
 * GeneralDialogFragment under a fixed tag from the companion object. It then reports
 * VerificationState.Done with the matching result through the caller's callback.
 */
package app.driver

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.garterio.app_common.R
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.tracking.getAppLogger

/** Show warning dialogs when location access is not granted on the app */
abstract class LocationCheckDialogHandler {

    /**
     * Optional prebuilt dialogs. When one is non-null, its show method re-shows that instance
     * instead of building a new one from string resources.
     */
    private var permissionDialog: GeneralDialogFragment? = null
    private var preciseDialog: GeneralDialogFragment? = null
    private var enableDialog: GeneralDialogFragment? = null

    fun showDialog(
        context: Context,
        fragmentManager: FragmentManager,
        locationDialogResult: LocationDialogResult,
        statusCallback: (
            VerificationState,
            LocationDialogResult
        ) -> Unit
    ) {
        // Calling show on a DialogFragment after the manager has saved its state would throw
        // IllegalStateException from the commit, so this branch only logs. statusCallback is not
        // called here, so the caller gets no result in this case.
        if (fragmentManager.isStateSaved) {
            getAppLogger().log(
                TAG,
                "no dialog is showing as fragmentManager is not available"
            )
        } else {
            // Only the three dialog cases are handled. Any other result, such as Dismissed, falls
            // to else and neither shows a dialog nor calls statusCallback.
            when (locationDialogResult) {
                is LocationDialogResult.EnableLocation -> {
                    showLocationEnableDialog(context, fragmentManager, statusCallback)
                }
                is LocationDialogResult.GrantLocationPermissions -> {
                    showLocationAccessDialog(context, fragmentManager, statusCallback)
                }
                is LocationDialogResult.GrantPreciseLocation -> {
                    showPreciseLocationDialog(context, fragmentManager, statusCallback)
                }
                else -> Unit
            }
        }
    }

    /** Show the warning dialog when location permission is not granted **/
    protected open fun showLocationAccessDialog(
        context: Context,
        fragmentManager: FragmentManager,
        statusCallback: (VerificationState, LocationDialogResult) -> Unit
    ) {
        // The Elvis branch runs only when permissionDialog is null, because run returns the
        // non-null Unit from show when a dialog exists.
        permissionDialog?.run {
            show(fragmentManager, GRANT_LOCATION_PERMISSIONS_DIALOG)
        } ?: run {
            // A fresh dialog is built with the permission title, message and button texts and is
            // shown from inside apply.
            GeneralDialogFragment.Builder()
                .setMessage(context.getString(R.string.location_access_dialog_content))
                .setTitle(context.getString(R.string.location_access_dialog_title))
                .setPositiveButton(context.getString(R.string.location_access_dialog_positive_button))
                .build().apply {
                    show(fragmentManager, GRANT_LOCATION_PERMISSIONS_DIALOG)
                }
        }

        // Done is reported as soon as show is requested, not when the user closes the dialog, so
        // the callback cannot tell whether the warning was read.
        statusCallback(VerificationState.Done, LocationDialogResult.GrantLocationPermissions)
    }

    /** Show the warning dialog when precise location is not granted **/
    protected open fun showPreciseLocationDialog(
        context: Context,
        fragmentManager: FragmentManager,
        statusCallback: (VerificationState, LocationDialogResult) -> Unit
    ) {
        preciseDialog?.run {
            show(fragmentManager, GRANT_PRECISE_LOCATION_PERMISSIONS_DIALOG)
        } ?: run {
            GeneralDialogFragment.Builder()
                .setMessage(context.getString(R.string.precise_location_dialog_content))
                .setTitle(context.getString(R.string.precise_location_dialog_title))
                .setPositiveButton(context.getString(R.string.precise_location_dialog_positive_button))
                .build().apply {
                    show(fragmentManager, GRANT_PRECISE_LOCATION_PERMISSIONS_DIALOG)
                }
        }

        // The result is reported immediately, and GrantPreciseLocation lets the caller tell which
        // of the warnings was raised.
        statusCallback(VerificationState.Done, LocationDialogResult.GrantPreciseLocation)
    }

    /** Show warning dialog when location is not enabled in the Android system settings **/
    protected open fun showLocationEnableDialog(
        context: Context,
        fragmentManager: FragmentManager,
        statusCallback: (VerificationState, LocationDialogResult) -> Unit
    ) {
        enableDialog?.run {
            show(fragmentManager, LOCATION_ENABLE_DIALOG)
        } ?: run {
            GeneralDialogFragment.Builder()
                .setTitle(context.getString(R.string.location_enable_dialog_title))
                .setMessage(context.getString(R.string.location_enable_dialog_content))
                .setPositiveButton(context.getString(R.string.location_enable_dialog_positive_button))
                .build().apply {
                    show(fragmentManager, LOCATION_ENABLE_DIALOG)
                }
        }

        // As with the other two dialogs, Done is sent right after show, whether the dialog came
        // from enableDialog or was newly built.
        statusCallback(VerificationState.Done, LocationDialogResult.EnableLocation)
    }

    /**
     * show(fragmentManager, tag) adds each dialog under one of these tags, so findFragmentByTag
     * with the same constant can locate a dialog that is showing.
     */
    companion object {
        private const val TAG = "LocationCheckDialogHandler"

        /** Location permissions dialog tag */
        const val GRANT_LOCATION_PERMISSIONS_DIALOG =
            "GRANT_LOCATION_PERMISSIONS_DIALOG"

        /** Precise location dialog tag */
        const val GRANT_PRECISE_LOCATION_PERMISSIONS_DIALOG =
            "GRANT_PRECISE_LOCATION_PERMISSIONS_DIALOG"

        /** Location enable dialog tag */
        const val LOCATION_ENABLE_DIALOG = "LOCATION_ENABLE_DIALOG"
    }
}
