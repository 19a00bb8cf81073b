package com.ellenia.module_plus

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.driver.ApiResult
import app.driver.DriverAccountService
import com.ellenia.module_plus.deliveryPlusWebView.ui.DeliveryPlusFragment
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import com.garterio.webkit.view.GlobalWebView
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.junit.Assert.assertNotSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Delivery Plus web tab in a plain host over the app's graph, the account read failing (offline): once the
 * page's renderer has died, refresh loads the page into a new web view, not into the dead one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DeliveryPlusFragmentTest {

    @get:Rule
    val crashes = UncaughtExceptionRule()

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private fun empty(type: Class<*>, answer: (String) -> Any? = { null }): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> answer(m.name) }

    private fun showPlusTab(): DeliveryPlusFragment {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val real = (app as App).appComponent
        val accounts = empty(DriverAccountService::class.java) {
            if (it == "fetchAccountInfo") ApiResult.Error(IllegalStateException("offline")) else null
        }
        val graph = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            if (method.name == "driverAccountRepository") accounts else try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) empty(method.returnType) else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(app, graph)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val plus = DeliveryPlusFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, plus).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return plus
    }

    @Test
    fun refreshAfterTheRendererDiedUsesANewWebView() {
        val plus = showPlusTab()
        val dead = plus.requireView().findViewById<GlobalWebView>(R.id.webview)
        // The system reports the page's renderer gone; the tab shows its error view.
        shadowOf(dead).webViewClient.onRenderProcessGone(dead, null)

        plus.requireView().findViewById<View>(R.id.refreshBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotSame(dead, plus.requireView().findViewById<GlobalWebView>(R.id.webview))
    }
}
