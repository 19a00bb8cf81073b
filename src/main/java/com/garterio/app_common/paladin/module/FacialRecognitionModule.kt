/*
 * Exposes two JavaScript-callable methods under the bridge name GDFacialRecognitionBridge, and
 * both switch screens natively through ARouter paths; neither one reads params or answers the
 * callback.
 */
package com.garterio.app_common.paladin.module

import android.content.Intent
import app.driver.HostComponent
import app.driver.JsCallbackSender
import app.driver.JsMethod
import app.driver.JsModule
import app.driver.PaladinHost
import com.alibaba.android.arouter.launcher.ARouter
import org.json.JSONObject

@JsModule(moduleName = "GDFacialRecognitionBridge")
class FacialRecognitionModule(paladinHost: PaladinHost): HostComponent(paladinHost) {

    @JsMethod
    fun startFR(params: JSONObject, callback: JsCallbackSender) {
        // Navigation happens only when the host has a context; otherwise the call does nothing.
        host.context?.let {
            ARouter.getInstance().build("/home/NewFaceRecognitionActivity").navigation()
        }
    }

    @JsMethod
    fun backToOrderHall(params: JSONObject, callback: JsCallbackSender) {
        host.context?.let {
            // CLEAR_TOP with CLEAR_TASK empties the current task, so the main activity becomes its
            // only screen.
            ARouter.getInstance().build("/main/MainActivity")
                .withFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                .navigation(it)
        }
    }
}
