/*
 * Converts the raw change-phone payload into a result carrying only its change-phone token.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.driver.ChangePhoneNoRawResponse

internal fun ChangePhoneNoRawResponse.ChangePhoneNoRawData.toChangePhoneNoResult() =
    ChangePhoneNoDataResponse(
        changePhoneToken = changePhoneToken
    )
