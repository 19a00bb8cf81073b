package app.driver

import com.garterio.driver.module_record.proof.failedreason.FailedReasonData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The proof-of-delivery failed reasons as the reason sheet gets them: gaps filled, a failed fetch giving none. */
class FailedReasonFetcherImplTest {

    private fun fetcher(answer: Result<PodFailedReasonResult>) = FailedReasonFetcherImpl(object : ReasonSource {
        override suspend fun fetchReasons() = answer
    })

    @Test
    fun missingFieldsBecomeEmptyAndTheOtherReasonHidden() = runBlocking {
        val result = PodFailedReasonResult(
            reasonList = listOf(PodFailedReasonResult.Reason("absent", "Receiver absent"), PodFailedReasonResult.Reason(null, null)),
            otherReason = null,
        )

        assertEquals(
            FailedReasonData(
                listOf(FailedReasonData.FailedReason("absent", "Receiver absent"), FailedReasonData.FailedReason("", "")),
                FailedReasonData.OtherReason("", false, ""),
            ),
            fetcher(Result.success(result)).fetchFailedReason(),
        )
        assertEquals(
            FailedReasonData(emptyList(), FailedReasonData.OtherReason("other", true, "Other reason")),
            fetcher(Result.success(PodFailedReasonResult(null, PodFailedReasonResult.OtherReason("other", true, "Other reason")))).fetchFailedReason(),
        )
    }

    @Test
    fun aFailedFetchGivesNoReasons() = runBlocking {
        assertNull(fetcher(Result.failure(IllegalStateException("offline"))).fetchFailedReason())
    }
}
