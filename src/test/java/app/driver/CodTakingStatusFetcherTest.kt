package app.driver

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Test

class CodTakingStatusFetcherTest {

    @Test
    fun anAllowedOrderIsAllowed() = runBlocking {
        val source = object : CodTakingStatusSource {
            override suspend fun fetchCodTakingStatus(args: OrderRestrictionArgs): Result<CodTakingResponse?> =
                Result.success(
                    CodTakingResponse(
                        allowed = true,
                        code = "",
                        status = CodTakingResponse.CodTakingStatus(
                            CodTakingResponse.CodTakingStatus.TopUpRules(0, 0, 0), 0, "", "",
                        ),
                    )
                )
        }

        val result = CodTakingStatusFetcher(source).fetchStatusResult(OrderRestrictionArgs("order-1"))

        assertSame(CodTakingStatusFetcher.FetchResult.Allowed, result.getOrThrow())
    }
}
