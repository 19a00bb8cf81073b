/*
 * Outcome values for a websocket client: success, failure or closed.
 */
package com.lantatra.sdk.ws

internal enum class WSClientStatus {
    SUCCESS,
    FAIL,
    CLOSE
}
