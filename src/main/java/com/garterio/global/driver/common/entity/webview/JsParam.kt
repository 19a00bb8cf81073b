package com.garterio.global.driver.common.entity.webview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

// Webview parameter types; each subclass is selected by its serial name.
@Serializable
sealed class JsParam {
    @Serializable
    @SerialName("clickHelpListener")
    data class ClickHelpListener(
        val callback: String
    ) : JsParam()

    @Serializable
    @SerialName("addNavBackCallback")
    data class AddNavBackCallback(
        val callback: String
    ) : JsParam()

    /**
     * Keeps data as a raw JsonObject, so any event payload parses without a fixed schema.
     */
    @Serializable
    @SerialName("branchTracking")
    data class BranchEventListener(
        val data: JsonObject
    ) : JsParam()

    /**
     * The JSON key is "value" but the property is autoShow; renaming the property leaves the wire
     * format unchanged, while editing the inner SerialName breaks parsing.
     */
    @Serializable
    @SerialName("shouldAutoShowRegistration")
    data class AutoRedirectToRegistration(
        @SerialName("value")
        val autoShow: Boolean
    ) : JsParam()
}
