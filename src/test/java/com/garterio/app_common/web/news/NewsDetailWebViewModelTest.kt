package com.garterio.app_common.web.news

import android.app.Application
import app.driver.DriverAccountInfoUseCase
import app.driver.DriverAccountService
import app.driver.OrderFilterDataSource
import app.driver.WebViewTracker
import com.garterio.common_android.monitor.impl.WebViewMonitor
import com.garterio.webkit.view.GlobalWebView
import com.garterio.app_common.entity.ProgramDetailItem
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The news page's program links: a page URL finds its program entry, and each option has its own stream. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsDetailWebViewModelTest {

    private inline fun <reified T : Any> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val viewModel = NewsDetailWebViewModel(DriverAccountInfoUseCase(unused<OrderFilterDataSource>(), unused<DriverAccountService>()))

    private val member = ProgramDetailItem("", "VIP", 1, "https://h5.example/vip?tier=2#top", 0, "DRIVER_MEMEBER", 0)
    private val sticker = ProgramDetailItem("", "Sticker", 1, "https://h5.example/sticker?from=list", 0, "CAR_STICKER", 0)
    private val empty = ProgramDetailItem("", "Empty", 1, "", 0, "DRIVERKIT", 0)

    @Test
    fun pageUrlFindsItsProgramEntry() {
        val items = listOf(empty, member, sticker)

        // The membership entry matches without its fragment, the sticker entry without its query.
        assertSame(member, viewModel.findItemByUrl(items, "https://h5.example/vip?tier=2&lang=en"))
        assertSame(sticker, viewModel.findItemByUrl(items, "https://h5.example/sticker?token=abc"))
        assertNull(viewModel.findItemByUrl(items, "https://h5.example/other"))
        assertNull(viewModel.findItemByUrl(null, "https://h5.example/vip"))
    }

    @Test
    fun eachOptionPostsToItsOwnStream() {
        viewModel.setUrlForOption("CAR_STICKER", "https://a")
        viewModel.setUrlForOption("DRIVERKIT", "https://b")
        viewModel.setUrlForOption("UNKNOWN", "https://c")

        assertEquals("https://a", viewModel.carStickerData.value)
        assertEquals("https://b", viewModel.driverKitData.value)
        assertNull(viewModel.driverMemberData.value)
        assertNull(viewModel.customerServiceData.value)
    }

    @Test
    fun aDeadRendererClosesThePage() {
        // The page's WebView client (the page not attached: its base context stops at the hidden locale).
        val page = NewsDetailWebActivity()
        page.appLogger = unused()
        page.webViewTrackHandler = WebViewTracker(unused(), unused(), WebViewMonitor(unused(), unused(), unused()))
        page.webView = GlobalWebView(RuntimeEnvironment.getApplication())
        NewsDetailWebActivity::class.java.getDeclaredMethod("exitWithSlideOut").apply { isAccessible = true }.invoke(page)

        assertTrue(page.webView.webViewClient.onRenderProcessGone(page.webView, null))
        assertTrue(page.isFinishing)
    }
}
