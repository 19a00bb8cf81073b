/*
 * Builds a view intent for a Waze link that asks to start navigation to the coordinates in a
 * MapRoutingData.
 */
package app.driver

import android.content.Intent
import android.net.Uri
import javax.inject.Inject

class WazeIntentFactory @Inject constructor() {
    fun createWazeIntent(routeCoordinates: MapRoutingData): Intent {
        val uri = Uri.parse("https://waze.com/ul").buildUpon()

        uri.appendQueryParameter(
            "navigate",
            "yes"
        )

        // ll takes "lat,lng" from Kotlin's Double formatting, so 52.52 and 13.4 give
        // ll=52.52,13.4.
        uri.appendQueryParameter(
            "ll",
            "${routeCoordinates.lat},${routeCoordinates.lng}"
        )

        return Intent(Intent.ACTION_VIEW, uri.build())
    }

    companion object
}
