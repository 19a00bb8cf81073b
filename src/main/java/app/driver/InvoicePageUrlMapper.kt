/*
 * Copies the single url field of a raw invoice page response into InvoicePageDataResponse.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.wallet.InvoicePageRawResponse

object InvoicePageUrlMapper {
    fun toDomain(data: InvoicePageRawResponse.InvoicePageUrlRawData) = InvoicePageDataResponse(
        url = data.url
    )
}
