/*
 * Runs a two-stage location check for an activity or a fragment: first the fine and coarse runtime
 * permissions, then the system location settings through the Play Services settings client. Both
 * constructors register activity-result launchers, so an instance must be created before its owner
 * reaches STARTED, as AndroidX requires. launchLocationCheck stores the failure callback in
 * resultCallback and requests permissions; only on success does it query the location settings. If
 * the settings query fails with a resolvable exception, the system dialog is launched, and its
 * result comes back through locationSettingLauncher to handleSettingResult. Several steps re-check
 * that the lifecycle is at least STARTED before going on.
 */
package app.driver

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.garterio.lib_common.tracking.getAppLogger
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

/**
 * Location permission and location setting status check.
 * Location permission should be granted and enabled before access the location.
 */
class LocationCheckResultLauncher {

    /**
     * Built with both location permissions. checkLocationPermission relies on it to report either
     * success or the list of denied permissions.
     */
    private val permissionChecker: ContentHolder
    private val permissionSettingLauncher: ActivityResultLauncher<Intent>
    private val locationSettingLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Set by each startLocationCheck call to that call's failure action and read by
     * handleSettingResult. A later launch replaces it, and before any launch, system dialog
     * results invoke nothing.
     */
    private var resultCallback: ((LocationDialogResult) -> Unit)? = null

    constructor(context: FragmentActivity) {
        val permissions = locationPermissions()
        permissionChecker = ContentHolder.Builder(permissions)
            .from(context)
        permissionSettingLauncher = context.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            onPermissionSettingResult(it)
        }
        // Here `this` is the launcher under construction. The lambda runs later, when the
        // resolution dialog opened in onLocationSettingFailure returns.
        locationSettingLauncher = context.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) {
            onLocationSettingResult(context, this, it)
        }
    }

    companion object {
        /**
         * Fine and coarse are requested together, and checkLocationPermission tells the two apart
         * by which of them is denied.
         */
        private fun locationPermissions(): Array<String> = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        /**
         * The result from permissionSettingLauncher is only logged and leads to no callback.
         */
        private fun onPermissionSettingResult(activityResult: ActivityResult) {
            getAppLogger().log(
                TAG,
                "permissionSettingLauncher back from location permission setting page"
            )
        }

        private fun onLocationSettingResult(
            context: FragmentActivity,
            launcher: LocationCheckResultLauncher,
            activityResult: ActivityResult
        ) {
            // Results delivered while the activity is below STARTED are dropped, so no callback
            // fires into a stopped screen.
            if (context.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                launcher.handleSettingResult(activityResult)
                getAppLogger().log(
                    TAG,
                    "locationSettingLauncher click the location setting system dialog activityResult: $activityResult"
                )
            }
        }

        private fun onLocationSettingResult(
            context: Fragment,
            launcher: LocationCheckResultLauncher,
            activityResult: ActivityResult
        ) {
            // This is the fragment overload, gated on the fragment's own lifecycle rather than the
            // activity's.
            if (context.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                launcher.handleSettingResult(activityResult)
                getAppLogger().log(
                    TAG,
                    "locationSettingLauncher click the location setting system dialog activityResult: $activityResult"
                )
            }
        }

        /**
         * Handles a failed settings query. The query can fail even though location is switched on,
         * so DeviceInfoHelper is consulted first, and if it reports location enabled, the success
         * action runs instead. Otherwise only a ResolvableApiException goes further: its
         * resolution opens the system dialog for turning location on. Any other exception ends the
         * check with a log entry and no callback.
         */
        private fun onLocationSettingFailure(
            lifecycle: Lifecycle,
            locationEnableAction: () -> Unit,
            launcher: LocationCheckResultLauncher,
            it: Exception
        ) {
            getAppLogger().log(TAG, "checkLocationSettingStatus exception:$it")
            // Check if location is enabled in Settings
            if (DeviceInfoHelper.isLocationEnabled()) {
                getAppLogger().log(
                    TAG,
                    "checkLocationSettingStatus check failed but GPS is in fact opened"
                )
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    locationEnableAction()
                }
                // Returning here keeps the resolution dialog from opening when location is already
                // on, even if the lifecycle check above skipped the action.
                return
            }
            if (it is ResolvableApiException) {
                try {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        // The empty fill-in Intent and the zero flag mask and values leave the
                        // resolution's intent unchanged.
                        launcher.locationSettingLauncher.launch(
                            IntentSenderRequest.Builder(
                                /* intentSender = */ it.resolution.intentSender
                            ).setFillInIntent(Intent()).setFlags(0, 0).build()
                        )
                    }
                } catch (sendEx: IntentSender.SendIntentException) {
                    // Ignore the error.
                } catch (e: ActivityNotFoundException) {
                    // The ActivityNotFoundException is logged. Like the ignored
                    // SendIntentException, it ends the check without calling any callback.
                    getAppLogger().log(
                        TAG,
                        "checkLocationSettingStatus IntentSenderRequest exception:$e"
                    )
                }
            }
        }

        private const val TAG = "LocationCheckResultLauncher"
    }

    /**
     * Registration mirrors the activity constructor. Results are delivered through the fragment,
     * and the settings result is gated on the fragment's lifecycle.
     */
    constructor(context: Fragment) {
        val permissions = locationPermissions()
        permissionChecker = ContentHolder.Builder(permissions).from(context)
        permissionSettingLauncher = context.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            onPermissionSettingResult(it)
        }
        locationSettingLauncher = context.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) {
            onLocationSettingResult(context, this, it)
        }
    }

    /** Launch the location permission and location setting checks. */
    fun launchLocationCheck(
        activity: FragmentActivity,
        locationCheckFailedAction: (LocationDialogResult) -> Unit,
        locationEnableAction: () -> Unit
    ) = startLocationCheck(
        context = activity,
        activityLifecycle = activity.lifecycle,
        locationCheckFailedAction = locationCheckFailedAction,
        locationEnableAction = locationEnableAction
    )

    /** Launch the location permission and location setting checks. */
    fun launchLocationCheck(
        fragment: Fragment,
        locationCheckFailedAction: (LocationDialogResult) -> Unit,
        locationEnableAction: () -> Unit
    ) = startLocationCheck(
        context = fragment.requireActivity(),
        activityLifecycle = fragment.lifecycle,
        locationCheckFailedAction = locationCheckFailedAction,
        locationEnableAction = locationEnableAction
    )

    private fun startLocationCheck(
        context: FragmentActivity,
        activityLifecycle: Lifecycle,
        locationCheckFailedAction: (LocationDialogResult) -> Unit,
        locationEnableAction: () -> Unit
    ) {
        // Stored so that the result of a later system settings dialog, which arrives outside this
        // call, reaches the same caller. RESULT_OK becomes Dismissed, and RESULT_CANCELED becomes
        // EnableLocation.
        resultCallback = locationCheckFailedAction

        checkLocationPermission(
            {
                // Permission success may arrive after the screen has stopped. In that case the
                // settings query is skipped and neither caller action runs.
                if (activityLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    // Each settings outcome maps to a caller action. Success runs
                    // locationEnableAction, while locationDisableAction reports EnableLocation
                    // through the failure action.
                    checkLocationSettingStatus(context,
                        locationEnableAction = {
                            getAppLogger().log(TAG, "launch locationEnableAction")
                            locationEnableAction()
                        },
                        locationDisableAction = {
                            getAppLogger().log(TAG, "launch locationDisableAction")
                            locationCheckFailedAction(LocationDialogResult.EnableLocation)
                        },
                        lifecycle = activityLifecycle
                    )
                }
            },
            locationCheckFailedAction = { result ->
                if (activityLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    getAppLogger().log(
                        TAG,
                        "launch locationCheckFailed: $result"
                    )
                    // Runs only while STARTED, so a denial that arrives after the screen has
                    // stopped is logged nowhere and dropped.
                    locationCheckFailedAction(result)
                }
            }
        )
    }

    /** Check location permission */
    private fun checkLocationPermission(
        locationEnableAction: () -> Unit,
        locationCheckFailedAction: (LocationDialogResult) -> Unit
    ) = permissionChecker.requestPermissions(
        failedAction = {
            getAppLogger().log(
                TAG,
                "checkLocationPermission deniedPermissions:$it"
            )
            locationCheckFailedAction(
                if (it.size == 1 && it.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // Example: a denied list of [ACCESS_FINE_LOCATION] means coarse was granted
                    // but not precise, giving GrantPreciseLocation. A list of
                    // [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION] or [ACCESS_COARSE_LOCATION]
                    // gives GrantLocationPermissions.
                    LocationDialogResult.GrantPreciseLocation
                } else {
                    LocationDialogResult.GrantLocationPermissions
                }
            )
        },
        successAction = {
            getAppLogger().log(
                TAG,
                "checkLocationPermission location permission granted"
            )
            locationEnableAction()
        }
    )

    /** Check Android location setting status. */
    private fun checkLocationSettingStatus(
        context: FragmentActivity,
        locationEnableAction: () -> Unit,
        locationDisableAction: () -> Unit,
        lifecycle: Lifecycle
    ) {
        getAppLogger().log(
            TAG,
            "checkLocationSettingStatus"
        )

        // A destroyed or finishing activity reports location as disabled. The method does not
        // return here, so the STARTED check below still decides whether the settings query runs.
        if (context.isDestroyed || context.isFinishing) {
            getAppLogger().log(
                TAG,
                "checkLocationSettingStatus Activity no longer available"
            )
            locationDisableAction()
        }

        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // LocationRequest.Builder takes an interval in milliseconds, so 3,600,000 ms is one
            // hour. The request only describes needs for the settings check; no location updates
            // are started here.
            val locationSettingsRequest = LocationSettingsRequest.Builder().addLocationRequest(
                LocationRequest.Builder(3600000L).build()
            ).build()

            // also returns the same Task, so the failure listener below attaches to the same query
            // as the success listener added inside also.
            LocationServices.getSettingsClient(context)
                .checkLocationSettings(locationSettingsRequest).also { result ->
                    result.addOnSuccessListener { locationSettingsResponse ->
                        getAppLogger().log(
                            TAG,
                            "checkLocationSettingStatus locationSettingsResponse:$locationSettingsResponse"
                        )
                        // The Task completes asynchronously, so the lifecycle is checked again
                        // before the enable action runs.
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            locationEnableAction()
                        }
                    }
                }.addOnFailureListener {
                    // Here `this` is the launcher, which the companion function needs in order to
                    // reach its locationSettingLauncher.
                    onLocationSettingFailure(lifecycle, locationEnableAction, this, it)
                }
        }
    }

    private fun handleSettingResult(activityResult: ActivityResult) {
        // Result codes other than OK and CANCELED are ignored. Both handled codes go to the
        // caller's failure callback: OK as Dismissed, and CANCELED as EnableLocation, which asks
        // for the enable dialog.
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                resultCallback?.invoke(LocationDialogResult.Dismissed)
            }

            Activity.RESULT_CANCELED -> {
                resultCallback?.invoke(LocationDialogResult.EnableLocation)
            }
        }
    }

}
