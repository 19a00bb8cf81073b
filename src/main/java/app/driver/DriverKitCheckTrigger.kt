/*
 * Pairs the flag for whether a check is required with the recognition settings, such as the UI
 * style and the reminder wait in milliseconds.
 */
package app.driver

import com.garterio.global.driver.common.enums.DriverKitUiStyle

data class DriverKitCheckTrigger(
    val isCheckRequired: Boolean,
    val recognition: RecognitionInfo,
) {
    data class RecognitionInfo(
        val enabled: Boolean,
        val sampleUiType: DriverKitUiStyle,
        val remindWaitMilliseconds: Long,
        val isNeedLicencePlate: Boolean,
    )
}
