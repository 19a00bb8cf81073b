/*
 * Holds an invoice page URL, which may be null.
 */
package app.driver

data class InvoicePageResult(val url: String?)
