package app.driver

/**
 * 체크 기록 인자([DriverKitCheckingRecordArgs])를 저장 도메인([OnboardingTextData])으로 매핑한다.
 *
 * 필드 매핑:
 * - checkingRecordId → idx
 * - photo → photoUrl
 * - submissionMethod → method
 * - bounds → bounds
 * - responseStatus → responseStatusLabel
 */
fun DriverKitCheckingRecordArgs.toRecord(): OnboardingTextData = OnboardingTextData(
    idx = checkingRecordId,
    responseStatusLabel = ResponseStatusLabels.toLabel(responseStatus),
    photoUrl = photo,
    method = submissionMethod,
    bounds = bounds,
)
