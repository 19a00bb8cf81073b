/*
 * Serves as a bundle order remote source by forwarding each requested stop name to the journey
 * updater's sync call.
 */
package app.driver

import javax.inject.Inject

class RemotePhotoUploader @Inject constructor(
    private val api: OrderJourneyUpdater
) : BundleOrderRemoteSource {
    override suspend fun fetchBundleOrder(stopName: String) {
        api.syncStopByName(stopName)
    }
}
