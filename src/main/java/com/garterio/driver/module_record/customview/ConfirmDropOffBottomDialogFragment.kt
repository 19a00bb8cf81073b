/*
 * Shows a bottom sheet that asks the driver to confirm a drop-off, with a positive option, a
 * negative option and, when cancellable, a cancel path. Each outcome builds a Bundle that holds an
 * Action under the key "action", sends it through FragmentResultSender under the fragment's tag,
 * and then dismisses the sheet. show and dismiss are overridden to cope with a FragmentManager
 * whose state is already saved. The lifecycle callbacks only report their event names to
 * FragmentLifecycleHooks.
 */
package com.garterio.driver.module_record.customview

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.garterio.driver.module_record.R
import com.garterio.lib_common.tracking.appLogger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentResultSender
import app.driver.StopOptionBottomSheetBinding
import app.driver.TrackFragment
import androidx.core.os.bundleOf

@TrackFragment(enabled = true)
class ConfirmDropOffBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * Parcelled by constant name, so a parcel must hold an existing name; a null string fails the
     * non-null assertion and an unknown name makes valueOf throw.
     */
    enum class Action : Parcelable {
        DROP_OFF_SUCCESS,
        DROP_OFF_FAIL,
        CANCEL
        ;

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
             * looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Action> = ActionCreator()
        }

        class ActionCreator : Parcelable.Creator<Action> {
            override fun createFromParcel(source: Parcel) =
                valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
        }
    }

    companion object

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: StopOptionBottomSheetBinding? = null

    private val getBinding: StopOptionBottomSheetBinding
        get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreate")
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetStyle_Transparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreateView")
        binding = StopOptionBottomSheetBinding.inflate(layoutInflater, container, false)
        // Missing arguments or a missing key both give false, which blocks back-press and
        // outside-tap dismissal, so the cancel listener then never fires.
        val isCancellable = arguments?.getBoolean("KEY_IS_CANCELLABLE") ?: false
        isCancelable = isCancellable
        getBinding.positiveText.setOnClickListener { v: View? ->
            FragmentLifecycleHooks.onViewClicked(v)
            reportDropOffSuccess(v)
        }
        getBinding.negativeText.setOnClickListener { v: View? ->
            FragmentLifecycleHooks.onViewClicked(v)
            reportDropOffFail(v)
        }
        val dialog = dialog
        if (dialog != null) {
            // Back press or outside tap reports CANCEL, so callers receive an outcome for every
            // path except a skipped show.
            dialog.setOnCancelListener { dialogInterface: DialogInterface? -> reportCancel(dialogInterface) }
        }
        return getBinding.root
    }

    private fun reportDropOffSuccess(view: View?) {
        val result = bundleOf("action" to Action.DROP_OFF_SUCCESS)
        // Without a tag the result goes out under an empty key, so listeners must use the same tag
        // that was passed to show.
        FragmentResultSender.sendResult(this, tag ?: "", result)
        // Allowing state loss keeps a tap that arrives after the state was saved from throwing.
        dismissAllowingStateLoss()
    }

    private fun reportDropOffFail(view: View?) {
        val result = bundleOf("action" to Action.DROP_OFF_FAIL)
        FragmentResultSender.sendResult(this, tag ?: "", result)
        dismissAllowingStateLoss()
    }

    private fun reportCancel(dialog: DialogInterface?) {
        val result = bundleOf("action" to Action.CANCEL)
        FragmentResultSender.sendResult(this, tag ?: "", result)
        dismissAllowingStateLoss()
    }

    /**
     * If the state is saved the sheet never appears and no result is ever sent, so a caller
     * waiting for a result gets none.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        appLogger.log("ConfirmDropOffBottomDialogFragment show isStateSaved:" + manager.isStateSaved)
        // Showing after the state was saved is skipped
        if (!manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

    override fun dismiss() {
        // super.dismiss throws IllegalStateException when the transaction would commit after the
        // state was saved; the fallback dismisses anyway.
        try {
            super.dismiss()
        } catch (exception: IllegalStateException) {
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        if (dialog != null) {
            // Set here because the dialog window exists by now; the style supplies the sheet's
            // enter and exit animations.
            dialog.window?.setWindowAnimations(R.style.DeliveryConfirmationBottomDialogAnimation)
        }
    }

    override fun onDestroyView() {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroyView")
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view tree.
        binding = null
    }

    /**
     * These overrides report after super, whereas onCreate, onCreateView, onViewCreated and
     * onDestroyView report before or between their own steps.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onHiddenChanged")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroy")
    }
}
