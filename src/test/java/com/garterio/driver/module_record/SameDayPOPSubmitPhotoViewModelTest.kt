package com.garterio.driver.module_record

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import app.driver.Address
import app.driver.AddressPair
import app.driver.Decision
import app.driver.TrackingState
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.IndividualStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.ProofOfPickup
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus
import com.garterio.driver.module_record.proof.takephoto.TakePhotoResult
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.utils.GlobalUtils
import java.io.File
import org.robolectric.Shadows.shadowOf
import app.driver.DriverApi
import app.driver.DriverDataSource
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.HelpMenuBuilder
import app.driver.LoadingStateHolder
import app.driver.DriverLogger
import app.driver.OrderInfoMapper
import app.driver.OrderInfoStore
import app.driver.ProofHeaderState
import app.driver.ResourceResolver
import app.driver.SameDayPOPSubmitPhotoViewModel_Factory
import app.driver.CommonConfigStore
import app.driver.ColoredTextState
import app.driver.Triple3Holder
import app.driver.mapOrderInfo
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.photo.SameDayPOPSubmitPhotoViewModel
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.photo.SameDayPOPSubmitPhotoViewModel.NavigationEvent
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.photo.SameDayPOPSubmitPhotoViewModel.PickUpEvent
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Proof of pick-up photo page: the header offers the help centre, leaving with no photo closes
 * at once, and "cannot pick up" is reported with the order's data and asks for the reason.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SameDayPOPSubmitPhotoViewModelTest {

    @get:Rule
    val crashes = UncaughtExceptionRule()

    private val sent = mutableListOf<Any?>()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            if (m.name.startsWith("send")) sent += args!![0]
            answer(m.name) ?: if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    private fun newViewModel(
        api: DriverApi = fake { null }, stops: DriverDataSource = fake { null }, settings: CommonConfigStore = fake { null }, orders: OrderInfoStore = OrderInfoStore(),
        dispatchers: Triple3Holder = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
    ): SameDayPOPSubmitPhotoViewModel {
        val resources = ResourceResolver(RuntimeEnvironment.getApplication())
        val events = fake<EventSink> { null }
        return SameDayPOPSubmitPhotoViewModel_Factory.create(
            Provider { api }, Provider { stops }, Provider { resources },
            Provider { settings }, Provider { HelpMenuBuilder(resources, fake { null }, settings, events, fake { null }, fake { null }) },
            Provider { orders }, Provider { events }, Provider { dispatchers },
            Provider { fake<DriverLogger> { null } }, Provider { LoadingStateHolder() },
        ).get() as SameDayPOPSubmitPhotoViewModel
    }

    @Test
    fun theHeaderOffersHelpLeavingWithoutPhotosClosesAndCannotPickUpIsReported() {
        val context = RuntimeEnvironment.getApplication()
        val settings = fake<CommonConfigStore> { name ->
            when (name) {
                "isHelpCenterEnabled" -> true
                "helpCenterUrl" -> "https://help.example.com/faq"
                else -> null
            }
        }
        val orders = OrderInfoStore()
        runBlocking { orders.saveOrderInfo(OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-1", displayId = 10086L).mapOrderInfo())) }
        val viewModel = newViewModel(settings = settings, orders = orders)

        val header = viewModel.menuState.value
        assertEquals(ProofHeaderState.ProofAction.Dismiss, header.action)
        val help = header.content as ProofHeaderState.ProofContent.Help
        assertEquals(ColoredTextState.Show(context.getString(R.string.record_menu_help), R.color.color_main), help.text)
        assertEquals(listOf("HELP_CENTER"), help.menuItem.map { it.tag })

        val emitted = mutableListOf<SameDayPOPSubmitPhotoViewModel.ViewEvent>()
        val collector = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.events.toList(emitted) }

        viewModel.onBackPressed()
        viewModel.showHelpMenu(help)
        viewModel.menuItemIsClicked("HELP_CENTER")
        viewModel.cannotPickUpButtonIsClicked()
        collector.cancel()

        assertEquals(SameDayPOPSubmitPhotoViewModel.CloseScreen, emitted[0])
        assertEquals(NavigationEvent.ShowHelpMenu(help.menuItem), emitted[1])
        val link = (emitted[2] as NavigationEvent.OpenHelpCenter).helpCenterLink
        assertTrue(link, link.startsWith("https://help.example.com/faq?order_id=10086"))
        assertEquals(PickUpEvent.CannotPickUpRequested, emitted[3])
        val reported = sent.single() as EventDescriptor
        assertEquals("pop_status_fail_tapped", reported.eventName)
        assertEquals("o-1", reported.eventData["order_id"])
    }

    /**
     * The upload's answer as the pooled page reads it: an accepted photo (20034) completes the proof, a
     * rejected one (10007, the order cancelled during the upload) closes the page (UploadRejected: the order no longer exists).
     */
    @Test
    fun anAcceptedPhotoCompletesAndARejectedOneCloses() {
        val context = RuntimeEnvironment.getApplication()
        GlobalUtils.init(context)
        val photo = File(context.cacheDir, "pop.png").apply { outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val stop = IndividualStop("b1", "P1", "city", Address("district", "name", "detail", "1"), ProofOfPickup(PickUpProofStatus.PENDING, null),
            null, TrackingState.Assigned, "contact", null, null, LatLng(1.0, 2.0))
        fun settle(done: () -> Boolean) = repeat(100) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        val answers = listOf(Decision.Accepted, Decision.Rejected).map { decision ->
            val viewModel = newViewModel(api = fake { if (it == "updateOrder") decision else null },
                stops = fake { if (it == "getCurrentOrder") AddressPair(stop, null) else null },
                dispatchers = Triple3Holder(Dispatchers.Main, Dispatchers.IO, Dispatchers.Default))
            val emitted = mutableListOf<SameDayPOPSubmitPhotoViewModel.ViewEvent>()
            val collector = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.events.toList(emitted) }
            viewModel.uploadButtonIsClicked()
            settle { emitted.isNotEmpty() }
            viewModel.handleTakePhotoResult(TakePhotoResult.Success(Uri.fromFile(photo).toString()))
            settle { viewModel.photoState.value.items.isNotEmpty() }
            viewModel.confirmButtonIsClicked()
            settle { emitted.last() is SameDayPOPSubmitPhotoViewModel.UploadResultEvent }
            collector.cancel()
            emitted.last()
        }

        assertEquals(listOf(SameDayPOPSubmitPhotoViewModel.UploadResultEvent.UploadCompleted, SameDayPOPSubmitPhotoViewModel.UploadResultEvent.UploadRejected), answers)
    }

    /** A photo the compressor cannot read (here a file gone missing) is left out without a crash, and the next photo is added. */
    @Test
    fun anUnreadablePhotoIsLeftOutAndTheNextOneIsAdded() {
        val context = RuntimeEnvironment.getApplication()
        GlobalUtils.init(context)
        val photo = File(context.cacheDir, "pop.png").apply { outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        fun settle(done: () -> Boolean) = repeat(100) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        val viewModel = newViewModel(dispatchers = Triple3Holder(Dispatchers.Main, Dispatchers.IO, Dispatchers.Default))

        viewModel.uploadButtonIsClicked()
        viewModel.handleTakePhotoResult(TakePhotoResult.Success(Uri.fromFile(File(context.cacheDir, "gone.jpg")).toString()))
        settle { false }
        viewModel.uploadButtonIsClicked()
        viewModel.handleTakePhotoResult(TakePhotoResult.Success(Uri.fromFile(photo).toString()))
        settle { viewModel.photoState.value.items.isNotEmpty() }

        assertEquals(1, viewModel.photoState.value.items.size)
    }
}
