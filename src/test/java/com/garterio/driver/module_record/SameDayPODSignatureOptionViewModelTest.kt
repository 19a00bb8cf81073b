package com.garterio.driver.module_record

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import app.driver.Address
import app.driver.AddressPair
import app.driver.DriverDataSource
import app.driver.DriverTripApi
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.HelpMenuBuilder
import app.driver.LoadingStateHolder
import app.driver.DriverLogger
import app.driver.OrderDetail
import app.driver.OrderInfoStore
import app.driver.OrderListState
import app.driver.OrderStatus
import app.driver.PhotoUpload
import app.driver.ResourceResolver
import app.driver.SameDayPODSignatureOptionViewModel_Factory
import app.driver.CommonConfigStore
import app.driver.Triple3Holder
import app.driver.UploadError
import app.driver.UploadPhase
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop.ProofOfDropOff
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.signature.SameDayPODSignatureOptionViewModel
import com.garterio.global.driver.common.entity.LatLng
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Proof of delivery by signature: confirm opens only with a signature and a signer name; the proof goes out
 * for the current stop while it is being delivered, and a server message comes back as the screen's error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SameDayPODSignatureOptionViewModelTest {

    private val sent = mutableListOf<EventDescriptor>()
    private val submitted = mutableListOf<Any?>()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            if (m.name.startsWith("send")) sent += args!![0] as EventDescriptor
            if (m.name == "submitTrip") submitted.addAll(listOf(args!![0], args[1]))
            answer(m.name) ?: if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    private fun viewModel(state: OrderListState, result: UploadPhase): SameDayPODSignatureOptionViewModel {
        val context = RuntimeEnvironment.getApplication()
        val stop = DropOffStop(
            "b1", "D1", "place-1", Address("district", "Depot", "detail D1", "7"),
            ProofOfDropOff(null, DropOffProofStatus.PENDING, null), null, "Ann", "600100200", state, LatLng(1.0, 2.0)
        )
        val store = object : DriverDataSource {
            override fun getCurrentOrder() = AddressPair(stop, null)
            override fun getCurrentState() = OrderDetail(OrderStatus.InTransit, listOf(stop), "o-1", emptyMap(), null)
            override fun observeOrders() = MutableStateFlow<AddressPair?>(getCurrentOrder())
            override fun observeStates() = MutableStateFlow<OrderDetail?>(getCurrentState())
        }
        val settings = fake<CommonConfigStore> { null }
        val events = fake<EventSink> { null }
        val resources = ResourceResolver(context)
        return SameDayPODSignatureOptionViewModel_Factory.create(
            Provider { events }, Provider { Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined) },
            Provider { resources }, Provider<DriverDataSource> { store }, Provider { OrderInfoStore() },
            Provider { fake<DriverTripApi> { name -> if (name == "submitTrip") result else null } }, Provider { settings },
            Provider { HelpMenuBuilder(resources, fake { null }, settings, events, fake { null }, fake { null }) },
            Provider { fake<DriverLogger> { null } }, Provider { LoadingStateHolder() },
        ).get() as SameDayPODSignatureOptionViewModel
    }

    @Test
    fun aSignedProofGoesOutForTheStopBeingDelivered() {
        val viewModel = viewModel(OrderListState.Loading, UploadError.CustomError("stop already closed"))
        assertEquals("Depot", viewModel.addressInfoFlow.value.label)
        assertEquals("Ann", viewModel.addressInfoFlow.value.tag)

        viewModel.setSignerName("Ann")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(viewModel.confirmButtonEnableState.value)
        viewModel.confirmSignature()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.confirmButtonEnableState.value)

        val signature = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        viewModel.setRecipientName("front desk")
        val action = runBlocking {
            val next = async(start = CoroutineStart.UNDISPATCHED) { viewModel.viewActionFlow.first() }
            viewModel.confirmButtonIsClicked(signature)
            next.await()
        }

        assertEquals(listOf("D1", PhotoUpload.Signature("Ann", listOf(signature), "front desk")), submitted)
        assertEquals(SameDayPODSignatureOptionViewModel.ViewEffect.Error("stop already closed"), action)
        assertEquals(listOf("pod_signature_view", "pod_signature_sign_tapped", "pod_signature_confirm_tapped"), sent.map { it.eventName })
    }

    @Test
    fun aStopNotBeingDeliveredSendsNoProof() {
        val viewModel = viewModel(OrderListState.Success, UploadError.Aborted)
        viewModel.setSignerName("Ann")
        viewModel.confirmSignature()
        viewModel.confirmButtonIsClicked(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))

        assertTrue(submitted.isEmpty())
    }
}
