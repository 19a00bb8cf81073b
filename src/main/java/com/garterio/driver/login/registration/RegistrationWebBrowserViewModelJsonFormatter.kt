/*
 * Creates a lenient Json instance that ignores unknown keys and names polymorphic subtypes under
 * "action".
 */
package com.garterio.driver.login.registration

import kotlinx.serialization.json.Json

internal object RegistrationWebBrowserViewModelJsonFormatter : Function0<Json> {
    override fun invoke(): Json = Json {
        classDiscriminator = "action"
        ignoreUnknownKeys = true
        isLenient = true
    }
}
