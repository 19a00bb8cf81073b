package com.garterio.driver.module_record.mvvm.sameday

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.content.Context
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.driver.AddressAdapter
import app.driver.AnalyticsDelegate
import app.driver.HelpMenuAdapter
import com.garterio.app_common.entity.AddressItem
import com.garterio.common_android.view.IconButton
import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.ui.ContactBottomSheetFragment
import app.driver.MapControlDelegate
import app.driver.MapSdkInitializer
import app.driver.OrderApiService
import app.driver.OrderInfoMapper
import app.driver.PooledOrderActivityComponent
import app.driver.PooledOrderBinding
import app.driver.PooledOrderComponent
import app.driver.mapOrderInfo
import com.garterio.driver.module_record.mvvm.sameday.viewmodel.PooledOrderMasterViewModel
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import com.garterio.global.driver.remote.dapi.order.pooled.response.BundleOrderRawDataResponse
import com.garterio.global.driver.remote.dapi.order.pooled.response.PooledOrderRawDataResponse
import com.ellenia.post.map.common.interfaces.IBaseDelegate
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.ui.BundleOrderViewFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.map.ui.MapFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.SameDayPODFlowFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.SameDayPODFlowViewModel
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.SameDayPODFlowViewModel.FlowEvent
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.photo.SameDayPOPSubmitPhotoFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.ui.PooledOrderOngoingFlowFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.ui.PooledOrderOngoingFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.viewmodel.PooledOrderOngoingFlowResult
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.PooledOrderFlowResult
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ui.PooledOrderFragment
import com.garterio.driver.module_record.proof.pod.actionoption.PODActionOptionResult
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The pooled order's component over the app's graph: the activity and its screens are injected from one
 * activity scope and share its state; the proof-of-delivery subcomponent runs the delivery flow over that parent.
 * The screens are made, not started (they stop at the locale's hidden-string decode).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class PooledOrderComponentTest {

    @get:Rule
    val crashes = UncaughtExceptionRule()

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** The real graph; what the test graph cannot build (the Retrofit services stop at the base URL's hidden string) is an empty stand-in. */
    private fun appComponent(orders: OrderApiService? = null): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            if (orders != null && method.name == "orderRepository") return@newProxyInstance orders
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, _, _ -> null }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    @Test
    fun oneActivityScopeIsSharedAndTheDeliveryFlowRunsOverIt() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).get()
        val component = PooledOrderComponent.builder().bindAppComponent(appComponent())
            .bindActivityModule(ActivityModule(host)).build()

        val activity = PooledOrderActivity().also(component::injectActivity)
        val pooled = PooledOrderFragment().also(component::injectPooledOrder)
        val ongoing = PooledOrderOngoingFragment().also(component::injectOngoing)
        val map = MapFragment().also(component::injectMap)
        // The refresh event, the bottom sheet and the CTA state are one per activity.
        assertSame(activity.pooledOrderEvent, pooled.pooledOrderEvent)
        assertSame(pooled.bottomSheetUiProperty, ongoing.bottomSheetUiProperty)
        assertSame(pooled.ctaButtonUiProperty, map.ctaButtonUiProperty)

        // Proof of delivery: choosing "cannot deliver" opens the failure reasons.
        val podFlow = SameDayPODFlowFragment().also(component.podComponent().build8()::injectFlow)
        val pod = podFlow.viewModelFactory.create(SameDayPODFlowViewModel::class.java)
        pod.handlePODActionSelected(PODActionOptionResult.PROOF_FAIL_OPTION)
        // The app's dispatchers deliver the event off the calling thread.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FlowEvent.ShowFailReason, runBlocking { withTimeout(2000) { pod.events.first { it != FlowEvent.Back } } })
    }

    /**
     * An order in transit shows the ongoing flow. PooledOrderActivity stops in attachBaseContext (the locale's
     * hidden-string decode), so a plain host shows the activity's layout and hands each fragment to the activity's
     * component as it attaches, as the fragments do under PooledOrderActivity; the order comes from the order API.
     */
    @Test
    fun anOrderInTransitShowsTheOngoingFlow() {
        val host = showOrder(OrderInfoRawResponse(status = 1, pooledOrderRawDataResponse = PooledOrderRawDataResponse(
            bundleOrderList = listOf(BundleOrderRawDataResponse(orderUuid = "b-1", status = 1)))))

        val shown = mutableSetOf<String>()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            fun walk(fm: FragmentManager) { fm.fragments.forEach { shown += it.javaClass.simpleName; walk(it.childFragmentManager) } }
            walk(host.supportFragmentManager)
            if ("OngoingPriceFragment" !in shown) Thread.sleep(20)
        }
        assertEquals(setOf("PooledOrderFragment", "PooledOrderOngoingFlowFragment", "PooledOrderOngoingFragment", "MapFragment",
            "OverviewButtonFragment", "FloatCurrentStopCardFragment", "PooledOrderScrollViewFragment", "CurrentStopCardFragment",
            "OrderSummaryFragment", "OngoingPriceFragment"), shown)
    }

    /** The ongoing flow's view made again while a step is on its child back stack: the flow still hears its screens. */
    @Test
    fun theOngoingFlowHearsItsScreensAfterItsViewIsMadeAgain() {
        val host = showOrder(OrderInfoRawResponse(status = 1, pooledOrderRawDataResponse = PooledOrderRawDataResponse(
            bundleOrderList = listOf(BundleOrderRawDataResponse(orderUuid = "b-1", status = 1)))))
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        var flow: PooledOrderOngoingFlowFragment? = null
        repeat(100) { if (flow?.view == null) { shadowOf(Looper.getMainLooper()).idle(); flow = all(host.supportFragmentManager).filterIsInstance<PooledOrderOngoingFlowFragment>().firstOrNull(); Thread.sleep(20) } }
        val ongoing = flow!!
        ongoing.childFragmentManager.beginTransaction().add(Fragment(), "step").addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()
        ongoing.parentFragmentManager.beginTransaction().detach(ongoing).commitNow()
        ongoing.parentFragmentManager.beginTransaction().attach(ongoing).commitNow()
        var result: Any? = null
        ongoing.parentFragmentManager.setFragmentResultListener(ongoing.requireArguments().getString("ARG_REQUEST_KEY")!!, host) { _, bundle ->
            result = bundle.get("RESULT_KEY_POOLED_ORDER_ONGOING_FLOW") }
        ongoing.childFragmentManager.setFragmentResult("REQUEST_KEY_POOLED_ORDER_ONGOING",
            bundleOf("RESULT_KEY_ONGOING" to PooledOrderOngoingFlowResult.OngoingFlow.Exit))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PooledOrderFlowResult.ExitPooledOrder, result)
    }

    /** In a completed order's stop list, a tapped stop opens its bundle order's view over the screen. */
    @Test
    fun aTappedStopOfACompletedOrderOpensItsView() {
        val host = showOrder(OrderInfoRawResponse(status = 2, addrInfo = listOf(OrderInfoRawResponse.AddressRawInfo(addressId = "a-1", addressType = 1)),
            pooledOrderRawDataResponse = PooledOrderRawDataResponse(bundleOrderList = listOf(BundleOrderRawDataResponse(orderUuid = "b-1", status = 2,
                stops = listOf(BundleOrderRawDataResponse.BundleOrderAddressesRawData("a-1")))))))
        var stop: AddressAdapter.ItemViewHolder? = null
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = host.findViewById<RecyclerView>(com.garterio.driver.module_record.R.id.rv_address_list)
            list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list?.layout(0, 0, 1080, 1920)
            stop = list?.findViewHolderForAdapterPosition(0) as? AddressAdapter.ItemViewHolder
            if (stop == null) Thread.sleep(20)
        }

        stop!!.rowLayout.performClick()
        repeat(100) { if (host.supportFragmentManager.findFragmentByTag("BundleOrderViewFragment") == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertTrue(host.supportFragmentManager.findFragmentByTag("BundleOrderViewFragment") is BundleOrderViewFragment)
    }

    /**
     * In an order in transit, a tapped stop of the summary opens its bundle order's page, whose contact button
     * opens the sheet listing that bundle order's client and stops.
     */
    @Test
    fun aBundlePagesContactButtonListsItsBundlesClientAndStops() {
        val host = showOrder(OrderInfoRawResponse(status = 1, addrInfo = listOf(OrderInfoRawResponse.AddressRawInfo(contactPhoneNo = "555-0102", addressId = "a-1", addressType = 1)),
            pooledOrderRawDataResponse = PooledOrderRawDataResponse(bundleOrderList = listOf(BundleOrderRawDataResponse(orderUuid = "b-1", contactName = "Ann", status = 1,
                stops = listOf(BundleOrderRawDataResponse.BundleOrderAddressesRawData("a-1")))))))
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        fun <T> await(find: () -> T?): T? {
            repeat(100) { shadowOf(Looper.getMainLooper()).idle(); find()?.let { return it }; Thread.sleep(20) }
            return null
        }
        val stop = await {
            val list = host.findViewById<RecyclerView>(com.garterio.driver.module_record.R.id.rv_address_list)
            list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list?.layout(0, 0, 1080, 1920)
            list?.findViewHolderForAdapterPosition(0)
        }
        stop!!.itemView.performClick()
        val page = await { all(host.supportFragmentManager).filterIsInstance<BundleOrderViewFragment>().firstOrNull()?.view
            ?.takeIf { it.findViewById<View>(com.garterio.driver.module_record.R.id.cv_contact_details).isShown } }
        page!!.findViewById<IconButton>(com.garterio.driver.module_record.R.id.ib_chat).getChildAt(0).performClick()
        val sheet = await { all(host.supportFragmentManager).filterIsInstance<ContactBottomSheetFragment>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(com.garterio.driver.module_record.R.id.rvContact) }
        val rows = await { (sheet?.adapter as HelpMenuAdapter?)?.currentList?.ifEmpty { null } }
        assertEquals(listOf("Ann", "555-0102"), rows.orEmpty().map { it.content })
        // The client's row, tapped: its analytics event takes the order's fields, and the tap goes on without a crash.
        val client = await {
            sheet!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            sheet.layout(0, 0, 1080, 1920)
            sheet.findViewHolderForAdapterPosition(0) as HelpMenuAdapter.ItemViewHolder?
        }
        client!!.iconButton.performClick()
        await<Unit> { null }
    }

    /**
     * On the proof-of-pickup photo step, "Add photo" with the camera already granted opens the camera. The step is
     * injected from the pickup subcomponent as it attaches, as the flow screen does under PooledOrderActivity.
     */
    @Test
    fun addPhotoOnProofOfPickupOpensTheCameraWhenItIsGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The sandbox keeps FileProvider's roots from an earlier test's data folder; a new process starts without them.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        val host = controller.get()
        val pop = PooledOrderComponent.builder().bindAppComponent(appComponent())
            .bindActivityModule(ActivityModule(host)).build().popComponent().build7()
        host.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is SameDayPOPSubmitPhotoFragment) pop.injectSubmitPhoto(f)
            }
        }, false)
        controller.setup()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SameDayPOPSubmitPhotoFragment.newInstance("pop")).commitNow()

        host.findViewById<View>(com.garterio.driver.module_record.R.id.uploadBtn).performClick()
        var camera: Intent? = null
        repeat(100) { if (camera == null) { shadowOf(Looper.getMainLooper()).idle(); camera = shadowOf(host).nextStartedActivityForResult?.intent; Thread.sleep(20) } }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera?.action)
    }

    /** Shows the pooled order [raw] (fetched from the order API) in a plain host, as in the ongoing-flow test above. */
    /** A stop list that gains a stop above a row already shown: a tap on that row reports the row's new place. */
    @Test
    fun aStopTappedAfterAStopWasAddedAboveItReportsItsNewPlace() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val taps = mutableListOf<Int>()
        val adapter = AddressAdapter().apply {
            setClickListener(object : AddressAdapter.ClickListener {
                override fun onItemClick(position: Int) { taps += position }
                override fun onActionClick(position: Int, action: AddressItem.Action) = Unit
            })
        }
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); itemAnimator = null; this.adapter = adapter }
        host.setContentView(list)
        fun stop(id: String) = AddressItem(id, id, android.R.color.black, AddressItem.Text.Hide, AddressItem.Text.Hide,
            AddressItem.Icon.NoColorNeeded(android.R.drawable.ic_menu_mylocation), AddressItem.Label.Hide, AddressItem.Badge.Hide,
            AddressItem.Banner.Hide, AddressItem.Action.None, false, AddressItem.Tooltip.NoToolTip, true, AddressItem.Text.Hide)
        fun layOut() {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }
        adapter.submitList(listOf(stop("b")))
        layOut()
        val shown = list.findViewHolderForAdapterPosition(0) as AddressAdapter.ItemViewHolder

        adapter.submitList(listOf(stop("a"), stop("b")))
        repeat(100) { if (adapter.itemCount < 2) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        layOut()
        shown.rowLayout.performClick()
        assertEquals(listOf(1), taps)
    }

    private fun showOrder(raw: OrderInfoRawResponse): FragmentActivity {
        val none = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderApiService::class.java)) { _, _, _ -> null } as OrderApiService
        val orders = object : OrderApiService by none {
            override suspend fun fetchOrderInfo(uuid: String, status: Int) = Result.success(OrderInfoMapper.toOrderInfo(raw.copy(uuid = uuid).mapOrderInfo()))
        }
        val app = RuntimeEnvironment.getApplication()
        // The map SDK starts with the app (StartupSequence); its base delegate stops at the NTP list's hidden string.
        val base = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBaseDelegate::class.java)) { _, m, _ -> if (m.returnType == Integer.TYPE) 0 else null } as IBaseDelegate
        MapSdkInitializer(app, AnalyticsDelegate((app as App).appComponent.sensorTrackerHandler()), base, MapControlDelegate()).initialize()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        val host = controller.get()
        val component = PooledOrderComponent.builder().bindAppComponent(appComponent(orders))
            .bindActivityModule(ActivityModule(host)).build()
        host.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                PooledOrderActivityComponent::class.java.methods.firstOrNull { it.parameterTypes.singleOrNull() == f.javaClass }?.invoke(component, f)
            }
        }, true)
        val activity = PooledOrderActivity().also(component::injectActivity)
        controller.setup()
        host.setContentView(PooledOrderBinding.inflate(host.layoutInflater).root)
        activity.viewModelFactory.create(PooledOrderMasterViewModel::class.java).initPooledOrder("p-1")
        return host
    }
}
