/*
 * Builds a new Json instance, configured by JsonConfigBlock, on each call.
 */
package com.garterio.app_common.web.helpcenter

import kotlinx.serialization.json.Json

internal object JsonInitializer : () -> Json {
    override fun invoke(): Json =
        Json(builderAction = JsonConfigBlock)
}
