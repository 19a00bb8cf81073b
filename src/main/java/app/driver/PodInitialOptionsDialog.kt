/*
 * Bottom sheet that offers a success and a fail choice and reports the pick, or a cancel, as a
 * fragment result stored under "action" and keyed by the sheet's own tag. Each click posts its
 * result and then dismisses the sheet. A cancel posts CANCEL only, because cancelling already
 * closes the dialog.
 */
package app.driver

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.proof.pod.actionoption.PODActionOptionResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@TrackFragment(trackLifecycle = true)
class PodInitialOptionsDialog : BottomSheetDialogFragment() {

    private var _binding: DialogPodInitialOptionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    companion object {
        private const val KEY_IS_CANCELLABLE = "KEY_IS_CANCELLABLE"

        /**
         * The flag travels in arguments so it survives the system recreating the fragment.
         */
        fun newInstance(isCancellable: Boolean): PodInitialOptionsDialog {
            return PodInitialOptionsDialog().apply {
                arguments = bundleOf(
                    KEY_IS_CANCELLABLE to isCancellable,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle_Transparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogPodInitialOptionsBinding.inflate(layoutInflater, container, false)

        // With no arguments this is false, so back press and outside taps cannot dismiss the
        // sheet.
        val isCancellable = arguments?.getBoolean(KEY_IS_CANCELLABLE) ?: false
        isCancelable = isCancellable
        
        binding.positiveOptionText.setOnClickListener { doSuccess() }
        binding.negativeOptionText.setOnClickListener { doFail() }

        // Cancel comes from back press or an outside tap; posting CANCEL lets the host tell it
        // apart from a choice.
        dialog?.setOnCancelListener {
            onDialogCancelled(it)
        }
        return binding.root
    }

    private fun doSuccess() {
        // The result goes to the manager that showed this sheet, keyed by the tag it was shown
        // with, so a listener must register that same tag to receive it.
        setFragmentResult(tag.orEmpty(), bundleOf(
            "action" to PODActionOptionResult.PROOF_SUCCESS_OPTION))
        // Allowing state loss lets a click close the sheet even after the host has saved its
        // state.
        dismissAllowingStateLoss()
    }

    private fun doFail() {
        setFragmentResult(tag.orEmpty(), bundleOf(
            "action" to PODActionOptionResult.PROOF_FAIL_OPTION))
        dismissAllowingStateLoss()
    }
    
    private fun onDialogCancelled(d: DialogInterface) {
        setFragmentResult(tag.orEmpty(), bundleOf(
            "action" to PODActionOptionResult.CANCEL))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.DeliveryConfirmationBottomDialogAnimation)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held.
        _binding = null
    }
}
