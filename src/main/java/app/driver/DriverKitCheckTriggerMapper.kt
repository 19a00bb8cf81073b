/*
 * Converts the kit check reply into the domain trigger, replacing integer codes and nulls.
 */
package app.driver

import com.garterio.global.driver.common.enums.DriverKitUiStyle

/**
 * Only exactly 1 makes flag or isNeedLicencePlate true, and a null wait becomes 5000 ms while 0
 * stays 0.
 */
fun DriverKitCheckTriggerDataResponse.toTriggerData(): DriverKitCheckTrigger {
    return DriverKitCheckTrigger(
        isCheckRequired = this.isCheckRequired,
        recognition = this.recognition.let { info ->
            DriverKitCheckTrigger.RecognitionInfo(
                enabled = info.flag == 1,
                sampleUiType = DriverKitUiStyle.fromValue(info.sampleUiType),
                remindWaitMilliseconds = info.remindWaitMilliseconds ?: 5000L,
                isNeedLicencePlate = info.isNeedLicencePlate == 1
            )
        }
    )
}
