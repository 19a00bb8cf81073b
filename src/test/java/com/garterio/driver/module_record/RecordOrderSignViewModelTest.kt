package com.garterio.driver.module_record

import android.app.Application
import app.driver.AnalyticsTracker
import app.driver.DeliveryRequest
import app.driver.DriverTripInfo
import app.driver.ErrorResolver
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.FlagAdapter
import app.driver.FlagSource
import app.driver.InboxDataSource
import app.driver.KeyValueStore
import app.driver.DriverLogger
import app.driver.OrderApiService
import app.driver.OrderFlowReporter
import app.driver.PodSignatureEvent
import app.driver.ProofOfDeliveryUseCase
import app.driver.TimeProvider
import app.driver.Triple3Holder
import com.garterio.common_android.monitor.impl.OrderFlowMonitor
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.driver.module_record.mvvm.pod.ordersign.RecordOrderSignViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Signature proof of delivery: submit opens only with a signer's name and a signature. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordOrderSignViewModelTest {

    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val sent = mutableListOf<EventDescriptor>()
    private val sink = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventSink::class.java)) { _, m, args ->
        if (m.name == "sendDescribedEvent") sent += args[0] as EventDescriptor
        null
    } as EventSink

    private val viewModel = RecordOrderSignViewModel(
        quiet<DriverLogger>(), quiet<InboxDataSource>(), ProofOfDeliveryUseCase(quiet<OrderApiService>()), sink,
        OrderFlowMonitor(quiet<AnalyticsTracker>()),
        Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        OrderFlowReporter(quiet<AnalyticsTracker>(), quiet<KeyValueStore>()), quiet<ErrorResolver>(),
        FlagAdapter(quiet<FlagSource>()), quiet<TimeProvider>(),
        ImageUploadMonitor(quiet<AnalyticsTracker>(), quiet<DriverTripInfo>(), quiet<DeliveryRequest>()),
        ImageCompressHelper(quiet<EventSink>())
    )

    @Test
    fun submitOpensWithANameAndASignatureAndClosesWhenTheSignatureIsCleared() {
        viewModel.canSubmit.observeForever { }
        viewModel.signerName.value = "Ana"
        // No signature yet: nothing is decided.
        assertNull(viewModel.canSubmit.value)

        viewModel.onSignatureChanged()
        viewModel.onSignatureChanged()
        assertEquals(true, viewModel.canSubmit.value)

        viewModel.signerName.value = " "
        assertEquals(false, viewModel.canSubmit.value)
        viewModel.signerName.value = "Ana"
        viewModel.onSignatureCleared()
        assertEquals(false, viewModel.canSubmit.value)

        // One sign event per stroke session, then the delete.
        assertEquals(
            listOf(
                PodSignatureEvent.PodSignatureTapped("pod_form_signature"),
                PodSignatureEvent.PodSignatureDeleteTapped("pod_form_signature")
            ),
            sent
        )
    }
}
