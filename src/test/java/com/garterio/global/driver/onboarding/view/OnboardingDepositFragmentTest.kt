package com.garterio.global.driver.onboarding.view

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.driver.ARouterInitializer
import app.driver.ActionRemote
import app.driver.AppUrlConfig
import app.driver.BalanceLoader
import app.driver.CashierUrlService
import app.driver.DeviceAppConfig
import app.driver.PendingDepositDetail
import app.driver.EventTracker
import app.driver.HPayCashierUrlResult
import app.driver.PriceTransformer
import app.driver.SetWebLinkUseCase
import app.driver.WebLink
import com.components.topAppBar.CommonTopAppBar
import com.garterio.app_common.entity.LeftButtonType
import com.garterio.global.driver.onboarding.R
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
 * The deposit step of onboarding, shown in a plain host over the app's graph with a deposit of 500.00 due:
 * its bullets lay out as rows, and its Pay button (the amount on it) takes the pay action and fetches the cashier
 * link (opening the deposit page with it stops at DeviceInfoHelper's hidden-string decode, which UrlDecorator's
 * common query reads). The deposit, the pay action, the cashier, the event sink and the price formatter (a hidden currency
 * string) are given at the graph's boundary.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class OnboardingDepositFragmentTest {

    @get:Rule
    val crashes = UncaughtExceptionRule()

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    private val app = RuntimeEnvironment.getApplication() as TestApp
    private val real = (app as App).appComponent
    private val submitted = mutableListOf<String>()
    @Volatile private var cashierAsked = false

    private fun empty(type: Class<*>, answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            answer(m.name, args) ?: when (m.returnType) {
                Flow::class.java -> emptyFlow<Any>()
                String::class.java -> ""
                else -> null
            }
        }

    private fun showDepositStep(): OnboardingDepositFragment {
        val deposit = object : BalanceLoader<PendingDepositDetail> {
            override fun submit(input: PendingDepositDetail?) = Unit
            override suspend fun load() = Result.success(PendingDepositDetail(0, 50_000, 0, 0,
                PendingDepositDetail.PaymentDescription("Why a deposit", listOf("<b>Refundable</b>", "Paid once"))))
        }
        val actions = object : ActionRemote {
            override suspend fun submit(action: String): Result<Unit> = Result.success(Unit).also { submitted += action }
        }
        val cashier = object : CashierUrlService {
            override suspend fun requestCashierUrl(depositAmount: Double, balanceTopUpPrincipal: Double) =
                Result.success(HPayCashierUrlResult("https://cashier.test/pay?s=1", "sn-1")).also { cashierAsked = true }
        }
        val prices = empty(PriceTransformer::class.java) { name, args ->
            when (name) {
                "toDecimal" -> BigDecimal.valueOf(args!![0] as Long, 2)
                "formatDisplayWithSymbol" -> (args!![0] as BigDecimal).toPlainString()
                else -> null
            }
        }
        val replaced = mapOf("driverDepositDetailRepository" to deposit, "getStatusBasedControlRepository" to actions,
            "payCashierUrlRepository" to cashier, "priceTransformer" to prices, "sensorTrackerHandler" to empty(EventTracker::class.java))
        val graph = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            replaced[method.name] ?: try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) empty(method.returnType) else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(app, graph)
        ARouterInitializer(DeviceAppConfig(app)).init(app)
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val step = OnboardingDepositFragment.newInstance(true, true, LeftButtonType.CLOSE, "wallet", "WALLET_PAGE")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, step).commitNow()
        return step
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theBulletsLayOutAsRows() {
        val bullets = showDepositStep().requireView().findViewById<RecyclerView>(R.id.rvBullets)
        waitFor { bullets.adapter?.itemCount == 2 }
        shadowOf(Looper.getMainLooper()).idle()
        bullets.rootView.measure(exactly(1080), exactly(1920))
        bullets.rootView.layout(0, 0, 1080, 1920)

        assertEquals(2, bullets.childCount)
        assertTrue(bullets.height > 0)
    }

    @Test
    fun payTakesThePayActionAndFetchesTheCashierLink() {
        val step = showDepositStep().requireView()
        waitFor { step.findViewById<RecyclerView>(R.id.rvBullets).adapter != null }

        step.findViewById<View>(R.id.btnPrimary).performClick()
        waitFor { cashierAsked }

        assertEquals(listOf("pay_deposit"), submitted)
        assertTrue(cashierAsked)
    }

    /** The help icon opens the onboarding FAQ link that the launch config's web links stored. */
    @Test
    fun theHelpIconOpensTheStoredOnboardingFaqLink() {
        // A page outside the whitelisted domains gets no common params (their device id is a hidden string).
        AppUrlConfig.getInstance().setWebviewDomainWhitelistEnabled(true).setWebviewDomainWhitelist(listOf("inner.test"))
        try {
            runBlocking {
                SetWebLinkUseCase(real.commonConfigProvider(), real.appLogger()).setWebLinks(WebLink("", "", "", "", "",
                    "https://help.test/onboarding-faq", "", "", "", "", "", WebLink.PricingTable("", "")))
            }
            val step = showDepositStep().requireView()
            waitFor { step.findViewById<RecyclerView>(R.id.rvBullets).adapter != null }

            step.findViewById<CommonTopAppBar>(R.id.toolbar).endSection.performClick()

            assertEquals("https://help.test/onboarding-faq", shadowOf(app).nextStartedActivity?.getStringExtra("url"))
        } finally {
            AppUrlConfig.getInstance().setWebviewDomainWhitelistEnabled(false)
        }
    }
}
