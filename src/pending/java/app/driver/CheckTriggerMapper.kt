package app.driver

import com.garterio.global.driver.remote.dapi.order.DriverKitCheckTriggerRawResponse

/**
 * Maps the check-trigger payload; recognition fields are renamed, so flag becomes isFace and
 * remindWaitMilliseconds becomes interval.
 */
object CheckTriggerMapper {
    @JvmStatic
    fun toCheckTrigger(raw: DriverKitCheckTriggerRawResponse.DataRaw): DriverKitCheckTriggerDataResponse {
        return DriverKitCheckTriggerDataResponse(
            isCheckRequired = raw.isCheckRequired,
            recognitionInfo = raw.recognition.let { rawInfo ->
                DriverKitCheckTriggerDataResponse.RecognitionInfoResponse(
                    isFace = rawInfo.flag,
                    interval = rawInfo.remindWaitMilliseconds,
                    requiredLicensePlate = rawInfo.isNeedLicencePlate,
                    sampleUiType = rawInfo.sampleUiType,
                )
            },
        )
    }
}
