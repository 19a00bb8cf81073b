package app.driver

import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

class DailyGoalRepositoryImpl @Inject constructor(
    private val source: ReportSubmitter
) : DailyGoalRepository {

    /**
     * The Rx entry point runs the same suspend lookup, so both paths share its error wrapping.
     */
    override fun observeDailyGoal(): Single<ApiResult<DailyGoalData>> = rxSingle { getDailyGoal() }

    override suspend fun getDailyGoal(): ApiResult<DailyGoalData> {
        // Any Exception from fetching or mapping becomes ApiError, so callers never see a throw
        // for these failures.
        return try {
            val statement = source.fetchPending()
            val goal = mapStatement(statement)
            ApiResult.ApiSuccess(goal)
        } catch (error: Exception) {
            ApiResult.ApiError(error)
        }
    }

    /**
     * The arguments pass through unchanged to submitReport; success carries no payload.
     */
    override suspend fun updateDailyGoal(goalType: Int, goalValue: Long, remark: String): ApiResult<Unit> {
        return try {
            source.submitReport(goalType, goalValue, remark)
            ApiResult.ApiSuccess(Unit)
        } catch (error: Exception) {
            ApiResult.ApiError(error)
        }
    }

    /**
     * Field-for-field copy of the statement into DailyGoalData, with detail becoming ads; the
     * defaults in CpfStatementData make every field present.
     */
    private fun mapStatement(statement: CpfStatementData): DailyGoalData {
        val info = statement.info
        return DailyGoalData(
            code = info.code,
            version = info.version,
            timestamp = info.timestamp,
            updatedAt = info.updatedAt,
            url = info.url,
            ads = DailyGoalData.Ads(
                status = info.detail.status,
                title = info.detail.title,
                subtitle = info.detail.subtitle,
                address = info.detail.address,
                level = info.detail.level,
                city = info.detail.city,
                district = info.detail.district,
                street = info.detail.street,
                zipCode = info.detail.zipCode,
                count = info.detail.count
            )
        )
    }
}
