/*
 * Fetches income statistics for a numeric type as an RxJava Single that wraps an ApiResult.
 */
package app.driver

import io.reactivex.Single

interface IncomeStatisticsApi {

    fun fetchIncomeStatistics(type: Int): Single<ApiResult<IncomeStatistic>>
}
