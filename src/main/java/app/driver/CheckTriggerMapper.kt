/*
 * Converts raw check-trigger data into the response model, copying the check-required flag and
 * rebuilding the recognition block as a nested response object.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.order.DriverKitCheckTriggerRawResponse

/**
 * Maps the check-trigger payload; the recognition fields keep their names.
 */
object CheckTriggerMapper {
    @JvmStatic
    fun toCheckTrigger(raw: DriverKitCheckTriggerRawResponse.DataRaw): DriverKitCheckTriggerDataResponse {
        return DriverKitCheckTriggerDataResponse(
            isCheckRequired = raw.isCheckRequired,
            recognition = raw.recognition.let { rawInfo ->
                DriverKitCheckTriggerDataResponse.RecognitionInfoResponse(
                    flag = rawInfo.flag,
                    remindWaitMilliseconds = rawInfo.remindWaitMilliseconds,
                    isNeedLicencePlate = rawInfo.isNeedLicencePlate,
                    sampleUiType = rawInfo.sampleUiType,
                )
            },
        )
    }
}
