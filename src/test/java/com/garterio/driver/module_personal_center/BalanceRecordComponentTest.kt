package com.garterio.driver.module_personal_center

import app.driver.BalanceRecordComponent
import com.garterio.driver.module_personal_center.mvvm.view.BalanceRecordFragment
import com.garterio.driver.module_personal_center.mvvm.viewmodel.BalanceRecordViewModel
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The wallet's balance-record list gets its view model factory from its own component over the app's graph,
 * and that factory builds the list's view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class BalanceRecordComponentTest {

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** The real graph; a service it can only build over Retrofit (hidden base URL) is an empty stand-in. */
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
    fun componentInjectsTheListsViewModelFactory() {
        val fragment = BalanceRecordFragment()
        BalanceRecordComponent.builder().withComponent(appComponent()).build().inject(fragment)
        assertTrue(fragment.viewModelFactory.create(BalanceRecordViewModel::class.java) is BalanceRecordViewModel)
    }
}
