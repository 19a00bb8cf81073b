package app.driver

/**
 * 체크 기록 인자([DriverKitCheckingRecordArgs])를 저장 도메인([OnboardingTextData])으로 매핑한다.
 *
 * 필드 매핑:
 * - checkingRecordId → code
 * - photo → subtitle
 * - submissionMethod → message
 * - bounds → footer
 * - responseStatus → title
 */
fun DriverKitCheckingRecordArgs.toRecord(): OnboardingTextData = OnboardingTextData(
    code = checkingRecordId,
    title = ResponseStatusLabels.toLabel(responseStatus),
    subtitle = photo,
    message = submissionMethod,
    footer = bounds,
)
