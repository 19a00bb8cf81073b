package com.garterio.driver.module_record

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import app.driver.Address
import app.driver.AddressPair
import app.driver.DebouncedClickListener
import app.driver.Decision
import app.driver.DriverApi
import app.driver.DriverDataSource
import app.driver.DriverTripApi
import app.driver.EventSink
import app.driver.FailedReasonApi
import app.driver.FailedReasonMapper
import app.driver.LoadingStateHolder
import app.driver.MapViewModelFactory
import app.driver.DriverLogger
import app.driver.OrderDetail
import app.driver.OrderInfoStore
import app.driver.OrderListState
import app.driver.Outcome
import app.driver.PhotoUpload
import app.driver.PhotoUploadReport
import app.driver.ResourceResolver
import app.driver.Triple3Holder
import app.driver.UploadError
import app.driver.UploadFault
import app.driver.UploadPhase
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop.ProofOfDropOff
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.failreason.SameDayPODSubmitFailReasonFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.failreason.SameDayPODSubmitFailReasonViewModel
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.failreason.SameDayPOPSubmitFailReasonViewModel
import com.garterio.driver.module_record.proof.failedreason.FailedReasonData
import com.garterio.driver.module_record.proof.failedreason.FailedReasonResult
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.global.driver.common.entity.LatLng
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Pooled-order proof pages: what the driver picks is sent for the current stop, and the answer decides the page's effect. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PooledOrderProofViewModelsTest {

    @get:Rule
    val crashes = UncaughtExceptionRule()

    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val dispatchers = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

    private val stop = DropOffStop(
        "b1", "D1", "city", Address("district", "name", "detail", "1"),
        ProofOfDropOff(null, DropOffProofStatus.PENDING, null), null, "contact", null, OrderListState.Loading, LatLng(1.0, 2.0)
    )

    private val currentStop = object : DriverDataSource {
        override fun getCurrentOrder() = AddressPair(stop, null)
        override fun getCurrentState(): OrderDetail? = null
        override fun observeOrders() = throw UnsupportedOperationException()
        override fun observeStates() = throw UnsupportedOperationException()
    }

    private val reasons = object : FailedReasonApi {
        override suspend fun fetchFailedReason() = FailedReasonData(
            listOf(FailedReasonData.FailedReason("absent", "Nobody home"), FailedReasonData.FailedReason("refused", "Refused")),
            FailedReasonData.OtherReason("other", true, "Other")
        )
    }

    @Test
    fun aFailedDropOffSendsTheChosenReasonForTheCurrentStop() {
        val sent = mutableListOf<Pair<String, PhotoUpload>>()
        val api = object : DriverTripApi {
            override suspend fun submitTrip(code: String, photo: PhotoUpload): UploadPhase {
                sent += code to photo
                return UploadError.Aborted
            }
            override suspend fun fetchTrip(): UploadPhase = UploadError.Aborted
            override suspend fun fetchTripDetail(code: String): UploadPhase = UploadError.Aborted
        }
        val viewModel = SameDayPODSubmitFailReasonViewModel(
            FailedReasonMapper(reasons), dispatchers, currentStop, api, quiet<EventSink>(), OrderInfoStore(),
            ResourceResolver(RuntimeEnvironment.getApplication()), quiet<DriverLogger>(), LoadingStateHolder()
        )
        assertEquals(listOf("absent", "refused", "other"), viewModel.state.value.items.map { it.key })
        assertEquals(false, viewModel.state.value.enabled)

        viewModel.failReasonIsTapped(1)
        assertEquals(true, viewModel.state.value.enabled)

        var effect: Any? = null
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { effect = viewModel.effects.first() }
        viewModel.submitButtonIsClicked()

        assertEquals(listOf("D1" to PhotoUpload.FailReason("refused", "Refused")), sent)
        assertEquals(SameDayPODSubmitFailReasonViewModel.Alert.Aborted, effect)
    }

    @Test
    fun aFailedPickUpSendsTheTypedReasonAndARejectedAnswerCompletesThePage() {
        val sent = mutableListOf<Pair<String, PhotoUploadReport>>()
        val api = object : DriverApi by quiet<DriverApi>() {
            override suspend fun updateOrder(orderId: String, request: PhotoUploadReport): Outcome {
                sent += orderId to request
                return Decision.Rejected
            }
        }
        val viewModel = SameDayPOPSubmitFailReasonViewModel(
            FailedReasonMapper(reasons), dispatchers, currentStop, api, quiet<EventSink>(), OrderInfoStore(),
            ResourceResolver(RuntimeEnvironment.getApplication()), quiet<DriverLogger>(), LoadingStateHolder()
        )
        viewModel.onReasonTapped(2)
        val typed = "The shop was closed and nobody answered the phone"
        viewModel.onOtherReasonChanged(typed)
        assertEquals(true, viewModel.uiState.value.enabled)

        var event: Any? = null
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { event = viewModel.viewEvents.first() }
        viewModel.onSubmitClicked()

        assertEquals(listOf("D1" to PhotoUploadReport.FailOtherReason("other", "Other", typed)), sent)
        assertEquals(SameDayPOPSubmitFailReasonViewModel.Feedback.Completed, event)
    }

    /**
     * On the drop-off failure page, a reason the server accepts (UploadError.Aborted) shows the success
     * snackbar and answers SubmitSuccess; one the server answers 20033 (UploadFault.Loading) answers OrderCancelled.
     */
    @Test
    fun theFailReasonPageAnswersSuccessAndCancellationAsTheServerSays() {
        fun submit(answer: UploadPhase): Pair<Any?, CommonSnackBarDialogFragment?> {
            val api = object : DriverTripApi {
                override suspend fun submitTrip(code: String, photo: PhotoUpload) = answer
                override suspend fun fetchTrip() = answer
                override suspend fun fetchTripDetail(code: String) = answer
            }
            val viewModel = SameDayPODSubmitFailReasonViewModel(
                FailedReasonMapper(reasons), Triple3Holder(Dispatchers.Main, Dispatchers.IO, Dispatchers.Default), currentStop, api, quiet<EventSink>(),
                OrderInfoStore(), ResourceResolver(RuntimeEnvironment.getApplication()), quiet<DriverLogger>(), LoadingStateHolder()
            )
            val controller = Robolectric.buildActivity(FragmentActivity::class.java)
            val host = controller.get()
            // The page's factory, as its parent's component injects it.
            host.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    (f as? SameDayPODSubmitFailReasonFragment)?.viewModelFactory = MapViewModelFactory(mapOf(SameDayPODSubmitFailReasonViewModel::class.java to Provider<ViewModel> { viewModel }))
                }
            }, false)
            controller.setup()
            var result: Any? = null
            host.supportFragmentManager.setFragmentResultListener("reason", host) { _, bundle -> result = bundle.getParcelable<FailedReasonResult>("RESULT_KEY_POD_SUBMIT_FAIL_REASON") }
            val page = SameDayPODSubmitFailReasonFragment.newInstance("reason")
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            val list = page.binding.reasonList
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                if (list.findViewHolderForAdapterPosition(1) == null) Thread.sleep(20)
            }
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The submit button takes one click in 300 ms of the wall clock and none while an earlier one, of any page or
            // test, waits for its re-enabling post (DebouncedClickListener's shared state).
            Thread.sleep(350)
            DebouncedClickListener.setEnabled(true)
            page.binding.submitButton.getChildAt(0).performClick()
            repeat(100) { if (result == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
            return result to host.supportFragmentManager.findFragmentByTag("CommonSnackBarDialog") as CommonSnackBarDialogFragment?
        }

        val (accepted, snackbar) = submit(UploadError.Aborted)
        assertEquals(FailedReasonResult.SubmitSuccess, accepted)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.orderflow_pod_fail_submitted_success_text), snackbar?.data?.description)
        assertEquals(FailedReasonResult.OrderCancelled to null, submit(UploadFault.Loading))
    }
}
