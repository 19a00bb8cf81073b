/*
 * Holds the tax id and withholding percentage that the fetcher wraps in Available.
 */
package app.driver

data class CashOutInfoResult(val taxId: String, val withholdingPercentage: Float)
