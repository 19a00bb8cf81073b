package com.garterio.driver.module_record.mvvm.orderedit

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import app.driver.OrderEditComponentFactory
import app.driver.OrderEditDetailAdapter
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Order edit: the four pages injected by their component over the app's graph (the pages are
 * made, not shown: they live in the reminder dialog, which stops at its hidden-string argument key).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class OrderEditComponentTest {

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private fun zero(type: Class<*>): Any? = when (type) {
        java.lang.Long.TYPE -> 0L
        java.lang.Integer.TYPE -> 0
        java.lang.Boolean.TYPE -> false
        else -> null
    }

    /** The real graph; what the test graph cannot build (the NTP clock, the Retrofit services) is an empty stand-in. */
    private fun appComponent(): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, m, _ -> zero(m.returnType) }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    /**
     * The component fills all four pages; on the detail page, closing the cash-payment stop-edit
     * banner stores the order in the same cash-payer store the page reads to hide the banner, and
     * the bottom sheet collapses while the page scrolls and expands once it is idle.
     */
    @Test
    fun componentInjectsThePagesAndTheDetailPageRemembersTheClosedBanner() {
        val component = OrderEditComponentFactory.builder().bindAppComponent(appComponent()).build()
        val summary = OrderEditSummaryFragment().also(component::injectSummary)
        val page = OrderEditOngoingOrderListPageFragment().also(component::injectOngoingOrderListPage)
        val list = OrderEditOngoingOrderListFragment().also(component::injectOngoingOrderList)
        assertTrue(summary.viewModelFactory.create(OrderEditSummaryViewModel::class.java) is OrderEditSummaryViewModel)
        assertTrue(page.viewModelFactory.create(OrderEditOngoingOrderListPageViewModel::class.java) is OrderEditOngoingOrderListPageViewModel)
        assertTrue(list.defaultViewModelFactory.create(OrderEditOngoingOrderListPageViewModel::class.java) is OrderEditOngoingOrderListPageViewModel)

        val detail = OrderEditDetailFragment().also(component::injectDetail)
        val viewModel = detail.viewModelFactory.create(OrderEditDetailViewModel::class.java)
        runBlocking {
            withTimeout(5_000) {
                viewModel.onCashPaymentStopEditBannerClose("order-7")
                while (detail.cashPayerOrderInfoRepository.fetchValue() != "order-7") delay(20)

                assertEquals(BottomSheetBehavior.STATE_EXPANDED, viewModel.bottomSheetState.first())
                viewModel.setPageScrolling(true)
                assertEquals(BottomSheetBehavior.STATE_COLLAPSED, viewModel.bottomSheetState.first { it != BottomSheetBehavior.STATE_EXPANDED })
            }
        }
    }

    /** A summary row bound again for another detail, as a recycled row is, shows that detail alone. */
    @Test
    fun aDetailRowBoundAgainShowsOnlyItsNewDetail() {
        val details = OrderEditDetailAdapter()
        details.submitList(listOf(
            OrderInfo.EditOrderInfo.Detail(OrderInfo.EditOrderInfo.Detail.MarkerType.PICK_UP, "Pick-up moved", null, emptyList()),
            OrderInfo.EditOrderInfo.Detail(OrderInfo.EditOrderInfo.Detail.MarkerType.DROP_OFF, "Drop-off moved", null, emptyList())))
        val row = details.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)

        details.onBindViewHolder(row, 0)
        details.onBindViewHolder(row, 1)

        assertEquals(listOf("Drop-off moved"),
            (row.itemView as ViewGroup).children.filterIsInstance<TextView>().map { it.text.toString() }.toList())
    }
}
