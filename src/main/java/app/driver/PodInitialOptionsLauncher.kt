/*
 * Shows the initial options sheet in a host's child fragment manager and turns its result bundle
 * back into a PODActionOptionResult for a callback. Both methods use one tag, which is also the
 * result key, so the result the sheet posts reaches this listener.
 */
package app.driver

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.garterio.driver.module_record.proof.pod.actionoption.PODActionOptionResult
import javax.inject.Inject

class PodInitialOptionsLauncher @Inject constructor() {

    companion object {
        private const val TAG = "TAG_POD_INITIAL_OPTIONS"
    }

    fun show(host: Fragment) {
        PodInitialOptionsDialog
            .newInstance(isCancellable = true)
            .show(host.childFragmentManager, TAG)
    }

    /**
     * Call after the host's view exists, because the listener is bound to the view lifecycle and
     * is removed when that view is destroyed; calling again replaces the earlier listener for this
     * tag.
     */
    fun observeResult(host: Fragment, onResult: (PODActionOptionResult) -> Unit) {
        host.childFragmentManager
            .setFragmentResultListener(
                TAG,
                host.viewLifecycleOwner
            ) { _, bundle ->
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13 and later use the typed lookup; older releases read any
                    // Parcelable and cast it, so a missing or foreign value becomes null and the
                    // callback is skipped.
                    bundle.getParcelable(
                        "action",
                        PODActionOptionResult::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>(
                        "action",
                    ) as? PODActionOptionResult
                })?.let(onResult)
            }
    }
}
