/*
 * Returns the serializer of the ShowSnackBar Type enum, so callers can obtain it through a
 * function value.
 */
package com.garterio.app_common.web.helpcenter

import com.garterio.app_common.web.helpcenter.HelpCenterWebViewModel.JsParam
import kotlinx.serialization.KSerializer

internal object ShowSnackBarTypeSerializerLazy : () -> KSerializer<JsParam.ShowSnackBar.Type> {
    override fun invoke(): KSerializer<JsParam.ShowSnackBar.Type> =
        JsParam.ShowSnackBar.Type.serializer()
}
