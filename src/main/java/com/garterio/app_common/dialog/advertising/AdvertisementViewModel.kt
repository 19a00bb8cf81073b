/*
 * Turns a popup action into an advertise resource-position event and hands it to the injected
 * EventSink, sending the numeric id as a string and the fixed position "order_hall_popup".
 */
package com.garterio.app_common.dialog.advertising

import app.driver.AdvertiseEvent
import androidx.lifecycle.ViewModel
import app.driver.EventTracker
import app.driver.EventSink
import javax.inject.Inject

class AdvertisementViewModel @Inject constructor(
    private var tracker: EventSink
) : ViewModel() {

    fun trackPopupEvent(id: Int, title: String?, page: String?, action: String) {
        tracker.sendDescribedEvent(
            AdvertiseEvent.AdvertiseResourcePosition(
                id.toString(),
                title,
                action,
                "order_hall_popup",
                null,
                page
            )
        )
    }

}
