@file:JvmName("DisplayAccountStatusKt")

package com.garterio.app_common.entity

import app.driver.formatDate
import app.driver.secondsToMillis
import java.util.Date

// Title with the "%datetime%" placeholder filled from the timestamp, if one is set
val DisplayAccountStatusDetails.displayTitle: String?
    get() {
        // No title means no display title; a title without a timestamp is returned unchanged,
        // placeholder included.
        val title = title ?: return null
        val timestamp = timestamp ?: return title
        // replace fills every "%datetime%" occurrence, not just the first.
        return title.replace(
            "%datetime%",
            Date(timestamp.secondsToMillis()).formatDate()
        )
    }

// Message with the "%datetime%" placeholder filled from the timestamp, if one is set
val DisplayAccountStatusDetails.displayMessage: String?
    get() {
        // Same rules as displayTitle: null message gives null, missing timestamp keeps the raw
        // text.
        val message = message ?: return null
        val timestamp = timestamp ?: return message
        return message.replace(
            "%datetime%",
            Date(timestamp.secondsToMillis()).formatDate()
        )
    }
