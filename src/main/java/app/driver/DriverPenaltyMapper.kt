/*
 * Maps the raw penalty response into a result, keeping nulls at every level rather than filling in
 * defaults.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.driver.DriverPenaltyRawResponse

internal val DriverPenaltyRawResponse.toDriverPenaltyResult: DriverPenaltyDataResponse?
    get() = data?.let {
        DriverPenaltyDataResponse(
            it.penalties?.map {
                DriverPenaltyDataResponse.Penalty(
                    it.type,
                    it.attributes?.run {
                        DriverPenaltyDataResponse.Attribute(
                            resumeTimestamp,
                            hasOngoingOrder
                        )
                    }
                )
            }
        )
    }
