package app.driver

/**
 * Every mapped reason is marked selected, whatever the response says.
 */
fun DriverOffBoardingReasonCTADataResponse.toDomain(): OffboardingChecklist {
    return OffboardingChecklist(
        reasons = reasons.map {
            ReasonResult(
                reasonKey = it.reasonKey,
                reasonLabel = it.reasonLabel,
                selected = true
            )
        },
        ctaList = ctas,
        supportDetails = withdrawalPoints
    )
}
