package app.driver

import com.garterio.driver.module_record.proof.failedreason.FailedReasonData
import javax.inject.Inject

class FailedReasonFetcherImpl @Inject constructor(
    private val reasonSource: ReasonSource
) : FailedReasonApi {
    /**
     * Returns null only when the fetch result is a failure.
     */
    override suspend fun fetchFailedReason(): FailedReasonData? {
        return reasonSource.fetchReasons()
            .getOrNull()
            ?.toFailedReasonData()
    }

    /**
     * Every null field collapses to an empty string, false or an empty list, so callers never see
     * nulls.
     */
    private fun PodFailedReasonResult.toFailedReasonData(): FailedReasonData {
        return FailedReasonData(
            failedReasonList = reasonList?.map {
                FailedReasonData.FailedReason(
                    key = it.key ?: "",
                    title = it.displayText ?: ""
                )
            } ?: emptyList(),
            otherReason = otherReason?.run {
                FailedReasonData.OtherReason(
                    key = key ?: "",
                    isShow = show ?: false,
                    placeholder = displayText ?: ""
                )
            } ?: FailedReasonData.OtherReason("", false, "")
        )
    }
}
