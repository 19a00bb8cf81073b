/*
 * Exposes a JS-callable method that looks up an Android string resource by the name given as
 * "key". It resolves the callback with that string under "string".
 */
package com.lantatra.sdk.module

import app.driver.ErrorReporter
import app.driver.HostComponent
import app.driver.JsCallbackSender
import app.driver.JsMethod
import app.driver.JsModule
import app.driver.PaladinHost
import app.driver.ResourceUtils
import org.json.JSONObject

/**
 * 本地化转换组件，提供给 JS 端调用，动态的获取数据。
 */
@JsModule(moduleName = "localization")
class PLDLocalizationModule(
  host: PaladinHost
): HostComponent(host) {

  companion object {
    const val PARAM_KEY = "key"
    const val PARAM_DEFAULT_STRING = "defaultString"
    const val PARAM_STRING = "string"
  }

  @JsMethod
  fun localizedString(param: JSONObject, callback: JsCallbackSender) {
    // optString yields an empty string when the caller sent no defaultString.
    val defaultString = param.optString(PARAM_DEFAULT_STRING)

    val ret = JSONObject()
    try {
      val lang = param.optString(PARAM_KEY)
      val resId = ResourceUtils.getStringResId(host.context, lang)
      val string = host.context.getString(resId)
      ret.put(PARAM_STRING, string)
      callback.resolve(ret)
    } catch (e: Exception) {
      ret.put(PARAM_STRING, defaultString)
      callback.resolve(ret)
      ErrorReporter.reportThrowable(e)
    }
  }
}
