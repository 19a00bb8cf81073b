package com.garterio.driver.module_home

import android.app.Application
import android.os.Looper
import app.driver.ApiResult
import app.driver.DriverAccountService
import app.driver.EventTracker
import app.driver.ProfileInfo
import app.driver.RouteRepository
import app.driver.Triple3Holder
import app.driver.WebLink
import app.driver.WebLinkLoader
import app.driver.WebLinkRepository
import app.driver.WebLinkRequest
import com.ellenia.post.mb.global_order.model.RestrictRegionDataResultItemBean
import com.garterio.driver.module_home.mvvm.viewmodel.DriveRouteViewModel
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sun.misc.Unsafe

/** Route: a restricted region is announced once per region, with the road restriction guide link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriveRouteViewModelTest {

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** An account with its fields at their defaults (the loader reads only city and driver ids). */
    private val account: DriverAccountInfoResult = Unsafe::class.java.getDeclaredField("theUnsafe")
        .apply { isAccessible = true }
        .let { (it.get(null) as Unsafe).allocateInstance(DriverAccountInfoResult::class.java) as DriverAccountInfoResult }

    private val links = WebLink(
        "terms", "privacy", "faq", "new-faq", "about", "onboarding-faq", "cancel-fee-faq", "quality-faq",
        "https://guide.example/road-restrictions", "penalty-faq", "membership-tnc", WebLink.PricingTable("ride", "delivery"),
    )

    private fun region(id: String) = RestrictRegionDataResultItemBean().apply { this.id = id }

    @Test
    fun aRegionIsAnnouncedOnceUntilClearedWithTheRoadRestrictionGuide() {
        val repository = object : WebLinkRepository by none<WebLinkRepository>() {
            override suspend fun fetchWebLinks(request: WebLinkRequest): ApiResult<WebLink> = ApiResult.ApiSuccess(links)
        }
        val profile = object : ProfileInfo by none<ProfileInfo>() {
            override val sessionToken = "token"
        }
        val accounts = object : DriverAccountService by none<DriverAccountService>() {
            override fun getAccountInfo() = account
        }
        val inline = Dispatchers.Unconfined
        val viewModel = DriveRouteViewModel(
            WebLinkLoader(repository, profile, accounts),
            none<RouteRepository>(),
            none<EventTracker>(),
            Triple3Holder(inline, inline, inline),
        )
        val notices = mutableListOf<Triple<String?, RestrictRegionDataResultItemBean?, Long>>()
        viewModel.restrictRegionEvent.observeForever { event -> event.consume()?.let { notices += it } }

        viewModel.retrieveWebLink()
        shadowOf(Looper.getMainLooper()).idle()
        val north = region("north")
        viewModel.updateRestrictRegion(north, 42L)
        viewModel.updateRestrictRegion(region("north"), 42L)
        assertEquals(listOf(Triple("https://guide.example/road-restrictions", north, 42L)), notices)

        viewModel.clearRestrictRegion()
        viewModel.updateRestrictRegion(region("north"), 43L)
        assertEquals(2, notices.size)
        assertEquals(43L, notices[1].third)
    }
}
