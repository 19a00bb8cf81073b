package app.driver

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.garterio.driver.module_record.R
import com.garterio.lib_common.dialog.GeneralDialogFragment
import javax.inject.Inject

/**
 * Shows the "Confirm Photo" dialog and delivers the user's [GeneralDialogFragment.Action] to a listener.
 */
class ConfirmPhotoDialogHelper @Inject constructor() {

    companion object {
        private const val TAG_CONFIRM_PHOTO = "TAG_CONFIRM_PHOTO"
        private const val KEY_RESULT_ACTION = "action"
    }

    /**
     * Displays the dialog if it is not already shown.
     *
     * @param fragment The fragment where the dialog will be hosted.
     */
    fun showConfirmPhotoDialog(fragment: Fragment) {
        // The tag check keeps a second tap or a repeated call from stacking a duplicate dialog
        // while one is still attached.
        if (fragment.childFragmentManager.findFragmentByTag(TAG_CONFIRM_PHOTO) == null) {
            GeneralDialogFragment.Builder()
                .setTitle(fragment.getString(R.string.pod_fail_dropoff_confirmation_dialog_title))
                .setMessage(fragment.getString(R.string.pod_fail_dropoff_confirmation_dialog_body))
                .setPositiveButton(fragment.getString(R.string.pod_fail_dropoff_confirmation_dialog_primary_button_title))
                .setNegativeButton(fragment.getString(R.string.pod_fail_dropoff_confirmation_dialog_secondary_button_title))
                .setIsShowCloseButton(true)
                .build()
                .show(fragment.childFragmentManager, TAG_CONFIRM_PHOTO)
        }
    }

    /**
     * Sets up a listener to receive the user's action.
     *
     * @param fragment The fragment that will listen for results.
     * @param listener The callback receiving the chosen [GeneralDialogFragment.Action].
     */
    fun setConfirmPhotoListener(
        fragment: Fragment,
        listener: (GeneralDialogFragment.Action) -> Unit
    ) {
        // Results are keyed by the dialog tag, so the dialog must publish under TAG_CONFIRM_PHOTO;
        // tying the listener to viewLifecycleOwner drops it when the view is destroyed.
        fragment.childFragmentManager.setFragmentResultListener(
            TAG_CONFIRM_PHOTO,
            fragment.viewLifecycleOwner
        ) { _, result ->
            val action = result.deliverConfirmPhotoResult()
            // A missing or mistyped result is ignored rather than passed on as null.
            action?.let { listener(it) }
        }
    }

    /**
     * Helper to extract the [GeneralDialogFragment.Action] from the Bundle with version compatibility.
     */
    private fun Bundle.deliverConfirmPhotoResult(): GeneralDialogFragment.Action? {
        // The typed getParcelable overload exists only from API 33; older releases need the
        // deprecated call plus a safe cast.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(KEY_RESULT_ACTION, GeneralDialogFragment.Action::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable<Parcelable>(KEY_RESULT_ACTION) as? GeneralDialogFragment.Action
        }
    }
}
