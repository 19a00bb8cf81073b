/*
 * Fetches failed-reason options from PopFailedReasonRepository and converts them into
 * FailedReasonData, filling absent fields with empty or false defaults. For example, a reason with
 * a null key and display text "X" becomes FailedReason("", "X").
 */
package app.driver

import com.garterio.driver.module_record.proof.failedreason.FailedReasonData
import javax.inject.Inject

class FailedReasonFetcher @Inject constructor(
    private val repository: PopFailedReasonRepository,
) : FailedReasonApi {

    override suspend fun fetchFailedReason(): FailedReasonData? {
        // When getOrNull gives null, the method returns null and builds no partial data.
        return repository.getPopFailedReasons().getOrNull()?.let { result ->
            FailedReasonData(
                result.reasonList?.map {
                    FailedReasonData.FailedReason(it.key.orEmpty(), it.displayText.orEmpty())
                } ?: emptyList(),
                result.otherReason?.let {
                    FailedReasonData.OtherReason(
                        it.key.orEmpty(), it.isShow ?: false, it.displayText.orEmpty()
                    )
                } ?: FailedReasonData.OtherReason("", false, "")
            )
        }
    }
}
