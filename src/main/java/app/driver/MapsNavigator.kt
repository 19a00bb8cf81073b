/*
 * Opens driving directions to an order's coordinates. It tries a Google Maps directions URL first,
 * then a generic geo: URI. If neither intent finds a handling activity, it can show an
 * informational snackbar on the given activity. The receiver Context starts the intents; the
 * FragmentActivity is used only to host the snackbar.
 */
package app.driver

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.garterio.app_common.R
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment

fun Context.navigateWithFallback(
    activity: FragmentActivity,
    navigationData: NavigationData,
    showErrorIfFailed: Boolean = true
): Boolean {
    // The || chain stops at the first launch that succeeds. If all launches fail, the result is
    // always false, whether or not the snackbar is shown.
    return openDirectionsInBrowser(this, navigationData)
            || openGeoUri(this, navigationData.lat, navigationData.lng)
            || (if (showErrorIfFailed){
        CommonSnackBarDialogFragment.Builder()
            .setInform()
            .setDescription(getString(R.string.app_common_please_download_map_manual))
            .build()
            .show(activity.supportFragmentManager)
        false
    }else{
        false
    })

}

private fun openGeoUri(context: Context, latitude: Double, longitude: Double): Boolean {
    // For example, lat 1.5 and lng 103.8 give "geo:1.5,103.8".
    val geoUri = Uri.parse("geo:$latitude,$longitude")
    return tryStartActivity(context, Intent(Intent.ACTION_VIEW, geoUri))
}

private fun openDirectionsInBrowser(context: Context, navigationData: NavigationData): Boolean {
    // This builds, for example, ...maps/dir/?api=1&destination=1.5,103.8&travelmode=driving.
    // destination_place_id is inserted before travelmode only when validPlaceId is non-null.
    val uri = Uri.parse("https://www.google.com/maps/dir/")
        .buildUpon()
        .appendQueryParameter("api", "1")
        .appendQueryParameter(
            "destination",
            "${navigationData.lat},${navigationData.lng}"
        )
        .apply {
            navigationData.validPlaceId?.let { placeId ->
                appendQueryParameter("destination_place_id", placeId)
            }
        }
        .appendQueryParameter("travelmode", "driving")
        .build()

    return tryStartActivity(context, Intent(Intent.ACTION_VIEW, uri))
}

/**
 * Only ActivityNotFoundException is turned into false; any other exception from startActivity
 * propagates to the caller.
 */
private fun tryStartActivity(context: Context, intent: Intent): Boolean {
    return try {
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
