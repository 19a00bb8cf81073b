package com.garterio.app_common.activity.graceperiod

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.driver.ApiResult
import app.driver.BannerClickResolver
import app.driver.BannerRepository2
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.GracePeriodDetailViewModelFactory
import app.driver.UserProperty
import app.driver.RemainingActionAdapter
import app.driver.RemainingActionListener
import com.garterio.global.driver.domain.home.BannerClickResult
import com.garterio.global.driver.domain.home.BannerResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Grace period: the detail shows the grace period of the banner click; a status tap reports the bottom sheet action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GracePeriodDetailViewModelTest {

    private val sent = mutableListOf<EventDescriptor>()
    private val sink = object : EventSink {
        override fun sendEventName(name: String) = Unit
        override fun setValue(value: Any, idempotent: Boolean) = Unit
        override fun flush() = Unit
        override fun sendEvent(event: UserProperty) = Unit
        override fun sendDescribedEvent(desc: EventDescriptor) {
            sent += desc
        }
    }

    private val requested = mutableListOf<BannerResult.BannerType>()
    private var gracePeriod: BannerClickResult.GracePeriod? = null
    private val banners = object : BannerRepository2 {
        override suspend fun fetchBannerClick(bannerType: BannerResult.BannerType): ApiResult<BannerClickResult> {
            requested += bannerType
            return ApiResult.ApiSuccess(BannerClickResult(bannerType, BannerClickResult.BannerPayload(1, gracePeriod)))
        }
        override suspend fun fetchBanners(): ApiResult<BannerResult?> = error("not used")
        override fun getCachedBanner(): BannerResult? = null
    }

    @Test
    fun theBannersGracePeriodIsShownAndAStatusTapIsReported() {
        val viewModel = GracePeriodDetailViewModelFactory.newInstance(BannerClickResolver(banners), sink)
        val shown = mutableListOf<BannerClickResult.GracePeriod>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { viewModel.detail.collect { shown += it } }

        // A click without a grace period shows nothing.
        viewModel.retrieveGracePeriodDetail()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<BannerClickResult.GracePeriod>(), shown)

        gracePeriod = BannerClickResult.GracePeriod("Documents due", "Send them in 3 days", emptyList())
        viewModel.retrieveGracePeriodDetail()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(gracePeriod), shown)
        assertEquals(listOf(BannerResult.BannerType.GRACE_PERIOD, BannerResult.BannerType.GRACE_PERIOD), requested)

        viewModel.navigateToStatus("click", BannerClickResult.RemainingAction.STATUS.SUBMITTED)
        viewModel.navigateToStatus("view")
        assertEquals(listOf("action" to "click", "status" to "resubmit"), sent[0].eventData.toList())
        assertEquals(listOf("action" to "view", "status" to ""), sent[1].eventData.toList())
        scope.cancel()
    }

    /** The detail's action list: a row shown again once its action is submitted no longer opens that action. */
    @Test
    fun aRowShownAgainAsSubmittedNoLongerOpensItsAction() {
        val opened = mutableListOf<BannerClickResult.RemainingAction>()
        val listener = RemainingActionListener { opened += it }
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val row = RemainingActionAdapter(listener).onCreateViewHolder(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }, 0)
        val pending = BannerClickResult.RemainingAction("Due in 3 days", "Driver licence", "https://docs.test/licence", BannerClickResult.RemainingAction.STATUS.PENDING)

        row.bind(pending, listener)
        row.itemView.performClick()
        row.bind(pending.copy(status = BannerClickResult.RemainingAction.STATUS.SUBMITTED), listener)
        row.itemView.performClick()

        assertEquals(listOf(pending), opened)
    }
}
