/*
 * A bottom sheet that cannot be dragged, with a positive and a negative button, which reports the
 * user's choice to whoever opened it. newInstance stores a request key in the arguments. Each
 * button tap, and any cancel of the dialog, puts an Action under one fixed result key and sends it
 * through FragmentResultSender to that request key. The buttons also dismiss the sheet. The
 * binding exists only between onCreateView and onDestroyView, and each lifecycle callback is
 * reported to FragmentLifecycleHooks.
 */
package com.garterio.driver.module_home.quitdriverselection.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.driver.FollowUpStickerBottomSheetBinding
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentResultSender
import app.driver.TrackLifecycle
import com.garterio.driver.module_home.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@TrackLifecycle(enabled = true)
class FollowUpStickerBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * This is set in onCreateView and cleared in onDestroyView. requireBinding throws if it is
     * read outside that window.
     */
    private var binding: FollowUpStickerBottomSheetBinding? = null

    private val requireBinding: FollowUpStickerBottomSheetBinding
        get() = binding!!

    /**
     * This is null when the fragment was not built through newInstance. In that case sendResult
     * sends nothing.
     */
    private val requestKey: String?
        get() = arguments?.getString(ARG_REQUEST_KEY)

    override fun onCreate(savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreate")
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle_Transparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreateView")
        binding = FollowUpStickerBottomSheetBinding.inflate(inflater, container, false)
        // A cancel (back press or tap outside) sends CANCEL through the listener below. The
        // buttons call dismiss, which does not trigger a cancel, so each path sends exactly one
        // Action.
        isCancelable = true
        dialog?.setOnCancelListener { sendResult(Action.CANCEL) }
        return requireBinding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false

        // The result is sent before the dismiss, while the fragment can still deliver it. Only
        // then is the sheet closed.
        requireBinding.buttonPositive.setButtonOnClickListener {
            FragmentLifecycleHooks.onViewClick(it)
            sendResult(Action.POSITIVE)
            dismissSafely()
        }

        requireBinding.buttonNegative.setButtonOnClickListener {
            FragmentLifecycleHooks.onViewClick(it)
            sendResult(Action.NEGATIVE)
            dismissSafely()
        }
    }

    override fun onDestroyView() {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroyView")
        super.onDestroyView()
        // The binding is dropped here so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    /**
     * The Action enum goes into the bundle as a Parcelable, so receivers read it back as an Action
     * rather than a string.
     */
    private fun sendResult(action: Action) {
        requestKey?.let { key ->
            FragmentResultSender.send(
                this,
                key,
                bundleOf(
                    RESULT_KEY_DS_FOLLOW_UP_STICKER to action
                )
            )
        }
    }

    /**
     * dismiss throws IllegalStateException once state has been saved. In that case the sheet is
     * closed with dismissAllowingStateLoss instead.
     */
    private fun dismissSafely() {
        try { dismiss() } catch (e: IllegalStateException) { dismissAllowingStateLoss() }
    }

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

    /**
     * Each Action is written to a parcel as its constant name and read back with valueOf. A name
     * that no longer matches a constant makes reading throw.
     */
    enum class Action : Parcelable {
        POSITIVE,
        NEGATIVE,
        CANCEL;

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Action> {
                override fun createFromParcel(parcel: Parcel): Action =
                    valueOf(parcel.readString()!!)

                override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        private const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"
        private const val RESULT_KEY_DS_FOLLOW_UP_STICKER = "RESULT_KEY_DS_FOLLOW_UP_STICKER"

        /**
         * The request key travels in the arguments, so it survives recreation of the fragment.
         */
        fun newInstance(requestKey: String) = FollowUpStickerBottomSheetDialogFragment().apply {
            arguments = Bundle().apply { putString(ARG_REQUEST_KEY, requestKey) }
        }
    }
}
