/*
 * Keeps a browser page's state as LiveData that the view feeds and observes. stateSource holds the
 * single PageLoadState, which loadUrl, updateProgress, onPageFinished and onError move forward.
 * title, progress and errorCode are derived from that state. Reload and go-back requests travel
 * toward the view as one-off events, and the back and forward flags come from setNavigationState.
 */
package com.garterio.app_common.browser

import android.net.Uri
import android.webkit.WebViewClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.garterio.lib_common.lifecycle.combineWith
import app.driver.OneOffEmptyEvent
import app.driver.PageLoadState

abstract class BaseWebBrowserViewModel : ViewModel() {
    
    protected val stateSource = MutableLiveData<PageLoadState>(PageLoadState.Idle)
    val state: LiveData<PageLoadState> = stateSource
    protected val titleSource = MutableLiveData<String>("")
    /**
     * Empty while the state is Error or the title value is null, so a failed page does not keep
     * showing the previous page's title.
     */
    val title: LiveData<String> = combineWith(
        titleSource, state
    ) { rTitle, rState ->
        if (rState is PageLoadState.Error || rTitle == null) {
            ""
        } else {
            rTitle
        }
    }
    protected val canGoBackSource = MutableLiveData<Boolean>(false)
    val canGoBack: LiveData<Boolean> = canGoBackSource
    protected val canGoForwardSource = MutableLiveData<Boolean>(false)
    val canGoForward: LiveData<Boolean> = canGoForwardSource
    /**
     * Commands to the view are sent as one-off event objects rather than flags.
     */
    protected val reloadSource = MutableLiveData<OneOffEmptyEvent>()
    val reloadEvent: LiveData<OneOffEmptyEvent> = reloadSource
    protected val goBackSource = MutableLiveData<OneOffEmptyEvent>()
    val goBackEvent: LiveData<OneOffEmptyEvent> = goBackSource
    protected val goForwardSource = MutableLiveData<OneOffEmptyEvent>()
    val goForwardEvent: LiveData<OneOffEmptyEvent> = goForwardSource
    protected val stopSource = MutableLiveData<OneOffEmptyEvent>()
    val stopEvent: LiveData<OneOffEmptyEvent> = stopSource

    fun reload() {
        // Each call sets a new event object, so a repeated request is still a new value for
        // observers.
        reloadSource.value = OneOffEmptyEvent()
    }

    fun goBack() {
        goBackSource.value = OneOffEmptyEvent()
    }

    /**
     * Loading reports its own progress. Success and Error both count as finished at 100. Idle and
     * any other state give 0.
     */
    val progress: LiveData<Int> = state.map { rState ->
        when (rState) {
            is PageLoadState.Loading -> rState.progress
            is PageLoadState.Success,
            is PageLoadState.Error,
            -> 100

            else -> 0
        }
    }
    /**
     * Maps an Error code to its WebViewClient constant name, for example ERROR_TIMEOUT. Unlisted
     * codes fall back to their decimal text, and states other than Error give an empty string.
     */
    val errorCode: LiveData<String> = state.map { rState ->
        if (rState is PageLoadState.Error) {
            /**
             * These constants are found at [WebViewClient].
             */
            when (rState.errorCode) {
                WebViewClient.ERROR_UNKNOWN -> "ERROR_UNKNOWN"
                WebViewClient.ERROR_HOST_LOOKUP -> "ERROR_HOST_LOOKUP"
                WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME -> "ERROR_UNSUPPORTED_AUTH_SCHEME"
                WebViewClient.ERROR_AUTHENTICATION -> "ERROR_AUTHENTICATION"
                WebViewClient.ERROR_PROXY_AUTHENTICATION -> "ERROR_PROXY_AUTHENTICATION"
                WebViewClient.ERROR_CONNECT -> "ERROR_CONNECT"
                WebViewClient.ERROR_IO -> "ERROR_IO"
                WebViewClient.ERROR_TIMEOUT -> "ERROR_TIMEOUT"
                WebViewClient.ERROR_REDIRECT_LOOP -> "ERROR_REDIRECT_LOOP"
                WebViewClient.ERROR_UNSUPPORTED_SCHEME -> "ERROR_UNSUPPORTED_SCHEME"
                WebViewClient.ERROR_FAILED_SSL_HANDSHAKE -> "ERROR_FAILED_SSL_HANDSHAKE"
                WebViewClient.ERROR_BAD_URL -> "ERROR_BAD_URL"
                WebViewClient.ERROR_FILE -> "ERROR_FILE"
                WebViewClient.ERROR_FILE_NOT_FOUND -> "ERROR_FILE_NOT_FOUND"
                WebViewClient.ERROR_TOO_MANY_REQUESTS -> "ERROR_TOO_MANY_REQUESTS"
                WebViewClient.ERROR_UNSAFE_RESOURCE -> "ERROR_UNSAFE_RESOURCE"
                else -> rState.errorCode.toString()
            }
        } else {
            ""
        }
    }

    fun loadUrl(url: String) {
        // Starts each load at progress 0 and replaces any earlier Error, so a later onPageFinished
        // can mark the page Success again.
        stateSource.value = PageLoadState.Loading(url, 0)
    }

    fun updateProgress(progress: Int) {
        val value = stateSource.value
        // Progress arriving after the page has finished or failed is dropped, so a late value such
        // as 60 cannot turn Success back into Loading.
        if (value is PageLoadState.Loading) {
            stateSource.value = value.copy(progress = progress)
        }
    }

    fun updateTitle(title: String) {
        titleSource.value = title
    }

    fun onPageFinished(url: String) {
        // Keeps Error sticky: a finish callback that arrives after onError must not overwrite the
        // failure with Success.
        if (stateSource.value !is PageLoadState.Error) {
            stateSource.value = PageLoadState.Success(url)
        }
    }

    fun onError(url: String, errorCode: Int) {
        // The authority includes any port or user info, so only an exact match is skipped. A URL
        // with no authority gives null and is reported.
        val urlHost = android.net.Uri.parse(url).authority
        if (urlHost != "appassets.androidplatform.net") {
            // errors of pages served from the local asset host are not reported
            stateSource.value = PageLoadState.Error(url, errorCode)
        }
    }

    /**
     * Both flags are replaced together on every call, so the caller must pass the current back and
     * forward availability each time.
     */
    fun setNavigationState(canGoBack: Boolean, canGoForward: Boolean) {
        canGoBackSource.value = canGoBack
        canGoForwardSource.value = canGoForward
    }
}
