package app.driver

/**
 * A missing tax id becomes an empty string, and a missing percentage becomes zero.
 */
fun CashOutInfoDataResponse.toCashOutInfo(): CashOutInfo {
    return CashOutInfo(
        taxId = taxId.orEmpty(),
        withholdingPercentage = withholdingPercentage.orZero()
    )
}
