package com.garterio.driver.module_personal_center

import android.app.Application
import android.provider.OpenableColumns
import app.driver.FileUriProvider
import app.driver.InvoicePageResult
import app.driver.DriverLogger
import app.driver.PdfDownloader
import app.driver.CommonConfigStore
import app.driver.TextSource
import app.driver.Triple3Holder
import app.driver.DriverWalletRepository
import com.garterio.driver.module_personal_center.mvvm.viewmodel.InvoiceDownloadWebViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.InvoiceDownloadWebViewModel.NavigationEvent
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The invoice web page: what the view model does with the page's JavaScript messages; a downloaded
 * invoice reaches the PDF viewer as a Uri of the FileProvider the manifest declares.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvoiceDownloadWebViewModelTest {

    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun viewModel(invoicePage: Result<InvoicePageResult>): InvoiceDownloadWebViewModel {
        val wallet = object : DriverWalletRepository by nothing<DriverWalletRepository>() {
            override suspend fun getInvoicePage() = invoicePage
        }
        val settings = object : CommonConfigStore by nothing<CommonConfigStore>() {
            override fun getWeb() = ""
        }
        val logger = nothing<DriverLogger>()
        val context = RuntimeEnvironment.getApplication()
        return InvoiceDownloadWebViewModel(
            logger, wallet, PdfDownloader(context, logger), FileUriProvider(context), settings,
            Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        )
    }

    @Test
    fun updateTokenRedirectsToTheNewPageAndGoBackUsesThePageCallbackOnce() = runBlocking {
        val viewModel = viewModel(Result.success(InvoicePageResult("https://invoice.test/page?t=1")))

        viewModel.handleJsMessage("""{"action":"updateToken"}""")
        assertEquals(NavigationEvent.RedirectToWeb("https://invoice.test/page?t=1"), viewModel.navigationFlow.first())

        viewModel.handleJsMessage("""{"action":"canGoBack","callback":"back()"}""")
        viewModel.goBack()
        assertEquals(NavigationEvent.GoToPreviousPage("back()"), viewModel.navigationFlow.first())
        viewModel.goBack()
        assertEquals(NavigationEvent.GoBack, viewModel.navigationFlow.first())
    }

    @Test
    fun aDownloadedInvoiceIsHandedOnAsAUriOfTheAppsFileProvider() = runBlocking {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/invoice.pdf") { exchange ->
            exchange.sendResponseHeaders(200, 4)
            exchange.responseBody.use { it.write("%PDF".toByteArray()) }
        }
        server.start()
        try {
            val viewModel = viewModel(Result.success(InvoicePageResult(null)))
            viewModel.handleJsMessage(
                """{"action":"downloadPdf","url":"http://127.0.0.1:${server.address.port}/invoice.pdf","name":"inv"}""")

            // the provider the Uri names serves the downloaded file
            val uri = withTimeout(10_000) { viewModel.uriFlow.first() }
            RuntimeEnvironment.getApplication().contentResolver.query(uri, null, null, null, null)!!.use {
                assertTrue(it.moveToFirst())
                assertEquals("inv.pdf", it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
                assertEquals(4L, it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
            }
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aPageWithoutUrlOrABrokenMessageShowsTheGenericError() = runBlocking {
        val viewModel = viewModel(Result.success(InvoicePageResult(null)))
        assertEquals(false, viewModel.urlAvailable.value)

        viewModel.handleJsMessage("""{"action":"updateToken"}""")
        assertTrue(viewModel.toastFlow.first() is TextSource.Resource)
        viewModel.handleJsMessage("not json")
        assertTrue(viewModel.toastFlow.first() is TextSource.Resource)
    }
}
