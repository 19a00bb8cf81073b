/*
 * Turns raw load-info data into a check-status response that carries only the next-loading flag.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.order.LoadInfoRawResponse

object LoadInfoMapper {
    @JvmStatic
    fun toLoadInfo(data: LoadInfoRawResponse.RawData): CheckStatusResponse {
        return CheckStatusResponse(
            data.isHaveNextLoading,
        )
    }
}
