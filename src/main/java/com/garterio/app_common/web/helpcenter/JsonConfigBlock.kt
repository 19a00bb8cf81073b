/*
 * Configures a Json builder to read the polymorphic type from "action", skip unknown keys and
 * coerce invalid values to defaults.
 */
package com.garterio.app_common.web.helpcenter

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigBlock : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.classDiscriminator = "action"
        builder.ignoreUnknownKeys = true
        builder.coerceInputValues = true
    }
}
