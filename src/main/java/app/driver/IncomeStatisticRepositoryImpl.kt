/*
 * Loads income statistics for one period from the remote API and converts the raw response into a
 * SnapshotResponse. fetchPage serializes the period into a JSON payload, calls the API on the
 * context from getIoContext, then maps the result. Any Exception is logged and returned as an
 * empty snapshot instead of reaching the caller.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.income.IncomeStatisticRawResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import java.util.logging.Level
import java.util.logging.Logger

@Singleton
class IncomeStatisticRepositoryImpl @Inject constructor(
    private val api: DriverApiService,
    private val requestSigner: JsonHelper,
    private val dispatcherProvider: Triple3Holder
) : NotificationPageApi {

    override suspend fun fetchPage(period: Int): SnapshotResponse = withContext(dispatcherProvider.getIoContext()) {
            try {
                // The payload is a one-entry map, serialized by toJson before the call.
                val payload = requestSigner.toJson(
                    mapOf("peroid" to period)
                )
                api.getIncomeStats(payload).toIncomeStatistic()
            } catch (e: Exception) {
                // On any failure, log and fall back to an empty snapshot
                Logger.getLogger("WithdrawHistory").log(Level.WARNING, e.message)
                SnapshotResponse(emptyList(), emptyList())
            }
        }

    private fun IncomeStatisticRawResponse.toIncomeStatistic(): SnapshotResponse {
        // Each stats item becomes one CounterSample in the same order; the arguments are
        // positional, so their order must match the constructor.
        val statistics = data.statsItems.map { item ->
            SnapshotResponse.CounterSample(
                item.statsTs,
                item.orderTotal,
                item.orderCompleted,
                item.completeRate,
                item.incomeTotalFen,
                item.incomeOnlinePayFen,
                item.incomeCashFen,
                item.perquisitePriceFen
            )
        }

        // The isSticker attribute of each info message becomes its EnabledFlag.
        val infoMessages = data.infoMessages.map { info ->
            SnapshotResponse.NamedEntry(
                info.message,
                info.key,
                info.url,
                SnapshotResponse.NamedEntry.EnabledFlag(info.attributes.isSticker)
            )
        }

        return SnapshotResponse(statistics, infoMessages)
    }
}
