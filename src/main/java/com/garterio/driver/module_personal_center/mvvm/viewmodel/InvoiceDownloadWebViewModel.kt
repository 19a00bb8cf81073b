/*
 * Backs an invoice web page. JSON messages from the page's JavaScript bridge become actions:
 * remembering a back callback, fetching an invoice page URL, or downloading a PDF. Results reach
 * the UI through flows. Loading state is LOADING while network work runs. Toast, navigation, file
 * and FAQ events travel through conflated channels, so each keeps only its latest value that has
 * not yet been collected.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garterio.app_common.entity.LoadingState
import com.garterio.driver.module_personal_center.R
import app.driver.Triple3Holder as DispatcherProvider
import app.driver.FileUriProvider
import app.driver.DriverLogger as Logger
import app.driver.PdfDownloader
import app.driver.CommonConfigStore as SettingsStore
import app.driver.TextSource
import app.driver.DriverWalletRepository as WalletRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class InvoiceDownloadWebViewModel @Inject constructor(
    private val logger: Logger,
    private val tokenRepository: WalletRepository,
    private val fileDownloader: PdfDownloader,
    private val pdfOpener: FileUriProvider,
    private val configProvider: SettingsStore,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Set by a "canGoBack" message; goBack uses it once and then clears it.
     */
    private var goBackCallback: String? = null

    private val faqChannel = Channel<FaqContent>(Channel.CONFLATED)
    val faqFlow = faqChannel.receiveAsFlow()

    /**
     * Computed once at construction and true only when the configured web URL is non-empty.
     */
    val urlAvailable = MutableStateFlow(configProvider.getWeb().isNotEmpty())

    private val loadingState = MutableStateFlow(LoadingState.IDLE)
    val loadingStateFlow = loadingState.asStateFlow()

    private val uriChannel = Channel<Uri>(Channel.CONFLATED)
    val uriFlow = uriChannel.receiveAsFlow()

    private val navigationChannel = Channel<NavigationEvent>(Channel.CONFLATED)
    val navigationFlow = navigationChannel.receiveAsFlow()

    private val toastChannel = Channel<TextSource>(Channel.CONFLATED)
    val toastFlow = toastChannel.receiveAsFlow()

    private val genericErrorMessage = TextSource.Resource(R.string.app_common_generic_error_message)

    /**
     * LOADING is set before launching on the io dispatcher and reset to IDLE after either outcome
     * is handled. A successful response without a URL still produces the generic error toast.
     */
    private fun updateToken() {
        loadingState.value = LoadingState.LOADING
        viewModelScope.launch(dispatcherProvider.io) {
            val response = tokenRepository.getInvoicePage()
            response.onSuccess {
                if (it.url != null) navigationChannel.send(NavigationEvent.RedirectToWeb(it.url))
                else toastChannel.trySend(genericErrorMessage)
            }
            response.onFailure {
                toastChannel.trySend(genericErrorMessage)
            }
            loadingState.value = LoadingState.IDLE
        }
    }

    private fun downloadPdf(url: String, name: String) {
        viewModelScope.launch(dispatcherProvider.io) {
            loadingState.value = LoadingState.LOADING
            // getOrNull turns a failed download into null, which the null check below handles.
            val file = fileDownloader.getPdfFile(url, name, true).getOrNull()
            loadingState.value = LoadingState.IDLE
            if (file == null) {
                logger.wtf("Failed to download and open invoice pdf")
                toastChannel.send(genericErrorMessage)
                return@launch
            }
            // Converts the downloaded file into a Uri that the UI collects from uriFlow.
            pdfOpener.getUriForFile(file)
                .onSuccess { uri -> uriChannel.send(uri) }
                .onFailure {
                    logger.wtf("Invoice pdf failed to get authorities")
                    toastChannel.send(genericErrorMessage)
                }
        }
    }

    /**
     * For example, after {"action":"canGoBack","callback":"cb"} the first call emits
     * GoToPreviousPage("cb") and a second call emits GoBack.
     */
    fun goBack() {
        goBackCallback?.let { callback ->
            navigationChannel.trySend(NavigationEvent.GoToPreviousPage(callback))
            goBackCallback = null
        } ?: navigationChannel.trySend(NavigationEvent.GoBack)
    }

    fun openFaq() {
        faqChannel.trySend(FaqContent(
            title = TextSource.Resource(R.string.personal_text_faq),
            url = configProvider.getWeb()
        ))
    }

    // Handles a JSON message posted by the page's JavaScript bridge.
    fun handleJsMessage(message: String) {
        try {
            val jsonObject = JSONObject(message)
            // optString yields an empty string for a missing key, so a message without a known
            // action is ignored.
            when (jsonObject.optString("action")) {
                "canGoBack" ->
                    goBackCallback = jsonObject.optString("callback")
                "updateToken" ->
                    updateToken()
                "downloadPdf" -> {
                    val url = jsonObject.optString("url")
                    // An empty or missing name falls back to one derived from the URL.
                    val name = jsonObject.optString("name").takeIf { it.isNotEmpty() } ?:
                        fileDownloader.getFileNameFromUrl(url)
                    downloadPdf(url, name)
                }
            }
        } catch (t: Throwable) {
            // Malformed JSON, or anything thrown while starting the action, is logged and shown as
            // the generic toast instead of propagating.
            logger.warn(t, "Invoice JS call error")
            toastChannel.trySend(genericErrorMessage)
        }
    }

    data class FaqContent(val title: TextSource, val url: String)

    /**
     * GoToPreviousPage carries the page callback, and RedirectToWeb carries the invoice page URL.
     */
    sealed class NavigationEvent {
        object GoBack : NavigationEvent()
        data class GoToPreviousPage(val callback: String) : NavigationEvent()
        data class RedirectToWeb(val url: String) : NavigationEvent()
    }
}
