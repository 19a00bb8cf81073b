/*
 * Builds a map of app, device and driver environment values for a MapEvent profile. The map is
 * computed once, when the data class is constructed.
 */
package com.garterio.lib_common.tracking.sensor.profile

import app.driver.MapEvent

data class AppEnvProfile(
    private val loginTime: Long,
    private val country: String,
    private val city: String,
    private val platform: String,
    private val osVersion: String,
    private val appVersion: String,
    private val language: String,
    private val driverId: Int?,
    private val driverFid: String?,
    private val fleetId: Int?,
    private val storageSize: Double?,
    private val devModeOpen: Boolean?,
    private val alwaysFinishActivity: Boolean?
) : MapEvent() {
    /**
     * A null storage size falls back to -1.0, and the two nullable flags become "true", "false" or
     * "null" through toString, so these keys are always present.
     */
    override val data: Map<String, Any> = mutableMapOf<String, Any>(
        "last_login_dt_time" to loginTime,
        "status_driver_market" to country,
        "status_driver_city" to city,
        "status_driver_sys" to platform,
        "status_driver_sys_ver" to osVersion,
        "status_driver_app_ver" to appVersion,
        "status_language" to language,
        "dev_storage" to (storageSize?:-1.0),
        "dev_develop_mode_on" to devModeOpen.toString(),
        "dev_always_finish_activity" to alwaysFinishActivity.toString(),
    ).apply {
        // The driver and fleet identifiers are added only when they are non-null, so a missing
        // value leaves its key out instead of carrying a placeholder.
        driverId?.let {
            put("driver_id", it)
        }
        driverFid?.let {
            put("driver_fid", it)
        }
        fleetId?.let {
            put("fleet_id", it)
        }
    }
}
