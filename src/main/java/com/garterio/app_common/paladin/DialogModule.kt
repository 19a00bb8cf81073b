/*
 * Lets script code show a native dialog and learn when its confirm button is tapped. showDialog
 * reads the request, bumps a counter, shows the dialog under a tag built from that counter, then
 * registerClickAction listens for a fragment result keyed by the same string. The counter is
 * shared by both methods, so registration must follow the increment within one request.
 */
package com.garterio.app_common.paladin

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.lantatra.sdk.utils.ThreadMode

import app.driver.HostComponent
import app.driver.JsCallbackSender
import app.driver.JsMethod
import app.driver.JsModule
import app.driver.PaladinHost

import org.json.JSONObject

@JsModule(moduleName = "GDDialogBridge")
class DialogModule(host: PaladinHost) : HostComponent(host) {
    private var id = 0

    /*
    data: {title: String, content: String, actionTitle: String, showCloseButton: Boolean}
    callback: {action: confirm} */
    @JsMethod(threadMode = ThreadMode.UI)
    fun showDialog(data: JSONObject, callback: JsCallbackSender) {
        val title = data.optString("title")
        val content = data.optString("content")
        val actionTitle = data.optString("actionTitle")
        val showCloseButton = data.optBoolean("showCloseButton")

        // Incremented before use, so the first dialog gets tag paladin_dialog_1 and the next
        // paladin_dialog_2.
        id++
        (host.context as? FragmentActivity)?.run {
            GeneralDialogFragment.Builder()
                .setMessage(content)
                .setTitle(title)
                .setIsShowCloseButton(showCloseButton)
                .setPositiveButton(actionTitle)
                .build()
                .show(supportFragmentManager, DIALOG_TAG_PREFIX + id)
            registerClickAction(this, callback)
        }
    }

    private fun registerClickAction(fragmentActivity: FragmentActivity, callback: JsCallbackSender) {
        val onclick: (String, Bundle) -> Unit = { _: String, result: Bundle ->
            result.getParcelable<GeneralDialogFragment.Action>(CALLBACK_ACTION)
                .apply {
                    // Only a POSITIVE action resolves the callback with {action: confirm}; any
                    // other action, or a host context that is not a FragmentActivity, leaves the
                    // callback unresolved.
                    if (this == GeneralDialogFragment.Action.POSITIVE) {
                        JSONObject().apply {
                            put(CALLBACK_ACTION, ACTION_CONFIRM)
                            callback.resolve(this)
                        }
                    }
                }
        }
        // The activity is the lifecycle owner, so the listener goes away with it, and registering
        // again under the same key replaces the earlier listener.
        fragmentActivity.supportFragmentManager.setFragmentResultListener(
            DIALOG_TAG_PREFIX + id,
            fragmentActivity,
            onclick
        )
    }


    internal companion object {
        const val DIALOG_TAG_PREFIX = "paladin_dialog_"
        const val CALLBACK_ACTION = "action"
        const val ACTION_CANCEL = "cancel"
        const val ACTION_CONFIRM = "confirm"
    }
}
