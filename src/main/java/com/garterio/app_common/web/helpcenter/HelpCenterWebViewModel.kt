/*
 * Hosts a help-center web page and turns its state and bridge messages into flows the screen
 * observes. The page URL, built from the saved-state "url" plus a chat-button flag, is recomputed
 * into a WebAction each time connectivity changes. JSON messages from the page go through
 * parseCustomJsAction, which decodes a JsParam and routes each kind to navigation, dialog,
 * snackbar, reload, title or tracking output. Order clicks take two steps: showLiveChatDialog
 * stores orderId and bizLine, and onDialogOption later reads them, so the dialog must be shown
 * before an option is handled.
 */
package com.garterio.app_common.web.helpcenter

import androidx.lifecycle.ViewModel
import app.driver.CookieUtils
import app.driver.EventSink
import kotlinx.coroutines.flow.Flow
import app.driver.H5TrackingUtils
import app.driver.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import app.driver.NetworkStatusMonitor
import androidx.lifecycle.SavedStateHandle
import app.driver.ServiceUrls
import app.driver.CommonConfigStore as SettingsStore
import kotlinx.coroutines.flow.StateFlow
import app.driver.Triple3Holder
import app.driver.UrlNormalizer
import app.driver.ViewModelFactory
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.driver.createDropOldestChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import androidx.lifecycle.viewModelScope
import com.garterio.app_common.dialog.helpCenterDialog.DialogOption
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class HelpCenterWebViewModel(
    @JvmField internal val savedState: SavedStateHandle,
    private val logger: Logger,
    private var analytics: EventSink,
    internal val chatConfig: SettingsStore,
    private val urlBuilder: UrlNormalizer,
    private val dispatcherProvider: Triple3Holder,
    networkMonitor: NetworkStatusMonitor,
) : ViewModel()
{

    sealed interface WebAction {
        object Idle : WebAction
        object Loading : WebAction
        data class ShowWeb(val url: String) : WebAction
    }

    sealed interface ViewState {
        object Show : ViewState
        object Close : ViewState
    }

    sealed interface NavigationEvent {
        data class LiveChat(
            val orderId: String,
            val bizLine: String,
            val question: String?
        ) : NavigationEvent
        data class CallUs(var serviceNumber: String) : NavigationEvent
        data class FeedBack(val title: String?, val url: String) : NavigationEvent
    }

    data class ShowSnackBarAction(
        val type: Type,
        val content: String
    )
    {
        enum class Type { INFO, WARNING, ERROR, SUCCESS}
    }

    /**
     * Each subclass's SerialName is the "action" value the page sends. An action with no matching
     * name fails decoding, which parseCustomJsAction logs before taking its no-op branch.
     */
    @Serializable
    private sealed class JsParam {
        @Serializable
        @SerialName("closeWebView")
        object CloseWebView : JsParam()

        @Serializable
        @SerialName("openFeedback")
        data class OpenFeedback(
            val title: String = "",
            val url: String = "",
        ) : JsParam()

        @Serializable
        @SerialName("showSnackBar")
        data class ShowSnackBar(
            val type: Type = Type.WARNING,
            val content: String = "",
            @JvmField val buttonContent: String? = null,
            @JvmField val callback: String? = null,
        ) : JsParam()
        {
            @Serializable
            enum class Type(val key: Int) {
                /**
                 * The page sends the level as the string "0" to "3", so "2" decodes to ERROR. A
                 * missing type keeps the WARNING default.
                 */
                @SerialName("0") INFO(0),
                @SerialName("1") WARNING(1),
                @SerialName("2") ERROR(2),
                @SerialName("3") SUCCESS(3)
            }
        }

        @Serializable
        @SerialName("openChat")
        data class OpenChat(
            @SerialName("biz_line") val bizLine: String = "",
            @SerialName("order_id") val orderId: String = "",
            val question: String = "",
        ) : JsParam()

        @Serializable
        @SerialName("clickOrder")
        data class ClickOrder(
            @SerialName("biz_line") val bizLine: String = "",
            val orderId: String = "",
        ) : JsParam()

        @Serializable
        @SerialName("trackEventH5")
        data class TrackEventH5(
            @SerialName("event_id") val eventId: String = "",
            val options: JsonObject? = null,
        ) : JsParam()

        @Serializable
        @SerialName("pageTitle")
        data class PageTitle(
            val title: String = ""
        ) : JsParam()
    }

    /**
     * The "action" field names the JsParam; unknown keys are ignored so the page can send extra
     * fields without breaking decoding; missing fields fall back to the defaults declared in JsParam.
     */
    private val json by lazy(JsonInitializer)

    /**
     * These are set only by showLiveChatDialog. Reading them in sendLiveChat before any ClickOrder
     * message throws UninitializedPropertyAccessException.
     */
    private lateinit var orderId: String
    private lateinit var bizLine: String

    /**
     * Disconnected is checked first, so offline always yields Loading even with no URL. Online
     * with no saved "url" yields Idle. buildUrl runs, and sets cookies, on every connectivity
     * emission.
     */
    val webState: Flow<WebAction> =
        networkMonitor.connectedFlow.map { connected ->
            val url = buildUrl()
            when {
                !connected -> WebAction.Loading
                url == null -> WebAction.Idle
                else -> WebAction.ShowWeb(url)
            }
        }

    private val visibilityFlow = createDropOldestChannel<ViewState>()
    internal val visibility: Flow<ViewState> = visibilityFlow.asSharedFlow()

    /**
     * Starts from the saved-state "title", or null if the key is absent.
     */
    private val titleFlow = MutableStateFlow<String?>(savedState["title"])
    internal val title: StateFlow<String?>
        get() = titleFlow.asStateFlow()

    private val navigationEventBus = createDropOldestChannel<NavigationEvent>()
    internal val navigationEvents = navigationEventBus.asSharedFlow()

    private val dialogVisibleState = MutableStateFlow(false)
    internal val dialogVisible = dialogVisibleState.asStateFlow()

    private val snackBarBus = createDropOldestChannel<ShowSnackBarAction>()
    internal val snackBarEvents = snackBarBus.asSharedFlow()

    private val reloadBus = createDropOldestChannel<Unit>()
    internal val reloadEvents = reloadBus.asSharedFlow()

    fun setTitle(newTitle: String?) {
        if (newTitle == null || !newTitle.startsWith("http")) {
            titleFlow.value = newTitle
        }
    }

    /**
     * The page's bridge message is JSON whose "action" names the JsParam. A null message returns
     * without doing anything; malformed JSON is logged and falls to the no-op branch, so a bad
     * payload never throws out of this function.
     */
    fun parseCustomJsAction(args: String?) {
        // Decoding and routing run in a coroutine on the dispatcherProvider context, so this call
        // returns before the message is handled.
        viewModelScope.launch(dispatcherProvider.getContext()) {
            if (args == null) return@launch
            val params = runCatching {
                json.decodeFromString<JsParam>(args)
            }.onFailure {
                logger.e(it, "JavaScriptInterfaceParams: JSON deserialization fail")
            }.getOrNull()
            when (params) {
                is JsParam.ClickOrder -> {
                    // Shows a choice dialog instead of opening chat directly. The order is kept
                    // for onDialogOption.
                    showLiveChatDialog(params.orderId, params.bizLine)
                }
                JsParam.CloseWebView -> {
                    // A close request from the page is sent as a reload event and does not change
                    // visibility.
                    reload()
                }
                is JsParam.OpenChat -> {
                    emitLiveChat(
                        orderId = params.orderId,
                        bizLine = params.bizLine,
                        question = params.question
                    )
                }
                is JsParam.OpenFeedback -> {
                    emitFeedback(params.title, params.url)
                }
                is JsParam.PageTitle -> {
                    setTitle(params.title)
                }
                is JsParam.ShowSnackBar -> {
                    params.showSnackBar()
                }
                is JsParam.TrackEventH5 -> {
                    trackEvent(eventId = params.eventId, options = params.options)
                }
                else -> { /* no-op */ }
            }
        }
    }

    fun onDialogOption(option: DialogOption) {
        when(option) {
            // Only LIVE_CHAT sends anything, but every option hides the dialog afterwards.
            DialogOption.LIVE_CHAT -> sendLiveChat()
            else -> {}
        }
        dialogVisibleState.value = false
    }

    private fun sendLiveChat() {
        navigationEventBus.tryEmit(NavigationEvent.LiveChat(orderId, bizLine, null))
    }

    fun updateVisibility(loaded: Boolean) {
        val newState = when {
            // The saved "closeWeb" flag overrides load success: closeWeb=true gives Close even
            // when loaded is true. Otherwise loaded=true gives Show and false gives Close.
            isWebClosed() -> ViewState.Close
            loaded -> ViewState.Show
            else -> ViewState.Close
        }
        visibilityFlow.tryEmit(newState)
    }

    private suspend fun JsParam.ShowSnackBar.showSnackBar() {
        snackBarBus.emit(ShowSnackBarAction(
            type = when(type) {
                JsParam.ShowSnackBar.Type.INFO -> ShowSnackBarAction.Type.INFO
                JsParam.ShowSnackBar.Type.WARNING -> ShowSnackBarAction.Type.WARNING
                JsParam.ShowSnackBar.Type.ERROR -> ShowSnackBarAction.Type.ERROR
                JsParam.ShowSnackBar.Type.SUCCESS -> ShowSnackBarAction.Type.SUCCESS
            },
            content = content
        ))
    }

    private suspend fun showLiveChatDialog(orderId: String, bizLine: String) {
        // The order is stored before the dialog flag is raised, so an option chosen from the
        // dialog reads this order. The flag is a StateFlow, so emitting true while it is already
        // true does not notify collectors again.
        this.orderId = orderId
        this.bizLine = bizLine
        dialogVisibleState.emit(true)
    }

    private suspend fun reload() {
        reloadBus.emit(Unit)
    }

    private suspend fun emitLiveChat(orderId: String, bizLine: String, question: String?) {
        navigationEventBus.emit(NavigationEvent.LiveChat(
            orderId,
            bizLine,
            question
        ))
    }

    private suspend fun emitFeedback(title: String?, url: String) {
        when {
            // A blank URL is only logged and no navigation happens. The title may be the
            // empty-string default.
            url.isNotBlank() -> navigationEventBus.emit(NavigationEvent.FeedBack(title, url))
            else -> logger.wtf("onFeedback url is blank")
        }
    }

    private fun trackEvent(eventId: String, options: JsonObject?) {
        // Each option value must be a JSON primitive; a nested object or array is logged and the
        // event is not sent.
        runCatching {
            // Each value becomes its primitive text, so {"a":1,"b":"x"} becomes {"a":"1","b":"x"}.
            // Null options pass null through to the tracker.
            options?.mapValues { it.value.jsonPrimitive.content }
        }.onSuccess {
            H5TrackingUtils.trackEvent(analytics, eventId, it)
        }.onFailure {
            logger.e(it, "trackEventH5: options must be primitive values")
        }
    }

    private fun buildUrl(): String? =
        savedState.get<String?>("url")?.let { rawUrl ->
            CookieUtils.setAppWebViewCookies(rawUrl)
            val urlWithParam =
                if (shouldShowChatButton()) "$rawUrl&show_cs_chat_button=1"
                else "$rawUrl&show_cs_chat_button=0"
            urlBuilder.normalizeUrl(urlWithParam, true)
        }

    private fun isWebClosed(): Boolean =
        savedState["closeWeb"] ?: false

    private fun shouldShowChatButton(): Boolean =
        with(chatConfig) {
            // The chat button is shown only when chat is enabled and the order URL is non-empty.
            // Either condition failing sends 0.
            isChatEnabled() && ServiceUrls.getOrderUrl().isNotEmpty()
        }

    interface Factory : ViewModelFactory<HelpCenterWebViewModel>
}
