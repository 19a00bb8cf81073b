/*
 * Holds a current LatLng. Updates suspend, while reads are synchronous and may return null.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng

interface LocationStore {
    suspend fun updateLocation(latLng: LatLng)
    fun getLocation(): LatLng?
}
