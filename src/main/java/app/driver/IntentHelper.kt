package app.driver

import android.content.Intent
import android.net.Uri

/** The map apps offered for navigation, by package name, in the order they are listed. */
val MAP_PACKAGES = listOf("com.google.android.apps.maps", "com.waze", "ru.yandex.yandexmaps")

/**
 * Navigation for a map app that has no dedicated intent factory, and the tracking key of such an
 * app.
 */
class IntentHelper {

    /**
     * A geo intent for [packageName]; null for "browser", so the caller falls back to the web
     * directions link.
     */
    fun createIntent(packageName: String, routingData: MapRoutingData): Intent? {
        if (packageName == "browser") return null
        val point = "${routingData.lat},${routingData.lng}"
        return Intent(Intent.ACTION_VIEW, Uri.parse("geo:$point?q=$point")).setPackage(packageName)
    }

    /** Other map apps are tracked under their package name. */
    fun getRouteKey(mapKey: String): String = mapKey
}
