package com.garterio.driver.module_record.mvvm.orderdetails

import androidx.lifecycle.withStarted

// Runs the message display inside a block bound to the activity's lifecycle.
internal suspend fun RecordOrderDetailNewActivity.awaitPodFailedSubmitted() {
    // The lambda runs once this activity is started (at once if it already is).
    withStarted {
        showPodFailedSubmittedMessage()
    }
}
