package app.driver

import androidx.lifecycle.SavedStateHandle
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_record.di.module.OrderInfoModule
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.order_cacel.CancelReasonList
import com.garterio.driver.module_record.mvvm.order_cacel.ErrorState
import com.garterio.driver.module_record.mvvm.order_cacel.RecordCancelOrderDetailReasonFragment
import com.garterio.driver.module_record.mvvm.order_cacel.RecordCancelOrderDetailReasonFragmentViewModel
import com.garterio.driver.module_record.mvvm.order_cacel.RecordCancelOrderEvidenceFragment
import com.garterio.driver.module_record.mvvm.order_cacel.RecordCancelOrderMainReasonFragment
import com.garterio.driver.module_record.mvvm.order_cacel.RecordCancelOrderMainReasonFragmentViewModel
import com.garterio.driver.module_record.mvvm.order_cacel.RecordOrderCancelActivity
import com.garterio.driver.module_record.mvvm.order_cacel.vm.RecordCancelOrderEvidenceFragmentViewModel
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.annotation.Config

/**
 * Cancelling a taken order: the cancel screen's component injects the screen and its three
 * pages from the app's graph, and the reason page turns the server's reason groups into the reasons
 * it lists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class RecordCancelOrderComponentTest {

    /** The real graph, except that a service it can only build over Retrofit is an empty stand-in. */
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private fun appComponent(rides: RideOrderActionService? = null): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            if (rides != null && method.name == "rhOrderRepository") return@newProxyInstance rides
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, _, _ -> null }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    private val order: OrderInfo = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-7").mapOrderInfo())
        .copy(orderFlowType = OrderInfo.OrderFlowType.NORMAL_ORDER)

    @Test
    fun cancelComponentInjectsTheScreenAndItsPages() {
        val activity = RecordOrderCancelActivity()
        val component = RecordCancelOrderComponentFactory.builder().bindAppComponent(appComponent())
            .bindActivityModule(ActivityModule(activity)).bindOrderInfoModule(OrderInfoModule(order)).build()
        component.injectActivity(activity)
        assertTrue(activity.notificationPolicyWriter is NotificationSettings)
        assertTrue(activity.pushNotificationProxy is DialogPushHandler)

        val main = RecordCancelOrderMainReasonFragment()
        component.injectMainReason(main)
        assertNotNull(main.commonConfigProvider)
        assertNotNull(main.viewModelAssistedFactory)

        val detail = RecordCancelOrderDetailReasonFragment()
        component.injectDetailReason(detail)
        assertTrue(detail.viewModelAssistedFactory.create(SavedStateHandle()) is RecordCancelOrderDetailReasonFragmentViewModel)

        val evidence = RecordCancelOrderEvidenceFragment()
        component.injectEvidence(evidence)
        val handle = SavedStateHandle(mapOf("CANCEL_REASON_ID" to 4))
        assertTrue(evidence.viewModelAssistedFactory.create(handle) is RecordCancelOrderEvidenceFragmentViewModel)
    }

    /** The reason page lists each group with its detail reasons; an empty answer is a user-side error. */
    @Test
    fun reasonPageMapsTheServerGroupsToReasons() {
        fun viewModel(answer: CancelReasonRepository.CancelReasonResult): RecordCancelOrderMainReasonFragmentViewModel {
            val repository = object : CancelReasonRepository {
                override suspend fun fetchCancelReasons(orderType: String) = answer
            }
            val events = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventSink::class.java)) { _, _, _ -> null } as EventSink
            val dispatchers = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
            return RecordCancelOrderMainReasonFragmentViewModel(dispatchers, order, repository, events, ResourceResolver(RuntimeEnvironment.getApplication()))
        }
        val groups = AdIdsResponse(listOf(AdIdsResponse.AdGroup("Vehicle", listOf(AdIdsResponse.AdEntry(11, "Broke down", 1), AdIdsResponse.AdEntry(12, "Flat tyre", 0)))))
        val listed = viewModel(CancelReasonRepository.CancelReasonResult.CancelReasonSuccess(groups))
        shadowOf(Looper.getMainLooper()).idle()
        val state = listed.cancelReasonState.value as CancelReasonsResult.Success
        assertEquals(
            listOf(CancelReasonList.Reason("Vehicle", listOf(
                CancelReasonList.Reason.DetailReason(11, "Broke down", isNeedUpload = true),
                CancelReasonList.Reason.DetailReason(12, "Flat tyre", isNeedUpload = false)))),
            state.data.reasons)
        assertEquals("Vehicle", listed.findReasonByText("Vehicle")?.reasonText)

        val unavailable = viewModel(CancelReasonRepository.CancelReasonResult.CancelReasonFailure.CancelReasonUnavailable)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CancelReasonsResult.Error(CancelOrigin.SystemCancel), unavailable.cancelReasonState.value)
    }

    /** A reason list the server can't give shows its warning, though the page subscribes after the answer came. */
    @Test
    fun anUnavailableReasonListReachesTheErrorCollector() {
        val repository = object : CancelReasonRepository {
            override suspend fun fetchCancelReasons(orderType: String) = CancelReasonRepository.CancelReasonResult.CancelReasonFailure.CancelReasonUnavailable
        }
        val events = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventSink::class.java)) { _, _, _ -> null } as EventSink
        val resources = ResourceResolver(RuntimeEnvironment.getApplication())
        val viewModel = RecordCancelOrderMainReasonFragmentViewModel(
            Triple3Holder(Dispatchers.Main, Dispatchers.IO, Dispatchers.Default), order, repository, events, resources)
        repeat(100) { if (viewModel.cancelReasonState.value !is CancelReasonsResult.Error) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()

        val seen = mutableListOf<ErrorState>()
        GlobalScope.launch(Dispatchers.Main) { seen += viewModel.errorEvents.first() }
        repeat(100) { if (seen.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(listOf(ErrorState(resources.getFormattedString(R.string.app_common_generic_error_message), ErrorState.ErrorType.WARNING)), seen)
    }

    /** A ride-hailing cancel sends the chosen reason with the driver's position through the ride service. */
    @Test
    fun aRideHailingCancelAsksForThePosition() {
        val asked = mutableListOf<Pair<String, Int>>()
        val none = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RideOrderActionService::class.java)) { _, _, _ -> null } as RideOrderActionService
        val rides = object : RideOrderActionService by none {
            override suspend fun getPositionInfo(orderId: String, reason: Int, location: com.garterio.global.driver.common.entity.LatLng, remark: String?, photos: List<String>?): Result<RejectOrderDataResponse> {
                asked += orderId to reason
                return Result.failure(IllegalStateException("offline"))
            }
        }
        val ride = order.copy(orderFlowType = OrderInfo.OrderFlowType.RIDE_HAILING)
        val activity = RecordOrderCancelActivity()
        val component = RecordCancelOrderComponentFactory.builder().bindAppComponent(appComponent(rides))
            .bindActivityModule(ActivityModule(activity)).bindOrderInfoModule(OrderInfoModule(ride)).build()
        val detail = RecordCancelOrderDetailReasonFragment().also(component::injectDetailReason)
        val viewModel = detail.viewModelAssistedFactory.create(SavedStateHandle())

        viewModel.onReasonChanged(11, true)
        viewModel.onSubmitClicked()
        repeat(100) { if (asked.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(listOf("o-7" to 11), asked)
    }
}
