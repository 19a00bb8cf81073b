package app.driver

import com.garterio.global.driver.domain.home.BannerResult.BannerType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The banner repository as the component builds it (PagedDataProvider over the banner source):
 * a grace-period response reaches the cached banner with the fields OnboardingStatusUseCase reads,
 * and a failed fetch keeps the banner cached before it.
 */
class BannerRepositoryImplTest {

    private fun response(type: Int) = BannerDataResponse(
        succeeded = true, bannerType = type, remainingActionCount = 1, gracePeriodStatus = 1,
        gracePeriodActionStatus = 2, gracePeriodDays = 5, gracePeriodPenalty = 0, bannerMsg = "msg",
        bannerTitle = "title", depositPayDesc = "", depositPayLineDesc = "", depositToastMsg = "",
        activatePayDesc = "", activatePayLineDesc = "", attentionLineDesc = "", hasOnlinePayment = false,
        locationInsightUrl = "", bannerClickUrl = "https://banner.test/click",
    )

    private class Source(var next: BannerDataResponse?) : PagedDataSource {
        override suspend fun fetchLatest(): BannerDataResponse =
            next ?: throw IllegalStateException("offline")

        override suspend fun fetchPage(p0: Int): BannerClickResponse =
            throw UnsupportedOperationException()
    }

    @Test
    fun fetchBanners_cachesGracePeriodBanner_andKeepsItWhenFetchFails() = runBlocking {
        val source = Source(response(17))
        val repository = PagedDataProvider.create { source }.get() as BannerRepositoryImpl
        assertNull(repository.getCachedBanner())

        val result = repository.fetchBanners()
        val banner = result.getDataOrNull()!!
        assertEquals(BannerType.GRACE_PERIOD, banner.type)
        assertEquals(1, banner.state)
        assertEquals(1, banner.count)
        assertEquals(2, banner.subType)
        assertEquals(5, banner.days)
        assertEquals("https://banner.test/click", banner.url)
        assertSame(banner, repository.getCachedBanner())

        source.next = null
        assertTrue(repository.fetchBanners() is ApiResult.Error)
        assertSame(banner, repository.getCachedBanner())
    }
}
