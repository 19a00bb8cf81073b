package com.garterio.driver.module_personal_center

import android.app.Application
import android.os.Looper
import app.driver.AccountQueryService
import app.driver.ApiResult
import app.driver.DriverAccountService
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.ProfileInfo
import app.driver.CommonConfigStore
import app.driver.Triple3Holder
import app.driver.VehicleChangeRecordList
import app.driver.VehicleChangeRecordList.VehicleChangeRecord
import app.driver.WebLink
import app.driver.WebLinkRepository
import app.driver.WebLinkRequest
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel.FeedBackItem
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel.FeedBackItem.QualityItem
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

/** Ratings and feedback details: a restricted driver sees the status instead of a score, the list keeps its order, and the FAQ link is fetched for the driver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriverProfileFeedBackDetailsViewModelTest {

    private val calls = mutableListOf<String>()

    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.returnType == java.lang.Boolean.TYPE) true else null
        } as T

    private val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe

    /** An account as the server sends it, with only the fields these screens read. */
    private fun account(status: DriverAccountInfoResult.DisplayAccountStatus?): DriverAccountInfoResult {
        val account = unsafe.allocateInstance(DriverAccountInfoResult::class.java) as DriverAccountInfoResult
        mapOf("program" to emptyList<Any>(), "onboardingInfo" to DriverAccountInfoResult.OnboardingInfo(),
            "displayAccountStatus" to status, "cityId" to 12, "driverFid" to "fid-9").forEach { (name, value) ->
            DriverAccountInfoResult::class.java.getDeclaredField(name).apply { isAccessible = true }.set(account, value)
        }
        return account
    }

    private fun viewModel(info: DriverAccountInfoResult?): DriverProfileFeedBackDetailsViewModel {
        val accounts = object : DriverAccountService by nothing<DriverAccountService>() {
            override fun getAccountInfo() = info
        }
        val links = object : WebLinkRepository by nothing<WebLinkRepository>() {
            override suspend fun fetchWebLinks(request: WebLinkRequest): ApiResult<WebLink> {
                calls += "links ${request.userId} ${request.cityId} ${request.driverFid}"
                return ApiResult.ApiSuccess(WebLink("t", "p", "f", "nf", "a", "of", "cf", "https://faq.example/quality",
                    "road", "penalty", "tnc", WebLink.PricingTable("ride", "delivery")))
            }
        }
        val profile = object : ProfileInfo by nothing<ProfileInfo>() {
            override val sessionToken = "session-4"
        }
        val sink = object : EventSink by nothing<EventSink>() {
            override fun sendDescribedEvent(desc: EventDescriptor) {
                calls += "${desc.eventName} ${desc.eventData}"
            }
        }
        return DriverProfileFeedBackDetailsViewModel(
            sink, profile, links, accounts, nothing<CommonConfigStore>(),
            Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            nothing<AccountQueryService>(),
        )
    }

    @Test
    fun aRestrictedDriverSeesTheAccountStatusInPlaceOfTheScore() {
        val restricted = viewModel(account(DriverAccountInfoResult.DisplayAccountStatus(
            "Suspended", DriverAccountInfoResult.DisplayAccountStatusDetails(description = "Late arrivals", timestamp = 1700L), false)))
        restricted.getDriverProfileFeedBack()
        assertEquals(listOf(QualityItem(
            QualityItem.QualityLevel.Restricted, null, null,
            QualityItem.AccountStatusText.AccountStatus("Suspended"),
            QualityItem.AccountStatusDetail.AccountStatus("Late arrivals", 1700L),
            showDivider = true,
        )), restricted.feedBackItems.value)
        assertEquals(null, restricted.loading.value)
    }

    @Test
    fun theScoreComesFirstThenADividerAndTheVehicleChangesInOrder() {
        val model = viewModel(account(null))
        val items = model.buildFeedBackItems(mutableListOf(),
            VehicleChangeRecordList(listOf(VehicleChangeRecord(id = 1), VehicleChangeRecord(id = 2))), 2, 4.5f, null)
        assertEquals(listOf(QualityItem::class, FeedBackItem.Divider::class, FeedBackItem.VehicleItem::class, FeedBackItem.VehicleItem::class),
            items.map { it::class })
        assertEquals(QualityItem.QualityLevel.Level2, (items[0] as QualityItem).level)
        assertEquals(listOf(1, 2), items.drop(2).map { (it as FeedBackItem.VehicleItem).id })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, model.hasVehicleChanges.value?.peekContent())
    }

    @Test
    fun theFaqLinkIsFetchedForTheDriversCityAndAFaqTapReportsTheRestriction() {
        val model = viewModel(account(null))
        model.onFaqLinkClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://faq.example/quality", model.faqLinkEvent.value?.peekContent())
        assertEquals("links session-4 12 fid-9", calls.first())

        val restricted = viewModel(account(DriverAccountInfoResult.DisplayAccountStatus("Banned", null, false)))
        calls.clear()
        restricted.trackFaqLinkTapped()
        assertEquals(listOf("dsc_faq_link_tapped {screen_name=quality_detail, account_status=Restricted}"), calls)
    }
}
