package app.driver

import com.garterio.global.driver.remote.dapi.wallet.CashOutInfoRawResponse

/**
 * Copies only the tax id and withholding percentage.
 */
object CashOutInfoMapper {
    fun toDomain(data: CashOutInfoRawResponse.CashOutInfoRawData) = CashOutInfoDataResponse(
        taxId = data.taxId,
        withholdingPercentage = data.withholdingPercentage
    )
}
