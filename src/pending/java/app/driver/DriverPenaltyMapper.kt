package app.driver

import com.garterio.global.driver.remote.dapi.driver.DriverPenaltyRawResponse

/**
 * Null when the response has no data; a null penalty list or null attributes stay null rather than
 * empty.
 */
internal val DriverPenaltyRawResponse.toDriverPenaltyResult: PenaltyResponse?
    get() = data?.let {
        PenaltyResponse(
            it.penalties?.map {
                PenaltyResponse.Penalty(
                    it.type,
                    it.attributes?.run {
                        PenaltyResponse.PenaltyAttribute(
                            resumeTimestamp,
                            hasOngoingOrder
                        )
                    }
                )
            }
        )
    }
