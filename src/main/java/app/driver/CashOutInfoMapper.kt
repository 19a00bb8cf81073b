/*
 * Copies raw cash-out info into a nullable data response, then into a result with defaults: an
 * empty tax id and a withholding percentage of 0 when absent.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.wallet.CashOutInfoRawResponse
import app.driver.CashOutInfoResult

fun CashOutInfoDataResponse.toCashOutInfo(): CashOutInfoResult {
    return CashOutInfoResult(
        taxId = taxId.orEmpty(),
        withholdingPercentage = withholdingPercentage ?: 0f
    )
}

object CashOutInfoMapper {
    fun toDomain(data: CashOutInfoRawResponse.CashOutInfoRawData) = CashOutInfoDataResponse(
        taxId = data.taxId,
        withholdingPercentage = data.withholdingPercentage
    )
}
