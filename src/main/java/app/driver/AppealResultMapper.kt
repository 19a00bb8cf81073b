/*
 * Converts a raw infraction-appeal payload into the appeal result, carrying over only its
 * review-day count.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.infractionappeal.InfractionAppealRawResponse

internal object AppealResultMapper {

    fun toAppealResult(data: InfractionAppealRawResponse.RawData): InfractionAppealResult {
        return InfractionAppealResult(
            reviewDays = data.reviewDays
        )
    }

}
