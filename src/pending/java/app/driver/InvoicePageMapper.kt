package app.driver

/**
 * Copies url as is, so a null url stays null.
 */
fun InvoicePageDataResponse.toInvoicePage(): InvoicePage = InvoicePage(
    url = url
)
