/*
 * Holds the nullable invoice page url carried by a response.
 */
package app.driver

data class InvoicePageDataResponse(
    val url: String?
)
