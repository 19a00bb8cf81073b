package com.garterio.driver.module_record.mvvm.sameday

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.driver.PooledOrderComponent
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.map.ui.MapFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.SameDayPODFlowFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.SameDayPODFlowViewModel
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.SameDayPODFlowViewModel.FlowEvent
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.ui.PooledOrderOngoingFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ui.PooledOrderFragment
import com.garterio.driver.module_record.proof.pod.actionoption.PODActionOptionResult
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The pooled order's component (J38-J40) over the app's graph: the activity and its screens are injected from one
 * activity scope and share its state; the proof-of-delivery subcomponent runs the delivery flow over that parent.
 * The screens are made, not started (they stop at the locale's hidden-string decode).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class PooledOrderComponentTest {

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** The real graph; what the test graph cannot build (the Retrofit services stop at the base URL's hidden string) is an empty stand-in. */
    private fun appComponent(): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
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
        repeat(100) { if (pod.events.value != FlowEvent.ShowFailReason) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(FlowEvent.ShowFailReason, pod.events.value)
    }
}
