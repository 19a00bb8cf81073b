package com.garterio.driver.login.registration

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.FlowCollector
import app.driver.Event

/**
 * Wraps each received PIN in a Event so observers consume it once.
 */
internal class RegistrationWebBrowserViewModelSmsPinCollector(
    private val pinFlow: LiveDataScope<Event<String>>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        emitPin(value)
    }

    private suspend fun emitPin(pin: String) {
        pinFlow.emit(Event(pin))
    }

}
