/*
 * Classifies a bundle uri by prefix, as returned by PLDJSBundle.getUriType.
 */
package com.lantatra.sdk.core.context

enum class UriType {
  Assets,
  File,
  WS
}
