/*
 * Turns JSON strings sent from a web page into typed JsParam actions and routes each one. Snack
 * bar, close and image-or-PDF requests are emitted on their own flows for the screen to collect.
 * Sensor-track requests become CommonJsTapped events passed to the injected EventSink. Decoding
 * and emitting run in viewModelScope, so work started by a call stops when the view model is
 * cleared.
 */
package com.garterio.app_common.web.graceperiod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garterio.global.driver.common.entity.webview.JsParam
import app.driver.CommonJsEvent
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.Logger
import app.driver.createDropOldestChannel
import javax.inject.Inject
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class GracePeriodDocWebViewModel @Inject constructor(
    private val logger: Logger,
    private val actionStore: EventSink,
) : ViewModel() {

    // JsParam subtypes are told apart by the "action" field of the web call
    private val jsonFormatter by lazy {
        // Built once on first use, then reused for every later call.
        Json {
            classDiscriminator = "action"
            // Extra fields in a payload do not fail the decode, and lenient mode accepts relaxed
            // JSON syntax such as unquoted values.
            ignoreUnknownKeys = true
            isLenient = true
        }
    }

    private val snackBarEvents = createDropOldestChannel<JsParam.ShowSnackBar>()
    val snackBarFlow = snackBarEvents.asSharedFlow()

    private val closeWebViewEvents = createDropOldestChannel<JsParam.CloseWebView>()
    val closeWebViewFlow = closeWebViewEvents.asSharedFlow()

    private val selectImageOrPdfEvents = createDropOldestChannel<JsParam.SelectImageOrPdf>()
    val selectImageOrPdfFlow = selectImageOrPdfEvents.asSharedFlow()

    /**
     * A null string does nothing. A string that fails to decode is logged here and then also
     * reaches the unhandled branch below.
     */
    fun parseCustomJsAction(webCallStr: String?) {
        viewModelScope.launch {
            webCallStr?.apply {
                val instance: JsParam? = try {
                    jsonFormatter.decodeFromString<JsParam>(this)
                } catch (e: Throwable) {
                    // Catching Throwable keeps a bad payload from failing the launched coroutine.
                    logger.warn(e, "JavaScriptInterfaceParams: JSON deserialization fail")
                    null
                }
                when (instance) {
                    is JsParam.ShowSnackBar -> snackBarEvents.emit(instance)
                    is JsParam.CloseWebView -> closeWebViewEvents.emit(instance)
                    is JsParam.SelectImageOrPdf -> selectImageOrPdfEvents.emit(instance)
                    is JsParam.SensorTrack -> {
                        dispatchAction(
                            CommonJsEvent.CommonJsTapped(
                                sensorTrackEventId = instance.eventId,
                                eventOptions = instance.optionsAsStrings,
                            )
                        )
                    }
                    else -> logger.wtf("JsParam not handled: $this")
                }
            }
        }
    }

    /**
     * Also called from the sensor-track branch above, and passes the event straight to the sink.
     */
    fun dispatchAction(event: EventDescriptor) {
        actionStore.sendDescribedEvent(event)
    }

}
