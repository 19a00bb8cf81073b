/*
 * Shows a confirmation dialog with a title, a scrollable message, an image, a primary button and
 * an optional secondary button, and reports the action that ended it as a fragment result. Callers
 * configure it through the nested Builder, which packs a Parcelable Data, some flags and
 * caller-supplied payloads into the fragment arguments. onCreateView binds Data to the layout,
 * onViewCreated reads the flags and payloads, and onStart sizes the window. Each button click or
 * cancel sends a bundle holding KEY_ACTION and the three payloads under the fragment's tag, while
 * the dismissed and isShowing flags stop duplicate results and duplicate adds.
 */
package com.garterio.lib_common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment
import androidx.core.os.bundleOf
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentResultSender
import app.driver.GeneralDialogFragmentBinding
import app.driver.RecordingSwitch as TrackedLifecycle
import app.driver.dpToPx
import com.garterio.lib_common.R
import com.garterio.lib_common.tracking.appLogger

@Deprecated(message = "will be removed in future. Please use the new factory: GeneralDialogFactory")
@TrackedLifecycle(enabled = true)
class GeneralDialogFragment : DialogFragment() {

    private var _binding: GeneralDialogFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * the !! throws, so code that may run late (such as updateMessage) goes through _binding
     * instead.
     */
    val binding: GeneralDialogFragmentBinding get() = _binding!!

    /**
     * Set by dismiss and onDismiss and cleared by show; the click listeners check it so a tap
     * landing after dismissal sends no second result.
     */
    private var dismissed: Boolean = false
    private var resultValue: String? = null
    private var resultValueArray: Array<String>? = null
    private var resultValueExtra: ExtraData? = null
    /**
     * Guards show against adding the same fragment twice before it is dismissed; onDismiss clears
     * it again.
     */
    private var isShowing: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { it.requestWindowFeature(Window.FEATURE_NO_TITLE) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreateView")
        _binding = GeneralDialogFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@GeneralDialogFragment
            messageView.movementMethod = ScrollingMovementMethod()
        }
        // Without ARG_DATA the buttons keep their layout defaults; with it, an empty
        // negativeAction hides the secondary button entirely, so a Builder that never calls
        // setNegativeButton yields a one-button dialog.
        arguments?.getParcelable<Data>(ARG_DATA)?.let {
            binding.data = it
            with(binding.primaryButton) {
                btnText.text = it.positiveAction
            }
            with(binding.secondaryButton) {
                if (it.negativeAction.isNotEmpty()) {
                    visibility = View.VISIBLE
                    btnText.text = it.negativeAction
                } else {
                    visibility = View.GONE
                }
            }
        }

        // When the content height changes, show the shadows if the message no longer fits in the scroll view
        binding.scrollView.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if ((bottom - top) != (oldBottom - oldTop)) {
                // With no title but a close button, the message drops its padding; if the overflow
                // branch below is taken, that padding is then replaced by the 8-unit top and
                // bottom padding.
                if (binding.titleView.isVisible.not() &&
                    binding.closeButton.isVisible
                ) binding.messageView.setPadding(
                    0,
                    0,
                    0,
                    0
                )
                // Overflow test: for example, a 300 px scroll view holding a 500 px message shows
                // both shadows, while a 600 px scroll view around it hides them.
                if (binding.scrollView.height < binding.messageView.height) {
                    binding.topShadow.visibility = View.VISIBLE
                    binding.bottomShadow.visibility = View.VISIBLE
                    binding.messageView.setPadding(0, dpToPx(8, requireContext()), 0, dpToPx(8, requireContext()))

                    // The 16-unit top margin is applied only when a title or close button sits
                    // above the scroll view.
                    if (binding.titleView.isVisible || binding.closeButton.isVisible) {
                        binding.scrollView.layoutParams = (binding.scrollView.layoutParams as ConstraintLayout.LayoutParams).apply {
                            setMargins(0, dpToPx(16, requireContext()), 0, 0)
                        }
                    } else {
                        return@addOnLayoutChangeListener
                    }
                } else {
                    binding.topShadow.visibility = View.GONE
                    binding.bottomShadow.visibility = View.GONE
                }
            }
        }

        // Each click is passed to the lifecycle hook first, and is acted on only while the dialog
        // has not been dismissed.
        binding.primaryButton.setButtonOnClickListener {
            FragmentLifecycleHooks.onViewClick(it)
            if (!dismissed) {
                onClickPositiveAction()
            }
        }
        binding.secondaryButton.setButtonOnClickListener {
            FragmentLifecycleHooks.onViewClick(it)
            if (!dismissed) {
                onClickNegativeAction()
            }
        }
        return binding.root
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // A second call while already showing does nothing, and a call after state is saved is
            // caught and logged instead of crashing, in which case the dialog does not appear.
            if (!isShowing) {
                isShowing = true
                dismissed = false
                manager.beginTransaction()
                    .add(this, tag)
                    .commit()
            }
        } catch (e: IllegalStateException) {
            appLogger.error("Can not perform this action after onSaveInstanceState")
        }
    }

    /**
     * Rebinds a copy of the current Data with the new message; it does nothing before the view
     * exists or after it is destroyed, and it leaves the arguments unchanged, so a recreated view
     * shows the original message.
     */
    fun updateMessage(message: String) {
        _binding?.data?.let { data ->
            val newData = data.copy(message = message)
            _binding?.data = newData
        }
    }

    override fun onStart() {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onStart")
        super.onStart()
        // Width MATCH_PARENT plus decor-view padding of the horizontal margin on every side gives
        // the dialog side insets over a transparent background dimmed at 0.7.
        dialog?.window?.run {
            val margin =
                resources.getDimensionPixelSize(R.dimen.general_dialog_horizontal_margin)
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.7f)
            decorView.setPadding(margin, margin, margin, margin)
            // Assigning the attributes back to the window is what applies the width and height
            // changes made to them above.
            attributes = attributes
            arguments?.run {
                // getInt yields 0 when the key is missing; the Builder always writes this key,
                // defaulting to DEFAULT_WINDOW_ANIMATIONS.
                setWindowAnimations(getInt(ARG_WINDOW_ANIMATIONS))
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Marked dismissed before the superclass runs, so clicks arriving during teardown are
        // ignored.
        dismissed = true
        super.onDismiss(dialog)
        isShowing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // The Builder stores isShowCloseButton under this key, so hiding the close button also
        // makes the dialog non-cancelable; missing arguments leave it cancelable.
        isCancelable = arguments?.getBoolean(ARG_IS_CANCELABLE) ?: true
        resultValue = arguments?.getString(ARG_RESULT_VALUE)
        resultValueArray = arguments?.getStringArray(ARG_RESULT_VALUE_ARRAY)
        resultValueExtra = arguments?.getParcelable(ARG_RESULT_VALUE_EXTRA)
    }

    /**
     * Sends the POSITIVE result before dismissing, so the listener receives it even when
     * auto-dismiss is off.
     */
    private fun onClickPositiveAction() {
        FragmentResultSender.sendResult(
            this,
            tag ?: DEFAULT_TAG,
            bundleOf(
                KEY_ACTION to Action.POSITIVE,
                RESULT_VALUE to resultValue,
                RESULT_VALUE_ARRAY to resultValueArray,
                RESULT_VALUE_EXTRA to resultValueExtra,
            ),
        )
        // Comparing with != false means a missing key (null) dismisses too; only an explicit false
        // keeps the dialog open.
        if (arguments?.getBoolean(ARG_IS_AUTO_DISMISS) != false) {
            dismiss()
        }
    }

    /**
     * Marks the dialog dismissed and, if the normal dismiss throws IllegalStateException after
     * state has been saved, falls back to dismissAllowingStateLoss.
     */
    override fun dismiss() {
        dismissed = true
        try {
            super.dismiss()
        } catch (e: IllegalStateException) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Same flow as the positive action but reports NEGATIVE.
     */
    fun onClickNegativeAction() {
        FragmentResultSender.sendResult(
            this,
            tag ?: DEFAULT_TAG,
            bundleOf(
                KEY_ACTION to Action.NEGATIVE,
                RESULT_VALUE to resultValue,
                RESULT_VALUE_ARRAY to resultValueArray,
                RESULT_VALUE_EXTRA to resultValueExtra,
            ),
        )
        if (arguments?.getBoolean(ARG_IS_AUTO_DISMISS) != false) {
            dismiss()
        }
    }

    /**
     * Cancelling the platform dialog routes through onCancel, which sends the CANCEL result; this
     * method sends nothing itself.
     */
    fun onClickCancelAction() {
        try {
            dialog?.cancel()
        } catch (e: IllegalStateException) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Reports CANCEL for back presses, outside touches and onClickCancelAction alike; it ignores
     * the auto-dismiss flag because a cancel already closes the dialog.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        FragmentResultSender.sendResult(
            this,
            tag ?: DEFAULT_TAG,
            bundleOf(
                KEY_ACTION to Action.CANCEL,
                RESULT_VALUE to resultValue,
                RESULT_VALUE_ARRAY to resultValueArray,
                RESULT_VALUE_EXTRA to resultValueExtra,
            ),
        )
    }

    override fun onDestroyView() {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroyView")
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    /**
     * These overrides only add lifecycle-hook calls around the superclass; some report before
     * super runs and others after it.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onStop")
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreate")
    }

    /**
     * Parcels as its name string, and createFromParcel looks the constant up with valueOf, so
     * renaming a constant breaks parcels written under the old name.
     */
    enum class Action : Parcelable {
        POSITIVE,
        NEGATIVE,
        CANCEL,
        ;

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Action> = object : Parcelable.Creator<Action> {
                override fun createFromParcel(parcel: Parcel): Action = valueOf(parcel.readString()!!)
                override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
            }
        }
    }

    data class Data(
        val title: CharSequence,
        val message: CharSequence,
        val positiveAction: CharSequence,
        val negativeAction: CharSequence,
        val isShowCloseButton: Boolean,
        @DrawableRes val dialogImage: Int,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Fields are written in declaration order and must be read back in exactly that order by
         * CREATOR; the boolean travels as 1 or 0 and the CharSequences go through TextUtils so
         * supported spans survive.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            TextUtils.writeToParcel(title, dest, flags)
            TextUtils.writeToParcel(message, dest, flags)
            TextUtils.writeToParcel(positiveAction, dest, flags)
            TextUtils.writeToParcel(negativeAction, dest, flags)
            dest.writeInt(if (isShowCloseButton) 1 else 0)
            dest.writeInt(dialogImage)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data =
                    Data(
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                    )

                override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
            }
        }
    }

    class Builder {
        /**
         * Every text defaults to empty, so an unset negative button hides the secondary button and
         * an unset image stays NO_IMAGE.
         */
        private var title: String = ""
        private var message: CharSequence = ""
        private var positiveButton: String = ""
        private var negativeButton: String = ""
        @DrawableRes
        private var dialogImage: Int = NO_IMAGE
        private var isAutoDismiss = DEFAULT_IS_AUTO_DISMISS
        private var windowAnimations: Int = DEFAULT_WINDOW_ANIMATIONS

        private var resultValue: String? = null
        private var resultValueArray: Array<String>? = null
        private var resultValueExtra: ExtraData? = null
        /**
         * Doubles as the cancelable flag in build, so its default true leaves the dialog
         * cancelable.
         */
        private var isShowCloseButton: Boolean = true

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: CharSequence): Builder {
            this.message = message
            return this
        }

        fun setPositiveButton(button: String): Builder {
            this.positiveButton = button
            return this
        }

        fun setNegativeButton(button: String): Builder {
            this.negativeButton = button
            return this
        }

        fun setDialogImage(@DrawableRes image: Int): Builder {
            this.dialogImage = image
            return this
        }

        fun setAutoDismiss(isAutoDismiss: Boolean): Builder {
            this.isAutoDismiss = isAutoDismiss
            return this
        }

        fun setWindowAnimations(@StyleRes windowAnimations: Int): Builder {
            this.windowAnimations = windowAnimations
            return this
        }

        fun setResultValue(resultValue: String): Builder {
            this.resultValue = resultValue
            return this
        }

        fun setResultValues(resultValue: Array<String>): Builder {
            this.resultValueArray = resultValue
            return this
        }

        fun setResultValueExtra(resultValue: ExtraData): Builder {
            this.resultValueExtra = resultValue
            return this
        }

        fun setIsShowCloseButton(isShowClose: Boolean): Builder {
            this.isShowCloseButton = isShowClose
            return this
        }

        /**
         * For example, setPositiveButton("OK").setIsShowCloseButton(false).build() yields a dialog
         * with one button, no close button, cancel disabled, auto-dismiss on and the default
         * animation.
         */
        fun build(): GeneralDialogFragment {
            val data =
                Data(
                    title = title,
                    message = message,
                    positiveAction = positiveButton,
                    negativeAction = negativeButton,
                    isShowCloseButton = isShowCloseButton,
                    dialogImage = dialogImage,
                )
            return GeneralDialogFragment().apply {
                arguments =
                    bundleOf(
                        ARG_DATA to data,
                        ARG_IS_CANCELABLE to isShowCloseButton,
                        ARG_IS_AUTO_DISMISS to isAutoDismiss,
                        ARG_WINDOW_ANIMATIONS to windowAnimations,
                        ARG_RESULT_VALUE to this@Builder.resultValue,
                        ARG_RESULT_VALUE_ARRAY to this@Builder.resultValueArray,
                        ARG_RESULT_VALUE_EXTRA to this@Builder.resultValueExtra,
                    )
            }
        }
    }

    /**
     * Lets a caller attach any Parcelable payload, which is echoed back unchanged in every result
     * bundle under RESULT_VALUE_EXTRA.
     */
    abstract class ExtraData : Parcelable

    companion object {
        /**
         * Public keys for reading result bundles; the ARG_ keys below label the argument bundle
         * instead, so RESULT_VALUE and ARG_RESULT_VALUE sharing a string causes no clash.
         */
        const val RESULT_VALUE = "result_value"
        const val RESULT_VALUE_ARRAY = "RESULT_VALUE_ARRAY"
        const val RESULT_VALUE_EXTRA = "RESULT_VALUE_EXTRA"
        const val KEY_ACTION = "action"

        /**
         * Result key used when the fragment was shown without a tag.
         */
        private const val DEFAULT_TAG = "common_dialog_fragment"

        private const val ARG_DATA = "data"
        private const val ARG_IS_CANCELABLE = "is_cancelable"
        private const val ARG_IS_AUTO_DISMISS = "is_auto_dismiss"
        private const val ARG_WINDOW_ANIMATIONS = "window_animations"
        private const val ARG_RESULT_VALUE = "result_value"
        private const val ARG_RESULT_VALUE_ARRAY = "result_value_array"
        private const val ARG_RESULT_VALUE_EXTRA = "result_value_extra"

        const val DEFAULT_IS_AUTO_DISMISS = true
        @JvmField
        val DEFAULT_WINDOW_ANIMATIONS = R.style.App_Common_DialogAnimCenter

        const val NO_IMAGE = 0
    }
}
