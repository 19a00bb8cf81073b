/*
 * Loads failed-delivery reasons from a ReasonSource and maps the raw result into FailedReasonData,
 * filling every null field with a default. A failed fetch becomes null through getOrNull.
 */
package app.driver

import com.garterio.driver.module_record.proof.failedreason.FailedReasonData
import javax.inject.Inject

class FailedReasonFetcherImpl @Inject constructor(
    private val reasonSource: ReasonSource
) : FailedReasonApi {
    override suspend fun fetchFailedReason(): FailedReasonData? {
        return reasonSource.fetchReasons()
            .getOrNull()
            ?.toFailedReasonData()
    }

    /**
     * Example: with reasonList and otherReason both null, the result is an empty list and
     * OtherReason("", false, ""); a reason with key X and no text gets an empty displayText.
     */
    private fun PodFailedReasonResult.toFailedReasonData(): FailedReasonData {
        return FailedReasonData(
            reasonList = reasonList?.map {
                FailedReasonData.FailedReason(
                    key = it.key ?: "",
                    displayText = it.displayText ?: ""
                )
            } ?: emptyList(),
            otherReason = otherReason?.run {
                FailedReasonData.OtherReason(
                    key = key ?: "",
                    isOtherReasonShow = isShow ?: false,
                    displayText = displayText ?: ""
                )
            } ?: FailedReasonData.OtherReason("", false, "")
        )
    }
}
