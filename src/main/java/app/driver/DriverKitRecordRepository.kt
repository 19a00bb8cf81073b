package app.driver

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * 평가코드 체크 필요 여부를 관찰하고, 체크 제출을 저장소에 위임하는 구현.
 */
class DriverKitRecordRepository @Inject constructor(
    private val dataSource: CommissionFreeTooltipRepository,
) : DriverKitCheckGate {

    /** checkRequired 관찰. 값이 없으면 false, 읽기 실패 시 true(체크 필요) 로 간주한다. */
    override fun observeCheckRequired(): Flow<Boolean> = dataSource.observeTooltipShown()
        .map { stored -> stored ?: false }
        .catch { emit(true) }

    /** 평가코드 체크 제출. */
    override suspend fun submitCheck(): Result<Unit> = runCatching { dataSource.markTooltipShown() }
}
