/*
 * Builds a view intent for a Yandex Maps deep link that routes to the coordinates in a
 * MapRoutingData.
 */
package app.driver

import android.content.Intent
import android.net.Uri
import javax.inject.Inject

class YandexMapIntentFactory @Inject constructor() {
    fun createYandexMapIntent(routeCoordinates: MapRoutingData): Intent {
        val uri =
            Uri.parse("yandexmaps://maps.yandex.com/").buildUpon()

        // The leading ~ leaves the start point empty and puts the coordinates as the end point, as
        // in rtext=~55.75,37.62.
        uri.appendQueryParameter(
            "rtext",
            "~${routeCoordinates.lat},${routeCoordinates.lng}"
        )

        return Intent(Intent.ACTION_VIEW, uri.build())
    }

    companion object
}
