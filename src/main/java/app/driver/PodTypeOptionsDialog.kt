/*
 * Bottom sheet offering a photo or signature proof option, plus a back button, that reports the
 * pick or a cancel as a fragment result stored under "action" and keyed by the sheet's own tag.
 * Back, photo and signature each post their result and then dismiss the sheet. A cancel posts
 * CANCEL without dismissing, because cancelling already closes the dialog.
 */
package app.driver

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.garterio.app_common.R
import com.garterio.driver.module_record.proof.pod.typeoption.PODTypeOptionResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@TrackFragment(trackLifecycle = true)
class PodTypeOptionsDialog : BottomSheetDialogFragment() {
    private var _binding: DialogPodTypeOptionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    companion object {
        /** The sheet, which the driver can dismiss when [isCancellable]. */
        fun newInstance(isCancellable: Boolean) = PodTypeOptionsDialog().apply {
            // The key is a string literal here, so it must match exactly the string read in
            // onCreateView.
            arguments = bundleOf("KEY_IS_CANCELLABLE" to isCancellable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle_Transparent)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogPodTypeOptionsBinding.inflate(layoutInflater, container, false)

        // Without arguments this stays false and the sheet is not cancellable.
        val isCancellable = arguments?.getBoolean("KEY_IS_CANCELLABLE") ?: false
        isCancelable = isCancellable

        // Back is reported as GO_BACK, separate from CANCEL, so the host can handle the two cases
        // differently.
        binding.backButton.setOnClickListener { onBackClick() }

        binding.llPhotoOption.setOnClickListener { onPhotoClick() }
        binding.llSignatureOption.setOnClickListener { onSignatureClick() }

        // Cancel comes from back press or an outside tap and is only possible when the sheet is
        // cancellable.
        dialog?.setOnCancelListener {
            onDialogCancelled(it)
        }
        return binding.root
    }

    private fun onBackClick() {
        // The result goes to the manager that showed this sheet, under the tag it was shown with;
        // a listener on any other key never receives it.
        setFragmentResult(tag.orEmpty(), bundleOf(
            "action" to PODTypeOptionResult.GO_BACK),)
        // Allowing state loss lets the click close the sheet even after the host has saved its
        // state.
        dismissAllowingStateLoss()
    }

    private fun onPhotoClick() {
        setFragmentResult(tag.orEmpty(), bundleOf(
            "action" to PODTypeOptionResult.PHOTO_OPTION),)
        dismissAllowingStateLoss()
    }

    private fun onSignatureClick() {
        setFragmentResult(tag.orEmpty(), bundleOf(
            "action" to PODTypeOptionResult.SIGNATURE_OPTION),)
        dismissAllowingStateLoss()
    }

    private fun onDialogCancelled(d: DialogInterface) {
        setFragmentResult(tag.orEmpty(), bundleOf(
            "action" to PODTypeOptionResult.CANCEL),)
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
