/*
 * Builds a centered alert dialog from a DialogData and reports the user's choice through the
 * callback as a CommonDialogFragment.Action. All views are configured while the binding property
 * is initialised, so the dialog is complete as soon as it is constructed. Button taps and cancels
 * all end in the callback, and taps also dismiss the dialog. A layout listener on the scroll view
 * resizes the message area whenever its height changes. Click and lifecycle events are reported to
 * UiTracker.
 */
package app.driver

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.components.R
import com.components.dialog.CommonDialogFragment
import com.components.dialog.DialogData
import app.driver.ClickTracker as UiTracker
import app.driver.dpToPx as dp

@UiComponent(isDialog = true)
class CommonDialog(
    context: Context,
    private val data: DialogData,
    private val callback: (CommonDialogFragment.Action) -> Unit
) : Dialog(context) {
    /**
     * Kept as a field so the companion's layout handler can reach it through the dialog instance
     * and pass it to dp.
     */
    private val context: Context = context
    /**
     * Inside apply the receiver is the binding, so calls the binding lacks, such as
     * setContentView, setCancelable and window, resolve to this dialog; the content view is
     * therefore set during construction rather than in onCreate.
     */
    private val binding = DialogBinding.inflate(LayoutInflater.from(context)).apply {
        setContentView(this.root)
        setCanceledOnTouchOutside(data.cancellable)
        setCancelable(data.cancellable)
        window?.run {
            // The width is 90% of the screen width: a 1080 px screen gives 972 px, while the
            // height follows the content.
            setLayout((this.context.screenWidth() * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            attributes?.windowAnimations = R.style.CommonDialogAnimCenter
        }

        // Title
        titleView.run {
            if (!data.title.isNullOrBlank()) {
                this.text = data.title
                visibility = View.VISIBLE
                // A value of -1 means no icon; with an icon the title is fully centered, otherwise
                // it is only vertically centered.
                gravity = if (data.imageId != -1) Gravity.CENTER else Gravity.CENTER_VERTICAL
            } else {
                visibility = View.GONE
            }
        }

        // Message
        messageView.text = data.message

        // Buttons
        closeButton.run {
            // The close button and the spacer are mutually exclusive, so a non-cancellable dialog
            // keeps its row spacing without the button.
            if (data.cancellable) {
                visibility = View.VISIBLE
                setOnClickListener {
                    UiTracker.trackClick(it)
                    onCancelClick(this@CommonDialog, it)
                }
                spacer.visibility = View.GONE
            } else {
                visibility = View.GONE
                spacer.visibility = View.VISIBLE
            }
        }
        iconView.run {
            if (data.imageId != -1) {
                setImageResource(data.imageId)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        primaryButton.run {
            text = data.primaryStr
            setOnClickListener {
                UiTracker.trackClick(it)
                onPrimaryClick(this@CommonDialog, it)
            }
        }
        secondaryButton.run {
            if (!data.secondaryStr.isNullOrBlank()) {
                visibility = View.VISIBLE
                text = data.secondaryStr
                setOnClickListener {
                    UiTracker.trackClick(it)
                    onSecondaryClick(this@CommonDialog, it)
                }
            } else {
                visibility = View.GONE
            }
        }

        // Only the top and bottom edges are forwarded because the handler compares heights alone.
        scrollView.addOnLayoutChangeListener { v, _, top, _, bottom, _, oldTop, _, oldBottom ->
            onLayoutChanged(this@CommonDialog, v, top, bottom, oldTop, oldBottom)
        }
    }

    /**
     * Back-press and outside-touch cancels report CANCEL after the normal cancel; when
     * data.cancellable is false, even a direct call to cancel() does nothing and reports nothing.
     */
    override fun cancel() {
        if (data.cancellable) {
            super.cancel()
            callback(CommonDialogFragment.Action.CANCEL)
        }
    }

    override fun onStop() {
        super.onStop()
        UiTracker.trackDialogLifecycle(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        UiTracker.trackDialogLifecycle(this, "onStart")
    }

    companion object {
        /**
         * Each tap handler reports its action before dismissing; dismiss does not go through
         * cancel(), so a close tap reports CANCEL only once.
         */
        private fun onCancelClick(dialog: CommonDialog, v: View) {
            dialog.callback(CommonDialogFragment.Action.CANCEL)
            dialog.dismiss()
        }

        private fun onPrimaryClick(dialog: CommonDialog, v: View) {
            dialog.callback(CommonDialogFragment.Action.PRIMARY)
            dialog.dismiss()
        }

        private fun onSecondaryClick(dialog: CommonDialog, v: View) {
            dialog.callback(CommonDialogFragment.Action.SECONDARY)
            dialog.dismiss()
        }

        /**
         * Acts only when the height actually changes. For example, with a 600 px message in a 400
         * px scroll view, the dividers appear and the message gets 8 dp vertical padding; once the
         * message fits, the dividers are hidden again.
         */
        private fun onLayoutChanged(dialog: CommonDialog, v: View, top: Int, bottom: Int, oldTop: Int, oldBottom: Int) {
            val currentHeight = bottom - top
            val oldHeight = oldBottom - oldTop
            if (currentHeight != oldHeight) {
                // With no title but a visible close button, any padding on the message is removed.
                if (dialog.binding.titleView.visibility != View.VISIBLE && dialog.binding.closeButton.visibility == View.VISIBLE) {
                    dialog.binding.messageView.setPadding(0, 0, 0, 0)
                }
                // Message taller than the scroll view: show dividers and adjust the scroll view's top margin.
                if (dialog.binding.scrollView.height < dialog.binding.messageView.height) {
                    dialog.binding.topDivider.visibility = View.VISIBLE
                    dialog.binding.bottomDivider.visibility = View.VISIBLE
                    dialog.binding.messageView.setPadding(0, dp(8, dialog.context), 0, dp(8, dialog.context))
                    if (dialog.binding.titleView.visibility == View.VISIBLE || dialog.binding.closeButton.visibility == View.VISIBLE) {
                        dialog.binding.scrollView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            setMargins(0, dp(16, dialog.context), 0, 0)
                        }
                    }
                } else {
                    dialog.binding.topDivider.visibility = View.GONE
                    dialog.binding.bottomDivider.visibility = View.GONE
                }
            }
        }
    }
}
