/*
 * Supplies a serializer for the CloseWebView singleton under the serial name "closeWebView";
 * decoding returns that same object, and encoding writes no fields.
 */
package com.garterio.app_common.web.helpcenter

import com.garterio.app_common.web.helpcenter.HelpCenterWebViewModel.JsParam
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object CloseWebSerializerLazy : () -> KSerializer<JsParam.CloseWebView> {
    override fun invoke(): KSerializer<JsParam.CloseWebView> =
        ObjectSerializer(
            serialName = "closeWebView",
            objectInstance = JsParam.CloseWebView,
        )
}
