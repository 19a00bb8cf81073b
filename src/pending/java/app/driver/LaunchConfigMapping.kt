package app.driver

fun FilterOptions.toLaunchConfig(): CodTakingResponse {
    return CodTakingResponse(
        ruleEnabled = this.enabled ?: true,
        displayLabel = this.label ?: "",
        thresholds = CodTakingStatus(
            rules = CodTakingStatus.CodTopUpRules(
                minUnsettled = this.window?.bounds?.first ?: 0L,
                maxPerTrip = this.window?.bounds?.second ?: 0L,
                cumulativeLimit = this.window?.bounds?.third ?: 0L
            ),
            timestamp = this.window?.timestamp ?: 0L,
            currencyCode = this.window?.firstLabel ?: "",
            siteId = this.window?.secondLabel ?: ""
        )
    )
}
