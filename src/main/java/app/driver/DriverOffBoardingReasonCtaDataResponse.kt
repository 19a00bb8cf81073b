/*
 * Raw offboarding payload with reasons, CTA strings and withdrawal point strings.
 */
package app.driver

data class DriverOffBoardingReasonCtaDataResponse(
    val reasons: List<ReasonDto>,
    val ctas: List<String>,
    val withdrawalPoints: List<String>
) {
    /**
     * One reason's key and display label.
     */
    data class ReasonDto(
        val reasonKey: String,
        val reasonLabel: String
    )
}
