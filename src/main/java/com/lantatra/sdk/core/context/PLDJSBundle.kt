/*
 * Describes a script to launch: its name, optional version, location uri and launch params. It is
 * Serializable so it can travel as an Intent extra. Construction rejects an unsupported uri prefix
 * by throwing URIUnsupportedException, and getUriType later classifies the uri.
 */
package com.lantatra.sdk.core.context

import app.driver.Preconditions as ParamChecks
import com.lantatra.sdk.exception.URIUnsupportedException
import java.io.Serializable

data class PLDJSBundle(
  /**
   * js 的名字
   */
  var jsName: String = "",
  /**
   * js 的版本
   */
  var jsVersion: String? = null,
  /**
   * js 文件的路径
   */
  var uri: String = "",
  /**
   * 启动 js 时的自定义参数
   */
  var params: Map<String, Any>? = HashMap()
): Serializable {
  /**
   * Runs on every construction, including copy(). The var fields can still be reassigned
   * afterwards without a new check.
   */
  init {
    ParamChecks.checkNotNull(jsName)
    ParamChecks.checkNotNull(uri)
    checkUri()
  }

  /**
   * 当使用 URL 初始化时，若 URL 前缀不支持，则直接 crash
   * 目前支持 assets:///、file:///、http://、https://、ws://
   */
  private fun checkUri() {
    if (uri.startsWith("assets:///")
      || uri.startsWith("file:///")
      || uri.startsWith("http://")
      || uri.startsWith("https://")
      || uri.startsWith("ws://")
    ) return
    throw URIUnsupportedException("the uri is not supported.")
  }

  /**
   * 获取 URI 类型
   */
  fun getUriType(): UriType {
    return when {
      uri.startsWith("assets:///") -> UriType.Assets
      uri.startsWith("file:///") -> UriType.File
      uri.startsWith("ws://") -> UriType.WS
      else -> throw URIUnsupportedException("the uri is not supported.")
    }
  }

  override fun toString(): String {
    return "PLDJSBundle(jsName='$jsName', jsVersion=$jsVersion, uri='$uri', params=$params)"
  }
}
