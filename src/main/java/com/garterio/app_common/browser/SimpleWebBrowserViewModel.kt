/*
 * Adds one step to the shared browser view model: each URL passed in is sent to the injected sink
 * as an opened-page event.
 */
package com.garterio.app_common.browser

import app.driver.DevWebViewOpened
import app.driver.EventSink
import javax.inject.Inject

class SimpleWebBrowserViewModel @Inject constructor(
    private val eventDispatcher: EventSink
) : BaseWebBrowserViewModel() {
    fun updateUrl(url: String) {
        eventDispatcher.sendDescribedEvent(DevWebViewOpened(url))
    }
}
