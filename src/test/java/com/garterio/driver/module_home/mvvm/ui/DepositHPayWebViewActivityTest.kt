package com.garterio.driver.module_home.mvvm.ui

import android.app.Activity
import android.content.Intent
import app.driver.DepositHPayComponentFactory
import com.garterio.common_android.di.ActivityModule
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * The deposit cashier page: its component injects it over the app's graph, and the cashier's
 * closing action hands the onboarding deposit screen a paid or a failed result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DepositHPayWebViewActivityTest {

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

    /** The page as the onboarding deposit screen opens it (not attached: its base context stops at the hidden locale). */
    private fun page(): DepositHPayWebViewActivity {
        val activity = DepositHPayWebViewActivity()
        activity.intent = Intent(RuntimeEnvironment.getApplication(), DepositHPayWebViewActivity::class.java)
            .putExtra("url", "https://cashier.test/pay").putExtra("SHOW_SUCCESS_IN", "ONBOARDING")
        DepositHPayComponentFactory.builder().activityModule(ActivityModule(activity)).appComponent(appComponent())
            .build().inject(activity)
        return activity
    }

    /** Stands for the screens that show the deposit success (OnboardingActivity, GetMoneyActivity, ...). */
    class SuccessScreen {
        val shownIn = mutableListOf<String>()

        @Subscriber(tag = "event_deposit_pay_success")
        fun onReceivePayDepositSuccess(screen: String) {
            shownIn += screen
        }
    }

    @Test
    fun theCashierClosingGivesThePaidOrTheFailedResult() {
        val successScreen = SuccessScreen().also { EventBus.getDefault().register(it) }
        val paid = page()
        paid.onUnhandledAction("""{"action":"cashierOff","status":2}""")
        EventBus.getDefault().unregister(successScreen)
        assertEquals(listOf("ONBOARDING"), successScreen.shownIn)
        assertEquals(Activity.RESULT_OK, shadowOf(paid).resultCode)
        assertTrue(shadowOf(paid).resultIntent.getBooleanExtra("RESULT_PAYMENT_SUCCESS", false))
        assertNull(shadowOf(paid).resultIntent.getStringExtra("RESULT_PAYMENT_FAILED_TITLE"))
        assertTrue(paid.isFinishing)

        val failed = page()
        failed.onUnhandledAction("""{"action":"cashierOff","status":3,"title":"Declined","message":"Card refused","btnText":"Retry"}""")
        val result = shadowOf(failed).resultIntent
        assertEquals(false, result.getBooleanExtra("RESULT_PAYMENT_SUCCESS", true))
        assertEquals("Declined", result.getStringExtra("RESULT_PAYMENT_FAILED_TITLE"))
        assertEquals("Card refused", result.getStringExtra("RESULT_PAYMENT_FAILED_MSG"))
        assertEquals("Retry", result.getStringExtra("RESULT_PAYMENT_FAILED_BTN_TEXT"))
        assertTrue(failed.isFinishing)
    }
}
