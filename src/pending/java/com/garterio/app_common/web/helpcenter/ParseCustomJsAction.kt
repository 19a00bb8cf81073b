package com.garterio.app_common.web.helpcenter

import com.garterio.app_common.web.helpcenter.HelpCenterWebViewModel.JsParam
import kotlinx.serialization.decodeFromString

/**
 * A null args value returns without doing anything. Malformed JSON is logged and then falls to the
 * no-op branch, so a bad payload never throws out of this function.
 */
suspend fun HelpCenterWebViewModel.parseCustomJsAction(args: String?) {
    if (args == null) return
    val params = runCatching {
        json.decodeFromString<JsParam>(args)
    }.onFailure {
        logger.e(it, "JavaScriptInterfaceParams: JSON deserialization fail")
    }.getOrNull()
    when (params) {
        is JsParam.ClickOrder -> {
            showLiveChatDialog(params.orderId, params.bizLine)
        }
        // CloseWebView is an object, so it is matched by equality rather than by type.
        JsParam.CloseWebView -> {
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
            emitSnackBar(params)
        }
        is JsParam.TrackEventH5 -> {
            trackEvent(eventId = params.eventId, options = params.options)
        }
        else -> { /* no-op */ }
    }
}
