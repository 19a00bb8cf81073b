/*
 * A DialogFragment that shows a single message line, with no title, no dim and a transparent
 * background, and that cannot be cancelled by the user. Builder stores the message in the fragment
 * arguments, and onCreateView reads it back into the inflated binding. show, dismissDialog and
 * onDismiss share the isShowing flag, so an instance is added once and can still be removed before
 * its dialog exists. Each lifecycle callback is reported to FragmentLifecycleHooks.
 */
package com.garterio.lib_common.widget

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment
import androidx.core.os.bundleOf
import app.driver.FragmentLifecycleHooks
import app.driver.TextLoadingDialogBinding as LoadingTextBinding
import app.driver.TrackFragment
import com.garterio.lib_common.R

@Deprecated("")
@TrackFragment(enabled = true)
class TextLoadingDialog : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: LoadingTextBinding? = null
    val binding: LoadingTextBinding get() = _binding!!

    /**
     * Set by show, and cleared by the pending-dismiss path or by onDismiss; while true, further
     * show calls are ignored.
     */
    private var isShowing = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Hide title
            requestWindowFeature(Window.FEATURE_NO_TITLE)

            // Set on the fragment rather than the dialog, because DialogFragment copies its own
            // cancelable flag onto the dialog and would otherwise overwrite it.
            this@TextLoadingDialog.setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreateView")
        _binding = LoadingTextBinding.inflate(inflater, container, false)
        // Missing arguments or a missing key leave the text empty.
        binding.loadingText.text = arguments?.getCharSequence(ARGS_MSG) ?: ""
        return binding.root
    }

    override fun onStart() {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onStart")
        super.onStart()
        // Styling happens here because the window exists by onStart; with no dialog or window,
        // nothing is changed.
        dialog?.window?.run {
            val margin = resources.getDimensionPixelSize(
                R.dimen.text_loading_dialog_horizontal_margin
            )

            attributes.width = MATCH_PARENT
            attributes.height = WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0f)

            // Padding on the decor view works as an equal margin on all four sides, so the
            // full-width dialog keeps a gap from the screen edges.
            decorView.setPadding(margin, margin, margin, margin)
            val params = attributes
            params.width = MATCH_PARENT

            // Writing the attributes back makes the window apply the width and height set above.
            attributes = params
        }
    }

    /**
     * Commits its own add transaction instead of calling super.show, and the isShowing guard means
     * repeated calls before dismissal add only one instance.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isShowing) {
            isShowing = true
            manager.beginTransaction().run {
                add(this@TextLoadingDialog, tag)
                commit()
            }
        }
    }

    fun dismissDialog() {
        // If isShowing is false and there is no dialog, cancel below is skipped and nothing
        // happens.
        if (this.dialog == null && isShowing) {
            // The add is still pending, so queue the removal after it.
            isShowing = false
            dismissAllowingStateLoss()
            return
        }
        try {
            // Cancelling leads to dismissal, which reaches onDismiss and clears isShowing.
            this.dialog?.cancel()
        } catch (exception: IllegalStateException) {
            // If cancelling throws, the fragment is removed without the saved-state check.
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Info: reset flag
        isShowing = false
    }

    override fun onDestroyView() {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroyView")
        super.onDestroyView()
        _binding = null
    }

    // Lifecycle callbacks are reported for tracking
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewStateRestored")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewCreated")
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
     * message starts empty; each build call returns a new dialog carrying the current message.
     */
    class Builder {

        private var message: CharSequence = ""

        fun setMessage(msg: CharSequence) = apply { message = msg }

        fun build(): TextLoadingDialog {
            return TextLoadingDialog().apply {
                arguments = bundleOf(
                    ARGS_MSG to message
                )
            }
        }
    }

    companion object {

        /**
         * The argument key shared by Builder.build and onCreateView.
         */
        private const val ARGS_MSG = "ARGS_MSG"
    }
}
