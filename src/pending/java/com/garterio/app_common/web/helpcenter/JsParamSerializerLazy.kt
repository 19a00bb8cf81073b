/*
 * Builds the polymorphic serializer for the sealed JsParam hierarchy by pairing each of its seven
 * subclasses with a serializer. With a Json whose discriminator is "action", a message with action
 * "closeWebView" decodes to the CloseWebView object.
 */
package com.garterio.app_common.web.helpcenter

import com.garterio.app_common.web.helpcenter.HelpCenterWebViewModel.JsParam
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object JsParamSerializerLazy : () -> KSerializer<JsParam> {
    override fun invoke(): KSerializer<JsParam> =
        SealedClassSerializer(
            serialName = "com.garterio.app_common.web.helpcenter.HelpCenterWebViewModel.JsParam",
            baseClass = JsParam::class,
            subclasses = arrayOf(
                JsParam.ClickOrder::class,
                JsParam.CloseWebView::class,
                JsParam.OpenChat::class,
                JsParam.OpenFeedback::class,
                JsParam.PageTitle::class,
                JsParam.ShowSnackBar::class,
                JsParam.TrackEventH5::class,
            ),
            subclassSerializers = arrayOf(
                JsParam.ClickOrder.serializer(),
                ObjectSerializer("closeWebView", JsParam.CloseWebView),
                JsParam.OpenChat.serializer(),
                JsParam.OpenFeedback.serializer(),
                JsParam.PageTitle.serializer(),
                JsParam.ShowSnackBar.serializer(),
                JsParam.TrackEventH5.serializer(),
            ),
        )
}
