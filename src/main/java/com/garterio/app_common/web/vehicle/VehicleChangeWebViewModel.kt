/*
 * Turns JSON messages from the vehicle-change web page into UI state for the hosting screen.
 * parseCustomJsAction decodes each message into a JsParam subtype, chosen by its "action" field.
 * It routes dialog, snackbar, close and file-picker requests into LiveData, each wrapped in a
 * fresh Event. The app bar is kept as a plain value, and the help link and left item type are
 * stored in plain fields for the caller to read. SensorTrack messages go to analytics through
 * trackEvent.
 */
package com.garterio.app_common.web.vehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garterio.global.driver.common.entity.webview.JsParam
import app.driver.DriverLogger as AppLogger
import app.driver.CommonJsEvent
import app.driver.Event
import app.driver.EventDescriptor
import app.driver.EventTracker
import app.driver.addCommonQueryParams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

@HiltViewModel
class VehicleChangeWebViewModel @Inject constructor(
    private val logger: AppLogger,
    private val eventTracker: EventTracker
): ViewModel() {

    /**
     * Built once, on first use. The "action" key picks the JsParam subclass, unknown keys are
     * skipped instead of failing, and lenient mode accepts relaxed JSON syntax.
     */
    private val jsonFormatter = lazy {
        Json {
            classDiscriminator = "action"
            ignoreUnknownKeys = true
            isLenient = true
        }
    }
    private val _showDialog = MutableLiveData<Event<JsParam.ShowDialog>>()
    val showDialog: LiveData<Event<JsParam.ShowDialog>> get() = _showDialog


    private val _showSnackBar = MutableLiveData<Event<JsParam.ShowSnackBar>>()
    val showSnackBar: LiveData<Event<JsParam.ShowSnackBar>> get() = _showSnackBar

    /**
     * Stays empty until an UpdateHelpLink message arrives.
     */
    private var _helpLinkUrl: String = ""
    val helpLinkUrl: String get() = _helpLinkUrl

    private val _closeWebView = MutableLiveData<Event<JsParam.CloseWebView>>()
    val closeWebView: LiveData<Event<JsParam.CloseWebView>> get() = _closeWebView

    private val _appBar = MutableLiveData<JsParam.UpdateAppBar>()
    val appBar: LiveData<JsParam.UpdateAppBar> get() = _appBar

    private val _selectImageOrPdf = MutableLiveData<Event<JsParam.SelectImageOrPdf>>()
    val selectImageOrPdf: LiveData<Event<JsParam.SelectImageOrPdf>> get() = _selectImageOrPdf

    /**
     * NONE until the first UpdateAppBar, then updated together with appBar.
     */
    private var _leftItemType: JsParam.UpdateAppBar.LeftItemType = JsParam.UpdateAppBar.LeftItemType.NONE
    val leftItemType: JsParam.UpdateAppBar.LeftItemType get() = _leftItemType

    fun parseCustomJsAction(webCallStr: String?) {
        viewModelScope.launch {
            // A null string is ignored silently, with nothing logged.
            if (webCallStr != null) {
                // Any failure, including an unknown action value, becomes null. It then falls to
                // the else branch, so it is logged twice: once as a warning, then as wtf.
                val data: JsParam? = try {
                    jsonFormatter.value.decodeFromString<JsParam>(webCallStr)
                } catch (t: Throwable) {
                    logger.warn(
                        throwable = t,
                        message = "JavaScriptInterfaceParams: JSON deserialization fail"
                    )
                    null
                }
                when (data) {
                    is JsParam.ShowSnackBar -> {
                        // Setting .value needs the main thread, and viewModelScope launches on the
                        // main dispatcher by default.
                        _showSnackBar.value = Event(data)
                    }

                    is JsParam.ShowDialog -> {
                        _showDialog.value = Event(data)
                    }

                    is JsParam.UpdateAppBar -> {
                        // Unlike the one-shot requests, the latest app bar state is kept
                        // unwrapped, so a new observer receives it again.
                        _appBar.value = data
                        _leftItemType = data.leftItemType
                    }

                    is JsParam.UpdateHelpLink -> {
                        // A parseable url gets the common query parameters appended before it is
                        // stored as a string.
                        _helpLinkUrl = data.url.toHttpUrlOrNull()?.addCommonQueryParams()?.toUri().toString()
                    }

                    is JsParam.CloseWebView -> {
                        _closeWebView.value = Event(data)
                    }

                    is JsParam.SelectImageOrPdf -> {
                        _selectImageOrPdf.value = Event(data)
                    }

                    is JsParam.SensorTrack -> {
                        // Only analytics happen here; no UI state changes.
                        trackEvent(
                            event = CommonJsEvent.CommonJsTapped(
                                sensorTrackEventId = data.eventId,
                                eventOptions = data.optionsAsStrings
                            )
                        )
                    }

                    else -> {
                        // Reached for null data from a failed decode, and for any JsParam subtype
                        // without its own branch.
                        logger.wtf("JsParam not handled: $webCallStr")
                    }
                }
            }
        }
    }

    /**
     * Forwards any descriptor unchanged; parseCustomJsAction uses it for SensorTrack.
     */
    fun trackEvent(event: EventDescriptor) {
        eventTracker.sendDescribedEvent(event)
    }
}
