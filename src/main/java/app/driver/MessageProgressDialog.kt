/*
 * Modal progress dialog that shows a fixed message beside an indeterminate progress bar. It cannot
 * be closed with back or an outside touch, so the code that shows it must dismiss it. The content
 * view is built in onCreate from the message given to the constructor, and each start and stop is
 * reported to ClickTracker.
 */
package app.driver

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.garterio.app_common.R
import app.driver.TextLoadingDialogBinding as ProgressDialogBinding

@Deprecated("")
@Tracked(enabled = true)
class MessageProgressDialog(
    private val message: String,
    context: Context) :
    Dialog(context, R.style.LibProgressDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is passed as both value and mask, so only that window flag changes.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val binding = ProgressDialogBinding.inflate(LayoutInflater.from(context))
        binding.loadingProgressBar.indeterminateDrawable = ContextCompat.getDrawable(context, R.drawable.lib_common_progressbar)
        (binding.loadingText.setText(message))
        setContentView(binding.root)
    }

    override fun onStop() {
        super.onStop()
        ClickTracker.trackDialogLifecycle(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        ClickTracker.trackDialogLifecycle(this, "onStart")
    }
}
