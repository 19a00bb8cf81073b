package com.garterio.app_common.web.membership

import android.app.Application
import app.driver.AppCoroutineDispatchers
import app.driver.AppUrlConfig
import app.driver.DriverAccountService
import app.driver.PriceFormatter
import com.garterio.lib_common.utils.GlobalUtils
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The membership page: its url is decorated from the account, and "cashierOff" refetches the account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MembershipWebViewModelTest {

    private val fetches = mutableListOf<Any?>()

    private inline fun <reified T : Any> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    private val account: DriverAccountService = proxy { name, args ->
        if (name == "fetchAccountInfo") fetches += args!![0]
        null
    }

    private val prices: PriceFormatter = proxy { name, _ -> if (name == "getCurrencyCode") "SGD" else "." }

    private val dispatchers = object : AppCoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined) {}

    private fun viewModel() = MembershipWebViewModel(dispatchers, account, prices)

    @Before
    fun setUp() {
        GlobalUtils.init(RuntimeEnvironment.getApplication())
        // A page outside the whitelisted domains gets no token or common params.
        AppUrlConfig.getInstance().setWebviewDomainWhitelistEnabled(true)
            .setWebviewDomainWhitelist(listOf("inner.test"))
    }

    @After
    fun tearDown() {
        // The config is a process-wide singleton: leave the whitelist off for other tests.
        AppUrlConfig.getInstance().setWebviewDomainWhitelistEnabled(false)
    }

    @Test
    fun webUrlKeepsTheGivenPageAndAddsCurrencyAndCity() {
        val model = viewModel()
        assertNull(model.buildWebUrl())

        model.setBaseUrl("https://member.example/vip?from=home")
        val url = model.buildWebUrl()!!

        // The currency's code, not its decimal mark.
        assertTrue(url, url.startsWith("https://member.example/vip?from=home&currencyCode=SGD&"))
        // No account loaded yet: the city is sent empty.
        assertTrue(url, url.endsWith("&cityId="))
    }

    @Test
    fun aPageWhoseUrlHasABarePercentSignIsStillBuilt() {
        val model = viewModel()
        // A "%" that starts no escape, as in a promotion's title: the host is read from the url as given.
        model.setBaseUrl("https://member.example/vip?title=50%off")

        val url = model.buildWebUrl()!!

        assertTrue(url, url.startsWith("https://member.example/vip?title=50%off&currencyCode=SGD&"))
    }

    @Test
    fun cashierOffRefetchesTheAccountWithForceRefresh() {
        viewModel().handleCashierOffAction()

        assertEquals(listOf<Any?>(true), fetches)
    }
}
