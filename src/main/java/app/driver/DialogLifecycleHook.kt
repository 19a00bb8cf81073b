package app.driver

import android.app.Dialog

/**
 * Records when a dialog starts and stops, under the page-lifecycle tag and the dialog's class.
 */
class DialogLifecycleHook : LifecycleComponentTracker<Dialog>() {

    override fun onStart(detail: Dialog) {
        record(detail.javaClass, "onStart")
    }

    override fun onStop(details: Dialog) {
        record(details.javaClass, "onStop")
    }
}
