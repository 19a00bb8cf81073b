/*
 * Configures a kotlinx JsonBuilder so properties still holding their default values are encoded
 * too.
 */
package com.garterio.driver.login.registration

import kotlinx.serialization.json.JsonBuilder

internal object RegistrationWebBrowserViewModelJsonEncoder : Function1<JsonBuilder, Unit> {
    override fun invoke(builder: JsonBuilder) {
        builder.encodeDefaults = true
    }
}
