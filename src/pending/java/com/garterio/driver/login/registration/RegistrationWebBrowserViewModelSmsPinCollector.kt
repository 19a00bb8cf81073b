package com.garterio.driver.login.registration

import androidx.lifecycle.LiveDataScope
import app.DriverEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each received PIN in a DriverEvent so observers consume it once.
 */
internal class RegistrationWebBrowserViewModelSmsPinCollector(
    private val pinFlow: LiveDataScope<DriverEvent<String>>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        emitPin(value)
    }

    private suspend fun emitPin(pin: String) {
        pinFlow.emit(DriverEvent(pin))
    }

}
