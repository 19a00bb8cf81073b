package com.garterio.driver.module_home.mvp.presenter

import app.driver.ApiResult
import app.driver.BannerInteractor.BannerState.DisplayBanner
import app.driver.BannerInteractorFactory
import app.driver.BannerRepository2
import app.driver.ErrorResolver
import app.driver.EventSink
import app.driver.HomeContract
import app.driver.HomePresenter_Factory
import app.driver.HomePresenter_MembersInjector
import app.driver.OnboardingRepository
import app.driver.PreferenceValues
import app.driver.CommonConfigStore
import app.driver.StringStore
import app.driver.TimeProvider
import app.driver.TopUpGateChecker
import app.driver.Triple3Holder
import app.driver.UiEvent3
import app.driver.WalletRepository
import com.garterio.driver.module_home.layout.BannerLayoutContract.BannerInfo
import com.garterio.global.driver.domain.home.BannerClickResult
import com.garterio.global.driver.domain.home.BannerResult
import com.garterio.global.driver.domain.home.BannerResult.BannerType
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.global.driver.domain.onboarding.RetrieveOnboardingDepositModeUseCase
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** Order hall: the banner HomePresenter loads, shows, tracks and acts on when tapped. */
class HomePresenterTest {

    private var fetched: ApiResult<BannerResult?> = ApiResult.ApiSuccess(null)
    private val viewCalls = CopyOnWriteArrayList<Pair<String, List<Any?>>>()
    private val tracked = CopyOnWriteArrayList<Any?>()

    @Suppress("UNCHECKED_CAST")
    private fun <T> recording(type: Class<T>, calls: (String, List<Any?>) -> Unit = { _, _ -> error("not used") }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            calls(method.name, args?.toList() ?: emptyList())
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as T

    private val view = recording(HomeContract.View2::class.java) { name, args -> viewCalls += name to args }

    private val repository = object : BannerRepository2 {
        override suspend fun fetchBannerClick(bannerType: BannerType): ApiResult<BannerClickResult> = error("not used")
        override suspend fun fetchBanners(): ApiResult<BannerResult?> = fetched
        override fun getCachedBanner(): BannerResult? = null
    }

    /** Wired as HomeComponents wires it: the factory's presenter, its members set by the injector. */
    private val presenter = HomePresenter_Factory.newInstance(null, view).also {
        HomePresenter_MembersInjector.injectHomeRetrieveBannerUseCase(
            it, BannerInteractorFactory.newInstance(
                repository, recording(StringStore::class.java),
                RetrieveOnboardingDepositModeUseCase(
                    recording(OnboardingRepository::class.java), recording(ILoginRepository::class.java),
                    recording(TimeProvider::class.java),
                    Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
                ),
                TopUpGateChecker(
                    recording(WalletRepository::class.java), recording(PreferenceValues::class.java),
                    recording(CommonConfigStore::class.java)
                )
            )
        )
        HomePresenter_MembersInjector.injectSensorTrackHandler(it, recording(EventSink::class.java) { _, args -> tracked.addAll(args) })
        HomePresenter_MembersInjector.injectResponseErrorMessageProvider(it, object : ErrorResolver {
            override fun isRetryable(throwable: Throwable) = throwable is IOException
            override fun getErrorMessage(throwable: Throwable?) = "failed"
        })
        HomePresenter_MembersInjector.injectIoScheduler(it, Schedulers.trampoline())
        HomePresenter_MembersInjector.injectAndroidScheduler(it, Schedulers.trampoline())
    }

    private fun banner(type: BannerType, enabled: Boolean = true) = BannerResult(
        enabled = enabled, type = type, title = "Documents", subtitle = "Upload them in 4 days", iconUrl = "",
        imageUrl = "", actionUrl = "", deepLink = "", ctaText = "", description = "", dismissible = false,
        buttonText = "", link = "", priority = 0, displayOrder = 0, startTime = 0, endTime = 0, version = 0,
        state = 2, count = 2, subType = 3, days = 4,
    )

    private fun called(name: String) = viewCalls.filter { it.first == name }.map { it.second }

    /** The banner arrives from the interactor's coroutine thread: waits until the load has ended. */
    private fun reloadBannerAndWaitFor(done: () -> Boolean) {
        presenter.reloadBanner()
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(10)
    }

    @Test
    fun aGracePeriodBannerIsShownTrackedAndOpensItsDetail() {
        fetched = ApiResult.ApiSuccess(banner(BannerType.GRACE_PERIOD))
        reloadBannerAndWaitFor { tracked.isNotEmpty() }

        val info = called("showBanner").single().single() as BannerInfo
        assertEquals(BannerType.GRACE_PERIOD, info.bannerType)
        assertEquals("Upload them in 4 days", info.bannerDescription)
        assertTrue(info.isClosable)
        assertEquals(4, info.priority)
        assertEquals(BannerInfo.GracePeriodStatus.EXPIRED, info.gracePeriodStatus)
        assertEquals(BannerInfo.GracePeriodActionStatus.REJECTED, info.gracePeriodActionStatus)
        assertEquals(listOf(listOf<Any?>(info)), called("updateBannerContent"))
        assertEquals(listOf<Any?>(UiEvent3.OrderHallBannerEvent("multiple-item", "view", "expired")), tracked)

        presenter.onBannerClicked()
        assertTrue(called("showGracePeriodDetail").single().single() is DisplayBanner.GracePeriodBanner)
    }

    @Test
    fun aBannerNotToShowIsHiddenAndAFailedLoadOffersRetry() {
        fetched = ApiResult.ApiSuccess(banner(BannerType.GRACE_PERIOD, enabled = false))
        reloadBannerAndWaitFor { called("resetBannerContent").isNotEmpty() }
        assertEquals(listOf("isOnboardingDepositShowing", "hideBanner", "resetBannerStyle", "resetBannerContent"),
            viewCalls.map { it.first })

        viewCalls.clear()
        fetched = ApiResult.Error(IOException("offline"))
        reloadBannerAndWaitFor { called("showRequestError").isNotEmpty() }
        assertEquals(listOf(listOf<Any?>("", true)), called("showRequestError"))
        assertSame(null, called("showBanner").firstOrNull())
    }
}
