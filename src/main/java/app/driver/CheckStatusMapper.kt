package app.driver

/**
 * 원격 응답 DTO([CheckStatusResponse])를 도메인 상태([CheckStatus])로 매핑한다.
 *
 * 응답의 status == 1 이면 hasNextLoading=true, 그 외에는 false.
 */
fun CheckStatusResponse.toRecordState(): LoadInfo =
    LoadInfo(haveNextLoading == 1)

/** The response-to-state mapping, called on the mapper by name. */
object CheckStatusMapper {
    fun toRecordState(response: CheckStatusResponse): LoadInfo = response.toRecordState()
}
