/*
 * Lets the user pick an installed map app and launches navigation to a coordinate in it.
 * getAvailableMaps asks the package manager which activities can handle a geo: view intent. It
 * keeps the known map packages found among them and loads each one's label and icon for display.
 * openMap takes the chosen package key, checks it again against the same query, and builds an
 * app-specific intent from one of the factories. Missing packages and missing activities are
 * logged, not thrown.
 */
package app.driver

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import javax.inject.Inject

class MapNavigator @Inject constructor(
    private val context: Context,
    private val googleMapsIntentFactory: GoogleMapsIntentFactory,
    private val wazeIntentFactory: WazeIntentFactory,
    private val yandexIntentFactory: YandexMapIntentFactory,
    private val genericIntentFactory: IntentHelper,
    private val logger: Logger
) {

    data class MapOptionDisplayData(
        /** The application package name, like com.google.android.apps.maps. **/
        val key: String,
        val name: String,
        val icon: Drawable
    )

    /**
     * A package is reported only if it appears in MAP_PACKAGES and also resolves the geo: view
     * intent for these coordinates, so the result's order follows MAP_PACKAGES.
     */
    fun getAvailableMaps(routingData: MapRoutingData): List<MapOptionDisplayData> {
        val pm = context.packageManager
        val uri = Uri.parse("geo:${routingData.lat},${routingData.lng}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val filteredResolveInfos = pm.queryIntentActivities(intent, 0)

        /**
         * The match is by substring, so a handler whose package name merely contains a key also
         * counts.
         */
        val availableMaps = MAP_PACKAGES.filter { mapKey ->
            filteredResolveInfos.any { info ->
                info.activityInfo.packageName.contains(mapKey)
            }
        }

        /**
         * A package that resolved the intent but then cannot be looked up is logged and dropped,
         * rather than failing the whole list.
         */
        val mapDisplayInfo = availableMaps.mapNotNull { packageName ->
            try {
                val applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                MapOptionDisplayData(
                    key = packageName,
                    name = pm.getApplicationLabel(applicationInfo).toString(),
                    icon = applicationInfo.loadIcon(pm)
                )
            } catch (e: PackageManager.NameNotFoundException) {
                logger.error(TAG, e)
                null
            }
        }

        // Remove any null values
        return mapDisplayInfo.filterNotNull()
    }

    /**
     * Returns silently when the package no longer handles geo: intents, such as when it was
     * uninstalled since the list was built.
     */
    fun openMap(packageName: String, routingData: MapRoutingData) {
        if (!isMapAppInstalled(routingData, packageName)) {
            return
        }

        // For any other key, the generic factory is tried first, and a null result falls back to a
        // Google Maps intent.
        val launchIntent = when (packageName) {
            "com.google.android.apps.maps" -> googleMapsIntentFactory.createGoogleMapsIntent(routingData)
            "ru.yandex.yandexmaps" -> yandexIntentFactory.createYandexMapIntent(routingData)
            "com.waze" -> wazeIntentFactory.createWazeIntent(routingData)
            else -> genericIntentFactory.createIntent(packageName, routingData)
                ?: googleMapsIntentFactory.createGoogleMapsIntent(routingData)
        }.apply {
            // The context may not be an Activity, and starting an activity from a non-Activity
            // context requires a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        try {
            context.startActivity(launchIntent)
        } catch (ex: ActivityNotFoundException) {
            logger.error(TAG, ex)
        }
    }

    private fun isMapAppInstalled(routingData: MapRoutingData, packageName: String): Boolean {
        // The key "browser" skips the package-manager check, because no installed map app backs
        // it.
        if (packageName == "browser") {
            return true
        }

        val pm = context.packageManager
        val uri = Uri.parse("geo:${routingData.lat},${routingData.lng}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val filteredResolveInfos = pm.queryIntentActivities(intent, 0)
        return filteredResolveInfos.any { info ->
            info.activityInfo.packageName.contains(packageName)
        }
    }

    companion object {
        private const val TAG = "MAP_UTIL_LOG"
    }
}
