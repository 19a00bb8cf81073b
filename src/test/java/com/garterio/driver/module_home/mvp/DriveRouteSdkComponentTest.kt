package com.garterio.driver.module_home.mvp

import androidx.lifecycle.SavedStateHandle
import app.driver.DriveRouteSdkComponent
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_home.mvp.ui.activity.DriveRouteSDKActivity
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
 * J16, the route preview from the order hall: the route screen's component injects it from the
 * app's graph, with both its view models and the stop-pin maker. The screen is made but not
 * started (its string hiding stops at the shape-only lookup, accepted).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DriveRouteSdkComponentTest {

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
    fun componentInjectsTheRouteScreen() {
        val activity = DriveRouteSDKActivity()
        DriveRouteSdkComponent.newBuilder().appComponent(appComponent()).activityModule(ActivityModule(activity))
            .build().inject(activity)
        assertNotNull(activity.driveRouteSDKViewModel)
        assertNotNull(activity.mapIconHelper)
        assertNotNull(activity.commonConfigProvider)
        assertNotNull(activity.viewModelFactory.create(SavedStateHandle()))
    }
}
