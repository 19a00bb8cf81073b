/*
 * Maps an invoice page response to InvoicePageResult, passing a null url through unchanged.
 */
package app.driver

import app.driver.InvoicePageResult

fun InvoicePageDataResponse.toInvoicePage(): InvoicePageResult = InvoicePageResult(
    url = url
)
