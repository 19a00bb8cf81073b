package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** How the called-user proof answer of a stop becomes the pick-up flow's internal result. */
class PickUpProofFetcherTest {

    private fun fetch(result: Result<CalledUserResult>): ProofInternalResult = runBlocking {
        val api = object : OrderBonusApiService {
            override suspend fun fetchIncentiveBanner(orderNo: String, amount: String) = result
            override suspend fun loadRewardList(request: PickUpProofArgs) = TODO()
            override suspend fun saveBonusSettings(request: CompleteOrderArgs) = TODO()
            override suspend fun claimBonus(request: DropOffProofArgs) = TODO()
            override suspend fun loadIncentiveList(request: StartUnloadingArgs) = TODO()
            override suspend fun loadRewardDetail(request: PickUpProofArgs) = TODO()
            override suspend fun loadRewardSummary(request: PickUpProofArgs) = TODO()
            override suspend fun loadPromotionRules(request: StartLoadingArgs) = TODO()
            override suspend fun loadBonusInfo(request: DropOffProofArgs) = TODO()
            override suspend fun refreshBonusInfo(request: DropOffProofArgs) = TODO()
            override suspend fun loadBonusHistory(args: DropOffProofArgs) = TODO()
        }
        PickUpProofFetcher(ProofGateway(api)).fetchAndMapProof("stop-1", "order-1")
    }

    @Test
    fun successForTheSameStopCarriesTheCallTime() {
        assertEquals(InternalCallUserSuccess("stop-1", 1_700L), fetch(Result.success(CalledUserResult("stop-1", 1_700L))))
        assertTrue(fetch(Result.success(CalledUserResult("stop-2", 1_700L))) is ProofLookupError.Failure)
        assertTrue(fetch(Result.success(CalledUserResult("stop-1", null))) is ProofLookupError.Failure)
    }

    @Test
    fun serverCodesMapToProofStates() {
        fun code(errorCode: Int) = fetch(Result.failure(ApiException(200, errorCode, "e", "")))
        assertSame(ProofApiState.ExpiredProof, code(10007))
        assertSame(ProofApiState.RejectedProof, code(20033))
        assertSame(ProofApiState.PendingProof, code(20034))
        assertTrue(code(500) is ProofApiState.FailureWithException)
        val offline = IOException("offline")
        assertEquals(ProofApiState.FailureWithException(offline), fetch(Result.failure(offline)))
    }
}
