package com.garterio.driver.module_record.mvvm.orderdetails

import app.driver.apz

// Runs the message display inside a block bound to the activity's lifecycle.
internal suspend fun RecordOrderDetailNewActivity.awaitPodFailedSubmitted() {
    // The lambda is handed to apz.OOOO together with this activity, which decides when it runs.
    apz.OOOO(this) {
        showPodFailedSubmittedMessage()
    }
}
