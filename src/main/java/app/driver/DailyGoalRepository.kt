package app.driver

import io.reactivex.Single

/**
 * Offers both a Rx Single and suspend reads of the same daily goal data; updates are suspend only.
 */
interface DailyGoalRepository {

    /**
     * Retrieves the daily goal.
     *
     * @return Single of [DailyGoalData] wrapped in [ApiResult]
     */
    fun observeDailyGoal(): Single<ApiResult<DailyGoalData>>

    /**
     * Updates the driver's daily goal.
     *
     * @param orderGoal The order goal.
     * @param incomeGoal The income goal.
     * @param currency The currency.
     * @return [ApiResult] of Unit, or error result.
     */
    suspend fun updateDailyGoal(
        orderGoal: Int,
        incomeGoal: Long,
        currency: String,
    ): ApiResult<Unit>

    /**
     * Retrieves the current daily goal progress.
     *
     * @return [DailyGoalData] wrapped in [ApiResult], or error result.
     */
    suspend fun getDailyGoal(): ApiResult<DailyGoalData>
}
