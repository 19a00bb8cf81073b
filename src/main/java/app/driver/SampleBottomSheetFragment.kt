/*
 * Shows a sample image, loaded with Glide from a string argument, in a transparent bottom sheet.
 * When the sheet closes, it sends an empty fragment result under the request key the caller
 * supplied. Callers build it through newInstance, which stores the image string and the key in the
 * arguments; onViewCreated reads the image back and onDismiss reads the key. The view binding
 * exists only between onCreateView and onDestroyView, and lifecycle callbacks are logged through
 * FragmentLifecycleHooks.
 */
package app.driver

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.bumptech.glide.Glide
import com.garterio.app_common.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@TrackLifecycle(enabled = true)
class SampleBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Backing field for binding; it is null before onCreateView and again after onDestroyView.
     */
    private var _binding: BottomSheetStickerSampleBinding? = null
    /**
     * Throws if read while _binding is null, so use it only while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.logLifecycle(this, "onCreate")
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the style applies to that dialog.
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetStyle_Transparent
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentLifecycleHooks.logLifecycle(this, "onCreateView")
        _binding = BottomSheetStickerSampleBinding.inflate(layoutInflater, container, false)
        // Lets a back press or an outside tap close the sheet, which also ends in onDismiss and so
        // sends the result.
        isCancelable = true
        return binding.rootLayout
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing is skipped in two cases. One is after the manager has saved its state, when
        // committing the transaction would throw. The other is when this instance is already
        // added, so a repeated call does not add it twice.
        if (!manager.isStateSaved && !isAdded) {
            super.show(manager, tag)
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: IllegalStateException) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Null when there are no arguments or the key is absent, which is the case whenever the
     * fragment was not created through newInstance.
     */
    fun getRequestKey(): String? = arguments?.getString(REQUEST_KEY_ARG_SAMPLE_BOTTOM_SHEET)

    override fun onDismiss(dialog: DialogInterface) {
        // The bundle is empty, so the listener learns only that the sheet closed; without a key no
        // result is sent at all.
        getRequestKey()?.let { requestKey ->
            setFragmentResult(requestKey, bundleOf())
        }
        super.onDismiss(dialog)
    }


    companion object {
        private const val SAMPLE_BOTTOM_SHEET = "sample_bottom_sheet"
        private const val REQUEST_KEY_ARG_SAMPLE_BOTTOM_SHEET = "request_key_arg_sample_bottom_sheet"
        /**
         * Both values go into the arguments bundle so they survive the framework recreating the
         * fragment.
         */
        fun newInstance(sample: String, requestKey: String): SampleBottomSheetFragment {
            return SampleBottomSheetFragment().apply {
                arguments = bundleOf(
                    SAMPLE_BOTTOM_SHEET to sample,
                    REQUEST_KEY_ARG_SAMPLE_BOTTOM_SHEET to requestKey
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.logLifecycle(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // With no image string, nothing is loaded into the image view.
        val imageUrl = arguments?.getString(SAMPLE_BOTTOM_SHEET)
        imageUrl?.let {
            // Glide.with(this) ties the request to this fragment's lifecycle.
            Glide.with(this)
                .load(it)
                .into(binding.bottomSheetDetail.sampleImage)
        }
        // The null-checked calls skip setting the animation when there is no dialog or window.
        dialog?.window?.setWindowAnimations(R.style.DeliveryConfirmationBottomDialogAnimation)
    }

    override fun onDestroyView() {
        FragmentLifecycleHooks.logLifecycle(this, "onDestroyView")
        super.onDestroyView()
        // Cleared after super so neither the binding nor the views it holds are kept once the view
        // is destroyed.
        _binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.logLifecycle(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.logLifecycle(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        FragmentLifecycleHooks.logLifecycle(this, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentLifecycleHooks.logLifecycle(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        FragmentLifecycleHooks.logLifecycle(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        FragmentLifecycleHooks.logLifecycle(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentLifecycleHooks.logLifecycle(this, "onHiddenChanged")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.logLifecycle(this, "onDestroy")
    }
}
