/*
 * Builds a view intent that opens a Google Maps directions URL pointed at the coordinates in a
 * MapRoutingData.
 */
package app.driver

import android.content.Intent
import android.net.Uri
import javax.inject.Inject

class GoogleMapsIntentFactory @Inject constructor() {
    fun createGoogleMapsIntent(routeCoordinates: MapRoutingData): Intent {
        val uri = Uri.parse("https://www.google.com/maps/dir/").buildUpon()
        uri.appendQueryParameter("api", "1")
        // The destination is sent as "lat,lng", so lat 55.75 and lng 37.62 give
        // destination=55.75,37.62; no origin parameter is set.
        uri.appendQueryParameter(
            "destination",
            "${routeCoordinates.lat},${routeCoordinates.lng}"
        )
        return Intent(Intent.ACTION_VIEW, uri.build())
    }

    companion object
}
