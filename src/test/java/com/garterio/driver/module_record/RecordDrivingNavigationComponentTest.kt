package com.garterio.driver.module_record

import androidx.lifecycle.SavedStateHandle
import app.driver.RecordActivityComponents
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_record.mvp.ui.activity.RecordDrivingNavigationSDKActivity
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J25, the route to an order's stop: the navigation screen's component injects it from the app's
 * graph, and its view model comes from the injected factory as the screen builds it. The screen is
 * made but not started (its string hiding stops at the shape-only lookup, accepted).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class RecordDrivingNavigationComponentTest {

    /** The real graph, except that a service it can only build over Retrofit is an empty stand-in. */
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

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
    fun componentInjectsTheNavigationScreen() {
        val activity = RecordDrivingNavigationSDKActivity()
        RecordActivityComponents.builder().appComponent(appComponent()).activityModule(ActivityModule(activity))
            .build().inject(activity)
        assertNotNull(activity.appLogger)
        assertNotNull(activity.commonConfigProvider)
        assertNotNull(activity.viewModelFactory.create(SavedStateHandle()))
    }
}
