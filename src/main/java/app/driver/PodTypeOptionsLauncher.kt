/*
 * Shows the proof-type sheet in a host's child fragment manager and decodes its result bundle into
 * a PODTypeOptionResult for a callback. The shared tag serves both as the fragment tag and as the
 * result key, which is what connects the sheet's result to this listener.
 */
package app.driver

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.garterio.driver.module_record.proof.pod.typeoption.PODTypeOptionResult
import javax.inject.Inject

class PodTypeOptionsLauncher @Inject constructor() {

    private companion object {
        private const val TAG = "TAG_POD_TYPE_OPTIONS"
    }

    fun show(host: Fragment) {
        PodTypeOptionsDialog.newInstance(isCancellable = true).show(host.childFragmentManager, TAG)
    }

    /**
     * Call once the host's view exists; the listener follows the view lifecycle and replaces any
     * earlier listener for this tag.
     */
    fun observeResult(host: Fragment, onResult: (PODTypeOptionResult) -> Unit) {
        host.childFragmentManager
            .setFragmentResultListener(
                TAG,
                host.viewLifecycleOwner
            ) { _, bundle ->
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The typed lookup is used on Android 13 and later; older releases cast
                    // instead, so an absent or mismatched value yields null and onResult is not
                    // called.
                    bundle.getParcelable(
                        "action",
                        PODTypeOptionResult::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("action") as? PODTypeOptionResult
                })?.let(onResult)
            }
    }
}
