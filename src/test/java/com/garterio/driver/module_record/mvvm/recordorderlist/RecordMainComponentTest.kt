package com.garterio.driver.module_record.mvvm.recordorderlist

import android.os.Bundle
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.LoadState
import app.driver.OrderListAdapterDelegate
import com.garterio.driver.module_record.R
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.garterio.driver.main.viewmodel.MainActivityViewModel
import com.garterio.lib_common.UncaughtExceptionRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.robolectric.Robolectric
import androidx.lifecycle.SavedStateHandle
import app.driver.OrderInfoMapper
import app.driver.RecordMainComponent
import app.driver.mapOrderInfo
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Browse my orders: the record tab and its lists injected by their component over the app's
 * graph (the fragments are made, not shown).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class RecordMainComponentTest {

    @get:Rule
    val crashes = UncaughtExceptionRule()

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private fun zero(type: Class<*>): Any? = when (type) {
        java.lang.Long.TYPE -> 0L
        java.lang.Integer.TYPE -> 0
        java.lang.Boolean.TYPE -> false
        else -> null
    }

    /** The real graph; what the test graph cannot build (the NTP clock, the Retrofit services) is an empty stand-in. */
    private fun appComponent(real: AppComponent): AppComponent =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, m, _ -> zero(m.returnType) }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent

    /**
     * The tab gets its view model from the injected factory; the ongoing list's view model, from
     * the list's injected factory, polls only while an order starts beyond the app's scheduled-order
     * threshold (the settings store gives the list its polling window).
     */
    @Test
    fun componentInjectsTheTabAndTheOngoingListPollsBeyondTheAppsThreshold() {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        real.commonConfigProvider().setScheduledOrderThreshold(7_200)
        val app = appComponent(real)
        val component = RecordMainComponent.builder().bindAppComponent(app).build()

        val tab = RecordMainFragment()
        component.injectMain(tab)
        assertTrue(tab.viewModelFactory.create(RecordMainViewModel::class.java) is RecordMainViewModel)

        val list = OrderListFragment()
        component.injectOrderList(list)
        val ongoing = list.viewModelFactory.create(SavedStateHandle(mapOf("filter" to Filter.ON_GOING)))
        ongoing.refresh.observeForever { }
        val now = app.currentTimeProvider().uptimeMillis / 1000
        fun startingIn(seconds: Long) =
            OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-$seconds").mapOrderInfo()).copy(orderTime = now + seconds)

        ongoing.updatePolling(listOf(startingIn(3_600)))
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ongoing.refresh.value)

        ongoing.updatePolling(listOf(startingIn(3_600), startingIn(10_800)))
        val deadline = System.currentTimeMillis() + 5_000
        while (ongoing.refresh.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(ongoing.refresh.value != null)
        ongoing.stopPolling()
    }

    /**
     * An order detail's error, which an order list sets as its result on the record tab's child manager, reaches the
     * main screen: MainActivity listens on the activity's manager under the record tab's tag (MainActivity itself stops
     * in onCreate at a hidden string, so a plain host registers the listener as it does). The list sets it from a
     * detail screen's activity result, so the result is set on the tab's child manager as OrderListFragment sets it.
     */
    @Test
    fun aListsResultReachesTheMainScreensListener() {
        val app = RuntimeEnvironment.getApplication()
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(app, appComponent((app as App).appComponent))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        val shown = mutableListOf<Bundle>()
        host.supportFragmentManager.setFragmentResultListener(MainActivityViewModel.MainTabs.RECORD.tag, host) { _, bundle -> shown += bundle }
        val tab = RecordMainFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab, MainActivityViewModel.MainTabs.RECORD.tag).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        tab.childFragmentManager.setFragmentResult("OrderListFragment", bundleOf("RESULT_KEY_ACTION" to "RESULT_VALUE_ACTION_NORMAL_ORDER_EXIT_WITH_ERROR", "ORDER_ERROR_MESSAGE" to "Order closed"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("RESULT_VALUE_ACTION_NORMAL_ORDER_EXIT_WITH_ERROR" to "Order closed"),
            shown.map { it.getString("RESULT_KEY_ACTION") to it.getString("ORDER_ERROR_MESSAGE") })
    }

    /**
     * A list's load-state footer shows its spinner while the next page loads, and its message with Retry when that
     * load fails (the list fragment is made, not started, so the footer's bindings are run here).
     */
    @Test
    fun theListsFooterSpinsWhileLoadingAndOffersRetryOnError() {
        val footers = OrderListAdapterDelegate(OrderListFragment())
        val footer = footers.onCreateViewHolder(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)), LoadState.Loading)
        val progress = footer.itemView.findViewById<View>(R.id.progressIndicator)
        val messageAndRetry = (footer.itemView as ViewGroup).children.first { it is Group }

        footers.onBindViewHolder(footer, LoadState.Loading)
        DataBindingUtil.getBinding<ViewDataBinding>(footer.itemView)!!.executePendingBindings()
        assertEquals(View.VISIBLE, progress.visibility)
        assertNotEquals(View.VISIBLE, messageAndRetry.visibility)

        footers.onBindViewHolder(footer, LoadState.Error(RuntimeException("offline")))
        DataBindingUtil.getBinding<ViewDataBinding>(footer.itemView)!!.executePendingBindings()
        assertNotEquals(View.VISIBLE, progress.visibility)
        assertEquals(View.VISIBLE, messageAndRetry.visibility)
    }
}
