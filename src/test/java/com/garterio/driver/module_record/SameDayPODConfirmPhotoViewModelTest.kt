package com.garterio.driver.module_record

import android.app.Application
import android.net.Uri
import android.os.Looper
import app.driver.Address
import app.driver.AddressPair
import app.driver.DriverDataSource
import app.driver.DriverTripApi
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.HelpMenuBuilder
import app.driver.HelpState
import app.driver.LoadingStateHolder
import app.driver.DriverLogger
import app.driver.OrderDetail
import app.driver.OrderInfoStore
import app.driver.OrderListState
import app.driver.OrderStatus
import app.driver.PhotoUpload
import app.driver.PodRemarkHolder
import app.driver.ResourceResolver
import app.driver.SameDayPODConfirmPhotoViewModel_Factory
import app.driver.CommonConfigStore
import app.driver.Triple3Holder
import app.driver.UploadFault
import app.driver.displayText
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop.ProofOfDropOff
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo.SameDayPODConfirmPhotoViewModel
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.lib_common.utils.GlobalUtils
import java.io.File
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Proof of delivery photo page: the stop's address is shown, and the proof goes out for the current stop with the trimmed remark. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SameDayPODConfirmPhotoViewModelTest {

    private val sent = mutableListOf<EventDescriptor>()
    private val submitted = mutableListOf<Any?>()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            if (m.name.startsWith("send")) sent += args!![0] as EventDescriptor
            if (m.name == "submitTrip") submitted.addAll(listOf(args!![0], args[1]))
            answer(m.name) ?: if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    private val address = Address("district", "Depot", "detail D1", "7")

    /** The confirm-photo screen's view model over one pending drop-off D1 at place-1, built as its factory builds it. */
    private fun viewModel(dispatchers: Triple3Holder): SameDayPODConfirmPhotoViewModel {
        val stop = DropOffStop(
            "b1", "D1", "place-1", address, ProofOfDropOff(null, DropOffProofStatus.PENDING, null), null, null, "600100200",
            OrderListState.Loading, LatLng(1.0, 2.0)
        )
        val store = object : DriverDataSource {
            override fun getCurrentOrder() = AddressPair(stop, null)
            override fun getCurrentState() = OrderDetail(OrderStatus.InTransit, listOf(stop), "o-1", emptyMap(), null)
            override fun observeOrders() = MutableStateFlow<AddressPair?>(getCurrentOrder())
            override fun observeStates() = MutableStateFlow<OrderDetail?>(getCurrentState())
        }
        val settings = fake<CommonConfigStore> { null }
        val events = fake<EventSink> { null }
        val resources = ResourceResolver(RuntimeEnvironment.getApplication())
        return SameDayPODConfirmPhotoViewModel_Factory.create(
            Provider { dispatchers },
            Provider { PodRemarkHolder() }, Provider { events }, Provider { resources }, Provider<DriverDataSource> { store },
            Provider { OrderInfoStore() }, Provider { fake<DriverTripApi> { name -> if (name == "submitTrip") UploadFault.Loading else null } },
            Provider { settings }, Provider { fake<DriverLogger> { null } }, Provider { LoadingStateHolder() },
            Provider { HelpMenuBuilder(resources, fake { null }, settings, events, fake { null }, fake { null }) },
        ).get() as SameDayPODConfirmPhotoViewModel
    }

    @Test
    fun theProofGoesOutForTheCurrentStopWithTheTrimmedRemark() {
        val context = RuntimeEnvironment.getApplication()
        val viewModel = viewModel(Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))

        assertEquals(HelpState(context.getString(R.string.record_order_pod_photo_screen_title), HelpState.Stage.Idle, HelpState.Content2.Empty), viewModel.viewState.value)
        val shown = viewModel.addressState.value
        assertEquals("Depot", shown.label)
        assertEquals(address.displayText, shown.text)
        assertEquals("600100200", shown.hint)
        assertEquals("place-1", shown.key)

        viewModel.updateRemark("  leave at the door ")
        viewModel.onConfirmPhotoClicked(emptyList())

        assertEquals(listOf("D1", PhotoUpload.Photo(emptyList(), "leave at the door")), submitted)
        assertEquals(SameDayPODConfirmPhotoViewModel.ProofEvent.ProofUploaded, runBlocking { viewModel.events.first() })
        assertEquals(listOf("pod_photo_view", "pod_photo_submit_tapped"), sent.map { it.eventName })
    }

    /** A photo that cannot be compressed (here a file gone missing) ends the submit with the error; no proof goes out without it. */
    @Test
    fun aPhotoThatCannotBeCompressedSendsNoProof() {
        val context = RuntimeEnvironment.getApplication()
        GlobalUtils.init(context)
        val viewModel = viewModel(Triple3Holder(Dispatchers.Main, Dispatchers.IO, Dispatchers.Default))
        val emitted = mutableListOf<Any>()
        val collector = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.events.toList(emitted) }

        viewModel.onConfirmPhotoClicked(listOf(Uri.fromFile(File(context.cacheDir, "gone.jpg"))))
        repeat(100) { if (emitted.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        collector.cancel()

        assertEquals(listOf(SameDayPODConfirmPhotoViewModel.ProofEvent.ProofError(context.getString(R.string.app_common_generic_error_message))), emitted)
        assertEquals(emptyList<Any?>(), submitted)
    }
}
