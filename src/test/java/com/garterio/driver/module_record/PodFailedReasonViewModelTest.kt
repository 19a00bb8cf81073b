package com.garterio.driver.module_record

import android.app.Application
import app.driver.AnalyticsTracker
import app.driver.ErrorResolver
import app.driver.EventSink
import app.driver.FlagAdapter
import app.driver.FlagSource
import app.driver.KeyValueStore
import app.driver.LocationStore
import app.driver.DriverLogger
import app.driver.OrderApiService
import app.driver.OrderFlowReporter
import app.driver.PodFailedReasonResult
import app.driver.ProofOfDeliveryUseCase
import app.driver.ReasonSource
import app.driver.SelectableItem
import app.driver.SubmitProofOfDeliveryArgs
import app.driver.Triple3Holder
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.monitor.impl.OrderFlowMonitor
import com.garterio.driver.module_record.mvvm.pod.failedreason.PodFailedReasonViewModel
import com.garterio.global.driver.common.entity.LatLng
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Failed delivery: the server's reasons are offered, and the chosen one is sent as a skipped proof. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PodFailedReasonViewModelTest {

    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun theChosenReasonIsSubmittedAsASkippedProof() {
        val reasons = object : ReasonSource {
            override suspend fun fetchReasons() = Result.success(
                PodFailedReasonResult(
                    listOf(PodFailedReasonResult.Reason("absent", "Nobody home"), PodFailedReasonResult.Reason("refused", "Refused")),
                    PodFailedReasonResult.OtherReason("other", isShow = true, displayText = "Other")
                )
            )
        }
        val submitted = mutableListOf<SubmitProofOfDeliveryArgs>()
        val service = object : OrderApiService by quiet<OrderApiService>() {
            override suspend fun reportOrderIssue(args: SubmitProofOfDeliveryArgs): Result<Unit> {
                submitted += args
                return Result.success(Unit)
            }
        }
        val here = LatLng(3.0, 4.0)
        val location = object : LocationStore {
            override suspend fun updateLocation(latLng: LatLng) = Unit
            override fun getLocation() = here
        }
        val viewModel = PodFailedReasonViewModel(
            quiet<DriverLogger>(), quiet<EventSink>(), reasons, quiet<ErrorResolver>(),
            Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined), location,
            ProofOfDeliveryUseCase(service), OrderFlowMonitor(quiet<AnalyticsTracker>()),
            OrderFlowReporter(quiet<AnalyticsTracker>(), quiet<KeyValueStore>()), FlagAdapter(quiet<FlagSource>())
        ).apply { selectedIndex = 2 }

        viewModel.fetchFailedReasons()
        assertEquals(listOf("absent", "refused", "other"), viewModel.reasons.value.map { it.label })

        viewModel.onReasonSelected(SelectableItem("refused", "Refused", false, checked = true))
        viewModel.submit()

        val args = submitted.single()
        assertEquals("refused", args.failedReasonKey)
        assertEquals("Refused", args.failedReasonRemarks)
        assertEquals(2, args.node)
        assertEquals(here, args.latLng)
        assertEquals(null, args.imageUrls)
    }

    @Test
    fun aSubmitWithNoReasonChosenLeavesTheScreenIdle() {
        val viewModel = PodFailedReasonViewModel(
            quiet<DriverLogger>(), quiet<EventSink>(), quiet<ReasonSource>(), quiet<ErrorResolver>(),
            Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined), quiet<LocationStore>(),
            ProofOfDeliveryUseCase(quiet<OrderApiService>()), OrderFlowMonitor(quiet<AnalyticsTracker>()),
            OrderFlowReporter(quiet<AnalyticsTracker>(), quiet<KeyValueStore>()), FlagAdapter(quiet<FlagSource>())
        )

        viewModel.submit()

        assertEquals(LoadingState.IDLE, viewModel.loadingState.value)
    }
}
