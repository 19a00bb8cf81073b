/*
 * Turns JSON action messages from a web page into navigation state and one-shot UI events for the
 * browser screen that hosts it. handleWebExAction dispatches on the "action" field: it posts a URL
 * to open, replaces the stored left navigation item and posts the right item type, or stores a
 * help URL. onBackPressed and onRightItemClick read that stored state later, so they act on
 * whatever the most recent updateNavigationBar or updateHelpLink message set.
 * trackBrowserBackConfirmation passes a tracking map to the analytics sink.
 */
package com.garterio.app_common.web.driverkit

import android.content.Context
import com.garterio.app_common.R
import app.driver.Event
import app.driver.EventSink
import app.driver.Logger
import app.driver.OneOffEmptyEvent
import app.driver.WebEvents
import app.driver.addCommonQueryParams
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONException
import org.json.JSONObject

class DriverKitWebBrowserViewModel @Inject constructor(
    private val appContext: Context,
    private val analyticsTracker: EventSink,
    private val logger: Logger,
) : ViewModel() {

    /**
     * Holds "about:blank" until an updateHelpLink message arrives, so a help click before that
     * emits "about:blank".
     */
    private var helpUrl = "about:blank"

    /**
     * driverkit open other driverkit url with webview
     */
    private val _openUrl = MutableLiveData<Event<String>>()
    val openUrl: LiveData<Event<String>> = _openUrl

    /**
     * close the page
     */
    private val _closeEvent = MutableLiveData<OneOffEmptyEvent>()
    val closeEvent: LiveData<OneOffEmptyEvent> = _closeEvent

    /**
     * ask confirmation before back to app
     */
    private val _backToAppWithConfirmation = MutableLiveData<Event<NavigationLeftItem.BackToAppWithConfirmation>>()
    val backToAppWithConfirmation: LiveData<Event<NavigationLeftItem.BackToAppWithConfirmation>> = _backToAppWithConfirmation

    /**
     * ask confirmation before back to last page
     */
    private val _browserBackWithConfirmation = MutableLiveData<Event<NavigationLeftItem.BrowserBackWithConfirmation>>()
    val browserBackWithConfirmation: LiveData<Event<NavigationLeftItem.BrowserBackWithConfirmation>> = _browserBackWithConfirmation

    /**
     * help link to open
     */
    private val _helpLink = MutableLiveData<Event<String>>()
    val helpLink: LiveData<Event<String>> = _helpLink

    /**
     * Plain state rather than LiveData: only updateNavigationBar changes it, and it is read when
     * back is pressed to decide which event to emit.
     */
    private var leftItem: NavigationLeftItem = NavigationLeftItem.BackItem
    /**
     * right item which can be clicked
     */
    private val _rightItem = MutableLiveData<Event<RightItemType>>(Event(RightItemType.StandardItem))
    /**
     * Starts with StandardItem, so observers receive a value before any updateNavigationBar
     * message arrives.
     */
    val rightItem: LiveData<Event<RightItemType>> = _rightItem

    /**
     * Uses postValue, so it can be called off the main thread. A missing or unknown action makes
     * optString return a value that matches no branch, so nothing happens. Only JSONException is
     * caught; it is logged and the remaining steps of that branch are skipped.
     */
    internal fun handleWebExAction(json: JSONObject) {
        try {
            when(val action = json.optString("action")) {
                "openWebview" -> {
                    // getString throws when "url" is absent, so no open event is posted in that
                    // case.
                    val url = json.getString("url")
                    // Adds the common query params only when the string parses as an HTTP(S) URL;
                    // a relative or malformed value is posted unchanged.
                    val replaceUrl = url.toHttpUrlOrNull()?.addCommonQueryParams()?.toUri()?.toString()
                    _openUrl.postValue(Event(replaceUrl ?: url))
                }
                "updateNavigationBar" -> {
                    logger.debug("onWebExAction argsObject:$json")
                    // If parse throws, for example when trackingOnConfirmation is not an object,
                    // leftItem keeps its old value and the right item is not updated either.
                    leftItem = NavigationLeftItem.parse(appContext, json)

                    // A message with no rightItemType resets the right item to StandardItem.
                    val rightItemType = RightItemType.parse(json)
                    _rightItem.postValue(Event(rightItemType))
                }
                "updateHelpLink" -> {
                    // optString returns an empty string instead of throwing when "url" is missing,
                    // and an empty string fails to parse, so it is stored as is.
                    val url = json.optString("url")
                    helpUrl = url.toHttpUrlOrNull()?.addCommonQueryParams()?.toUri()?.toString() ?: url
                }
            }
        } catch (e: JSONException) {
            logger.warn(e)
        }
    }

    /**
     * Sets .value directly, so it must run on the main thread. The local val lets the smart cast
     * pass the concrete confirmation item, with its labels and tracking, to observers.
     */
    internal fun onBackPressed() {
        when(val item = leftItem) {
            // Both items close the page immediately; any difference between them is left to the
            // observer.
            NavigationLeftItem.BackItem, NavigationLeftItem.BackToAppItem ->
                _closeEvent.value = OneOffEmptyEvent()
            is NavigationLeftItem.BackToAppWithConfirmation ->
                _backToAppWithConfirmation.value = Event(item)

            is NavigationLeftItem.BrowserBackWithConfirmation ->
                _browserBackWithConfirmation.value = Event(item)
        }
    }

    /**
     * Only HelpItem produces an event; StandardItem clicks are ignored.
     */
    internal fun onRightItemClick(rightItem: RightItemType) {
        when(rightItem) {
            RightItemType.HelpItem -> _helpLink.value = Event(helpUrl)
            else -> {}
        }
    }

    internal fun trackBrowserBackConfirmation(trackingOnConfirmation: Map<String, String>) {
        logger.debug("browserBackWithConfirmationAction trackOnConfirmation:$trackingOnConfirmation")
        // An empty map sends nothing, though the debug log is still written.
        if(trackingOnConfirmation.isNotEmpty()) {
            analyticsTracker.sendDescribedEvent(WebEvents(trackingOnConfirmation))
        }
    }

    companion object {
        sealed class NavigationLeftItem {
            companion object {
                /**
                 * A missing or unrecognised leftItemType falls through to the BackToAppItem
                 * default at the end.
                 */
                fun parse(context: Context, json: JSONObject): NavigationLeftItem {
                    when(json.optString("leftItemType")) {
                        "back" -> return BackItem
                        "backToApp" -> return BackToAppItem
                        "backToAppWithConfirmation" -> {
                            val message = json.optString("message")
                            val confirmBtnStr = json.optString("confirmBtnLabel").let {
                                // An empty or missing label falls back to the string resource,
                                // e.g. "confirmBtnLabel": "" uses the default leave text.
                                if(it.length > 0) it else context.getString(R.string.app_common_sticker_dialog_booking_warning_leave)
                            }
                            val cancelBtnStr = json.optString("cancelBtnLabel").let {
                                if(it.length > 0) it else context.getString(R.string.app_common_sticker_dialog_booking_warning_stay)
                            }
                            val trackingOnConfirmation = mutableMapOf<String, String>()
                            // The has check is needed because getJSONObject throws on a missing
                            // key. A present key whose value is not an object still throws, and
                            // that exception reaches handleWebExAction's catch.
                            if(json.has("trackingOnConfirmation")) {
                                val trackingJson = json.getJSONObject("trackingOnConfirmation")
                                // optString turns non-string values into text, so {"step": 3} is
                                // stored as "step" -> "3".
                                trackingJson.keys().forEachRemaining { key ->
                                    trackingJson
                                        .optString(key)
                                        .apply { trackingOnConfirmation[key] = this }
                                }
                            }
                            // A blank or missing callback becomes null rather than an empty
                            // string.
                            val callbackOnConfirmation = json.optString("callbackOnConfirm").takeIf { it.isNotBlank() }
                            return BackToAppWithConfirmation(
                                message = message,
                                confirmBtnLabel = confirmBtnStr,
                                cancelBtnLabel = cancelBtnStr,
                                trackingOnConfirmation = trackingOnConfirmation,
                                callbackOnConfirm = callbackOnConfirmation,
                            )
                        }
                        "browserBackWithConfirmation" -> {
                            // Same parsing as the backToAppWithConfirmation branch; only the
                            // resulting type differs, and onBackPressed sends that type to
                            // browserBackWithConfirmation instead.
                            val message = json.optString("message")
                            val confirmBtnStr = json.optString("confirmBtnLabel").let {
                                if(it.length > 0) it else context.getString(R.string.app_common_sticker_dialog_booking_warning_leave)
                            }
                            val cancelBtnStr = json.optString("cancelBtnLabel").let {
                                if(it.length > 0) it else context.getString(R.string.app_common_sticker_dialog_booking_warning_stay)
                            }
                            val trackingOnConfirmation = mutableMapOf<String, String>()
                            if(json.has("trackingOnConfirmation")) {
                                val trackingJson = json.getJSONObject("trackingOnConfirmation")
                                trackingJson.keys().forEachRemaining { key ->
                                    trackingJson
                                        .optString(key)
                                        .apply { trackingOnConfirmation[key] = this }
                                }
                            }
                            val callbackOnConfirmation = json.optString("callbackOnConfirm").takeIf { it.isNotBlank() }

                            return BrowserBackWithConfirmation(
                                message = message,
                                confirmBtnLabel = confirmBtnStr,
                                cancelBtnLabel = cancelBtnStr,
                                trackingOnConfirmation = trackingOnConfirmation,
                                callbackOnConfirm = callbackOnConfirmation,
                            )
                        }
                    }
                    // Reached for any leftItemType not matched above.
                    return BackToAppItem
                }
            }

            object BackItem: NavigationLeftItem()
            object BackToAppItem: NavigationLeftItem()
            /**
             * Carries the dialog text, the tracking map and an optional callback for the
             * confirmation event's observer.
             */
            data class BackToAppWithConfirmation(
                val message: String,
                val confirmBtnLabel: String,
                val cancelBtnLabel: String,
                val trackingOnConfirmation: Map<String, String>,
                val callbackOnConfirm: String?
            ): NavigationLeftItem()

            /**
             * Same fields as BackToAppWithConfirmation; it exists as a separate type so that back
             * presses can be told apart by type.
             */
            data class BrowserBackWithConfirmation(
                val message: String,
                val confirmBtnLabel: String,
                val cancelBtnLabel: String,
                val trackingOnConfirmation: Map<String, String>,
                val callbackOnConfirm: String?
            ): NavigationLeftItem()
        }

        sealed class RightItemType {
            companion object {
                /**
                 * Only the exact string "help" selects HelpItem; anything else, including a
                 * missing key, gives StandardItem.
                 */
                fun parse(json: JSONObject): RightItemType {
                    return when(json.optString("rightItemType")) {
                        "help" -> HelpItem
                        else -> StandardItem
                    }
                }
            }
            object StandardItem: RightItemType()
            object HelpItem: RightItemType()
        }
    }
}
