/*
 * Turns JSON messages from the web page's script bridge into screen state for the appeal web view.
 * Each message is decoded into a JsParam subtype, chosen by its "action" key, and routed by type:
 * dialog, snackbar, close and app-bar requests go to LiveData the screen observes, while the help
 * link is kept in a plain field read on demand. The appeal-submitted flag is separate from the
 * bridge: it is set only by setAppealSubmitted and is never cleared here.
 */
package com.garterio.app_common.web.fraud_enforcement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.DriverLogger
import app.driver.addCommonQueryParams
import com.garterio.global.driver.common.entity.webview.JsParam
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class FraudOrderAppealWebViewModel @Inject constructor(
    private val logger: DriverLogger,
) : ViewModel() {

    /**
     * Plain field rather than LiveData, so observers are not notified when it changes and callers
     * must poll isAppealSubmitted.
     */
    private var _isAppealSubmitted=false
    val isAppealSubmitted get() = _isAppealSubmitted

    /**
     * Built on the first parseCustomJsAction call; the "action" key in the JSON selects which
     * JsParam subtype is decoded.
     */
    private val jsonFormatter = lazy {
        Json { classDiscriminator = "action" }
    }
    /**
     * Starts at NONE, so the app bar shows no left item until the page sends UpdateAppBar.
     */
    private val mutableLeftItemType = MutableLiveData<JsParam.UpdateAppBar.LeftItemType?>(JsParam.UpdateAppBar.LeftItemType.NONE)
    val leftItemType: LiveData<JsParam.UpdateAppBar.LeftItemType?> = mutableLeftItemType

    private val mutableRightItemType = MutableLiveData<JsParam.UpdateAppBar.RightItemType?>(JsParam.UpdateAppBar.RightItemType.NONE)
    val rightItemType: LiveData<JsParam.UpdateAppBar.RightItemType?> = mutableRightItemType

    private val mutableShowDialog = MutableLiveData<JsParam.ShowDialog>()
    val showDialog: LiveData<JsParam.ShowDialog> = mutableShowDialog

    private val mutableCloseWebView = MutableLiveData<JsParam.CloseWebView>()
    val closeWebView: LiveData<JsParam.CloseWebView> = mutableCloseWebView

    private val mutableShowSnackBar = MutableLiveData<JsParam.ShowSnackBar>()
    val showSnackBar: LiveData<JsParam.ShowSnackBar> = mutableShowSnackBar

    /**
     * Stays empty until an UpdateHelpLink message arrives; later messages overwrite it.
     */
    private var _helpLinkUrl = ""
    val helpLinkUrl get() = _helpLinkUrl

    fun parseCustomJsAction(webCallStr: String?) {
        viewModelScope.launch {
            if (webCallStr == null) return@launch
            // Malformed JSON or an unknown action becomes null after a warning, so it falls
            // through to the else branch and is logged a second time.
            val params = runCatching {
                jsonFormatter.value.decodeFromString<JsParam>(webCallStr)
            }.getOrElse { error ->
                logger.warn(error, "JavaScriptInterfaceParams: JSON deserialization fail")
                null
            }
            when (params) {
                is JsParam.ShowDialog -> {
                    // setValue must run on the main thread, which holds because viewModelScope
                    // launches on the main dispatcher.
                    mutableShowDialog.setValue(params)
                }
                is JsParam.UpdateAppBar -> {
                    mutableLeftItemType.setValue(params.leftItemType)
                    mutableRightItemType.setValue(params.rightItemType)
                }
                is JsParam.UpdateHelpLink -> {
                    // Parses the page-supplied URL with OkHttp and adds the app's common query
                    // parameters before storing it.
                    _helpLinkUrl = params.url.toHttpUrlOrNull()?.addCommonQueryParams()?.toUri().toString()
                }
                is JsParam.CloseWebView -> mutableCloseWebView.setValue(params)
                is JsParam.ShowSnackBar -> mutableShowSnackBar.setValue(params)
                else -> logger.wtf("JsParam not handled: $webCallStr")
            }
        }
    }

    fun setAppealSubmitted() {
        _isAppealSubmitted = true
    }

}
