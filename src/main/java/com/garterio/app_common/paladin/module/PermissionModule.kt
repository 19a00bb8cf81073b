/*
 * Gives JavaScript camera-permission support under GDPermissionBridge. getPermission reports the
 * current state as a number, requestPermission asks the host to request and answers with a
 * boolean, and go2Setting opens the permission settings page. Both query methods pick the
 * permission from the "type" param.
 */
package com.garterio.app_common.paladin.module

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import app.driver.HostComponent
import app.driver.JsCallbackSender
import app.driver.JsMethod
import app.driver.JsModule
import app.driver.PaladinHost
import com.garterio.lib_common.utils.PermissionPageUtils
import org.json.JSONObject

@JsModule(moduleName =  "GDPermissionBridge")
class PermissionModule(paladinHost: PaladinHost) : HostComponent(paladinHost) {

    companion object {
        /**
         * getString on org.json throws JSONException if this key is missing, so callers must
         * always send it.
         */
        const val PARAM_TYPE = "type"
        const val CALLBACK_STATUS = "status"

        /**
         * This is the only type handled; for any other value getPermission never resolves, and
         * requestPermission asks for nothing.
         */
        const val PERMISSION_CAMERA = "camera"
    }

    @JsMethod
    fun go2Setting(params: JSONObject, callback: JsCallbackSender) {
        host.context?.let {
            PermissionPageUtils(it).jumpPermissionPage()
        }
    }

    @JsMethod
    fun getPermission(params: JSONObject, callback: JsCallbackSender) {
        when (params.getString(PARAM_TYPE)) {
            PERMISSION_CAMERA -> {
                // Status codes: 1 means granted, 2 means denied but a rationale should be shown,
                // and 0 means denied with no rationale.
                var status = 1
                val checkSelfPermission = ActivityCompat.checkSelfPermission(
                    host.context,
                    Manifest.permission.CAMERA
                )
                val isGranted = checkSelfPermission == PackageManager.PERMISSION_GRANTED
                if (!isGranted) {
                    // Rationale can only be checked from an Activity; with any other context this
                    // falls back to false, giving status 0.
                    val isShowDialog = (host.context as? Activity)?.let {
                        checkShouldShowPermissionDialog(
                            it,
                            arrayOf(Manifest.permission.CAMERA)
                        )
                    } ?: false
                    // For example, a user who denied once without choosing "don't ask again" gets
                    // 2, while a user who was never asked or who blocked further prompts gets 0.
                    status = if (isShowDialog) {
                        2
                    } else {
                        0
                    }
                }
                JSONObject().apply {
                    put(CALLBACK_STATUS, status)
                }.let {
                    callback.resolve(it)
                }
            }
        }
    }

    /**
     * Returns true as soon as any listed permission needs a rationale, and false for an empty
     * array.
     */
    private fun checkShouldShowPermissionDialog(
        activity: Activity,
        permissions: Array<String>
    ): Boolean {
        permissions.forEach {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, it)) {
                return true
            }
        }
        return false
    }

    @JsMethod
    fun requestPermission(params: JSONObject, callback: JsCallbackSender) {
        val type = params.getString(PARAM_TYPE)
        val permissions = mutableListOf<String>()
        // An unknown type leaves the list empty, so the host is asked to check no permissions.
        when (type) {
            PERMISSION_CAMERA -> {
                permissions.add(Manifest.permission.CAMERA)
            }
        }
        host.checkPermissions(permissions.toTypedArray()) {
            if (it.isNotEmpty()) {
                // Each result entry resolves the callback with its own grant flag as the status.
                it.forEach { (permission, isGranted) ->
                    if (!isGranted) {
                        callback.resolve(
                            JSONObject().apply {
                                put(CALLBACK_STATUS, false)
                            }
                        )
                    } else {
                        callback.resolve(
                            JSONObject().apply {
                                put(CALLBACK_STATUS, true)
                            }
                        )
                    }
                }
            } else {
                // 授权成功
                callback.resolve(
                    JSONObject().apply {
                        // An empty result resolves true as well.
                        put(CALLBACK_STATUS, true)
                    }
                )
            }

        }
    }
}
