/*
 * Fetches a page for a period, converts its samples and labels into an IncomeStatistic, and
 * returns success or the caught exception as an ApiResult. The Rx method runs the same suspending
 * fetch inside rxSingle.
 */
package app.driver

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.rx2.rxSingle

@Singleton
class SnapshotRepository @Inject constructor(private val api: NotificationPageApi) :
    IncomeStatisticsApi {

    override fun fetchIncomeStatistics(period: Int): Single<ApiResult<IncomeStatistic>> =
        rxSingle { fetchSnapshot(period) }

    suspend fun fetchSnapshot(period: Int): ApiResult<IncomeStatistic> = try {
        ApiResult.ApiSuccess(toSnapshot(api.fetchPage(period)))
    } catch (error: Exception) {
        // An exception from fetching or mapping becomes an ApiError value rather than an error
        // signal.
        ApiResult.ApiError(error)
    }

    private fun toSnapshot(response: SnapshotResponse): IncomeStatistic = IncomeStatistic(
        response.samples.map {
            // Arguments are positional, so their order must match the Item constructor.
            IncomeStatistic.Item(it.timestamp, it.pageCount, it.faults, it.threads, it.cpuTime, it.wallTime, it.memory, it.ioBytes)
        },
        response.labels.map {
            // The nested flag is reduced to its enabled boolean inside Attribute.
            IncomeStatistic.Message2(it.name, it.description, it.code, IncomeStatistic.Message2.Attribute(it.flag.enabled))
        },
    )
}
