package com.garterio.driver.module_record

import android.app.Application
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.driver.AnalyticsTracker
import app.driver.DeliveryRequest
import app.driver.DriverTripInfo
import app.driver.ErrorResolver
import app.driver.EventSink
import app.driver.FlagAdapter
import app.driver.FlagSource
import app.driver.InboxDataSource
import app.driver.KeyValueStore
import app.driver.DriverLogger
import app.driver.OrderApiService
import app.driver.OrderFlowReporter
import app.driver.ProofOfDeliveryUseCase
import app.driver.RecordOrderPhotoActivityBinding
import app.driver.SubmitProofOfDeliveryArgs
import app.driver.TimeProvider
import app.driver.Triple3Holder
import com.garterio.common_android.monitor.impl.OrderFlowMonitor
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.driver.module_record.mvvm.pod.orderphoto.RecordOrderPhotoViewModel
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.exception.ApiException
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Photo proof of delivery: an accepted submission confirms; a POD rejection shows the server's message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordOrderPhotoViewModelTest {

    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val submitted = mutableListOf<SubmitProofOfDeliveryArgs>()

    private fun viewModel(answer: Result<Unit>): RecordOrderPhotoViewModel {
        val service = object : OrderApiService by quiet<OrderApiService>() {
            override suspend fun reportOrderIssue(args: SubmitProofOfDeliveryArgs): Result<Unit> {
                submitted += args
                return answer
            }
        }
        return RecordOrderPhotoViewModel(
            quiet<DriverLogger>(), quiet<InboxDataSource>(), ProofOfDeliveryUseCase(service), quiet<ErrorResolver>(), quiet<EventSink>(),
            OrderFlowMonitor(quiet<AnalyticsTracker>()),
            Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            OrderFlowReporter(quiet<AnalyticsTracker>(), quiet<KeyValueStore>()), FlagAdapter(quiet<FlagSource>()),
            quiet<TimeProvider>(),
            ImageUploadMonitor(quiet<AnalyticsTracker>(), quiet<DriverTripInfo>(), quiet<DeliveryRequest>()),
            ImageCompressHelper(quiet<EventSink>())
        )
    }

    private val photo = ProofOfDeliveryUseCase.PodAction.SubmitWithImages(
        node = 2, imageUrls = listOf("img-1"), orderUuid = "o-6", proofOfDeliveryStatus = 1,
        latLng = LatLng(1.0, 2.0), remarks = "left at door"
    )

    @Test
    fun anAcceptedSubmissionConfirmsTheDelivery() {
        val viewModel = viewModel(Result.success(Unit))

        viewModel.callConfirmDeliveryApi(photo, "o-6")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Unit, viewModel.confirmSuccess.value)
        assertEquals(listOf("img-1"), submitted.single().imageUrls)
        assertNull(submitted.single().signedBy)
    }

    @Test
    fun aRejectedProofShowsTheServersMessage() {
        val viewModel = viewModel(Result.failure(ApiException(200, 21101, "photo unclear", "")))

        viewModel.callConfirmDeliveryApi(photo, "o-6")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false to "photo unclear", viewModel.submitResult.value)
        assertNull(viewModel.confirmSuccess.value)
    }

    /** The screen's own layout and binding: each tap on the header icon folds the address lines in or out. */
    @Test
    fun tappingTheHeaderIconFoldsAndUnfoldsTheAddressLines() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        screen.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val binding = DataBindingUtil.setContentView<RecordOrderPhotoActivityBinding>(screen, R.layout.record_activity_order_photo)
        binding.lifecycleOwner = screen
        binding.setViewModel2(viewModel(Result.success(Unit)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val lines = { listOf(binding.tvTitle1.maxLines, binding.tvTitle2.maxLines) }
        val unfolded = lines()

        binding.ivHeaderIcon.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf(1, 3), lines())

        binding.ivHeaderIcon.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(unfolded, lines())
    }
}
