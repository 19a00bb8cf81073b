package app.driver

import com.garterio.global.driver.common.enums.DriverKitUiStyle

fun DriverKitCheckTriggerDataResponse.toTriggerData(): DriverKitCheckTrigger {
    return DriverKitCheckTrigger(
        isCheckRequired = this.isCheckRequired,
        recognition = this.recognition.let { info ->
            DriverKitCheckTrigger.RecognitionInfo(
                showNoticeBubble = info.flag == 1,
                uiStyle = DriverKitUiStyle.fromValue(info.sampleUiType),
                remindWaitMilliseconds = info.remindWaitMilliseconds ?: 5000L,
                showLicensePlate = info.isNeedLicencePlate == 1
            )
        }
    )
}
