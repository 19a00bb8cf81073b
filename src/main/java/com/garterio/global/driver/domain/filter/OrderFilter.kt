/*
 * Holds order-filter state for a driver, serialized under fixed JSON key names: the last driver
 * id, optional UI config, and optional driver data that pairs backend filter settings with the
 * filter the driver applied. DriverData derives which filter kinds are active from
 * backendFilterSettings alone, and every such flag is false whenever hasDistrictFilter is false.
 */
package com.garterio.global.driver.domain.filter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderFilter(
    @SerialName("lastDriverFid") val lastDriverFid: String,
    @SerialName("config") val config: Config?,
    @SerialName("driverData") val driverData: DriverData?,
) {
    /**
     * In JSON, object keys are strings, so kotlinx.serialization writes the Int keys of
     * filterTooltipsShowedMap as strings and parses them back into Int.
     */
    @Serializable
    data class Config(
        @SerialName("isFilterOpen") val isFilterOpen: Boolean,
        @SerialName("isDistrictFilterOpen") val isDistrictFilterOpen: Boolean,
        @SerialName("filterTooltipsShowedMap") val filterTooltipsShowedMap: Map<Int, Boolean>,
    )

    @Serializable
    data class DriverData(
        @SerialName("driverFid") val driverFid: String,
        @SerialName("backendFilterSettings") val backendFilterSettings: BackendFilterSettings,
        @SerialName("appliedFilter") val appliedFilter: AppliedFilter?,
    ) {
        /**
         * True only when the tracking scene equals 1 and hasDistrictFilter is set; scene 2, for
         * example, gives false here.
         */
        val isPickUpFilterActive: Boolean
            get() = backendFilterSettings.hasDistrictFilter && backendFilterSettings.filterTrackingScene == 1
        /**
         * Scenes 2, 3 and 4 all count here, so scene 4 makes this flag and isDropOffFilterActive
         * true at once, while scene 1 makes neither true.
         */
        val isImmediateFilterActive: Boolean
            get() = backendFilterSettings.hasDistrictFilter &&
                (
                    backendFilterSettings.filterTrackingScene == 2 ||
                        backendFilterSettings.filterTrackingScene == 3 ||
                        backendFilterSettings.filterTrackingScene == 4
                    )
        val isDropOffFilterActive: Boolean
            get() = backendFilterSettings.hasDistrictFilter && backendFilterSettings.filterTrackingScene == 4
    }

    @Serializable
    data class BackendFilterSettings(
        @SerialName("filterHint") val filterHint: String?,
        @SerialName("filterHintType") val filterHintType: Int,
        @SerialName("filterTrackingScene") val filterTrackingScene: Int,
        @SerialName("hasDistrictFilter") val hasDistrictFilter: Boolean,
        @SerialName("immediateFilterBanner") val immediateFilterBanner: String?,
        @SerialName("immediateFilterBannerType") val immediateFilterBannerType: Int,
        @SerialName("immediateFilterBannerUrl") val immediateFilterBannerUrl: String?,
    )

    /**
     * No field declares a default, not even the nullable rhOrderFirst, so under default Json
     * settings decoding fails if any of these keys is absent.
     */
    @Serializable
    data class AppliedFilter(
        @SerialName("rhOrderFirst") val rhOrderFirst: Boolean?,
        @SerialName("timeFilterList") val timeFilterList: List<Int>,
        @SerialName("immediatePickUp") val immediatePickUp: List<String>,
        @SerialName("immediateDropOff") val immediateDropOff: List<String>,
        @SerialName("schedulePickUp") val schedulePickUp: List<String>,
        @SerialName("scheduleDropOff") val scheduleDropOff: List<String>,
    )
}
