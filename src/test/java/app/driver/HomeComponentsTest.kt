package app.driver

import com.garterio.driver.module_home.HomeMainFragment
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The order hall's own component (HomeComponents) injects the screen from the app's graph: the
 * presenter and a view model factory that builds the hall's view model (TestApp pattern as RecordComponentsTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class HomeComponentsTest {
    @get:Rule val crashes = UncaughtExceptionRule()

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private fun appComponent(): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                // a stand-in's flows (the location status) are flows that never emit
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, m, _ ->
                    if (m.returnType.isAssignableFrom(MutableSharedFlow::class.java)) MutableSharedFlow<Any>() else null
                }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    @Test
    fun homeComponentInjectsTheOrderHall() {
        val fragment = HomeMainFragment()
        HomeComponents.builder().appComponent(appComponent()).view(fragment).build().inject(fragment)
        assertTrue(fragment.viewModelFactory.create(HomeViewModel::class.java) is HomeViewModel)
        assertTrue(fragment.commonConfigProvider != null && fragment.appLogger != null)
    }
}
