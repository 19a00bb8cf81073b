/*
 * Builds an offboarding checklist from the reason and CTA response.
 */
package app.driver

fun DriverOffBoardingReasonCtaDataResponse.toDomain(): OffboardingChecklist {
    return OffboardingChecklist(
        items = reasons.map {
            ReasonResult(
                reasonKey = it.reasonKey,
                reasonLabel = it.reasonLabel,
                isEnabled = true
            )
        },
        reasons = ctas,
        documents = withdrawalPoints
    )
}
