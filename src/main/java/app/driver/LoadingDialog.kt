/*
 * Shows a loading dialog themed by CommonLoadingDialog that the user cannot dismiss, with an
 * optional line of text. The layout is inflated in onCreate, so the message must be supplied at
 * construction. Padding is 12 dp on every side without text and 16 dp horizontally by 24 dp
 * vertically with text.
 */
package app.driver

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.view.updatePadding
import com.components.R
import app.driver.ClickTracker as UiTracker
import app.driver.dpToPx as dp

@UiComponent(isDialog = true)
class LoadingDialog(
    context: Context,
    @JvmField val message: String = "",
) : Dialog(context, R.style.CommonLoadingDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the flag as both value and mask sets only this bit and leaves the window's other
        // flags unchanged.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
        )
        // Neither back nor an outside touch closes it, so the owner must call dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val binding = LoadingDialogBinding.inflate(LayoutInflater.from(context))
        // An empty or whitespace-only message takes the no-text branch.
        if (message.isNotBlank()) {
            binding.messageView.run {
                visibility = View.VISIBLE
                text = message
            }
            binding.root.run {
                updatePadding(
                    dp(16, context),
                    dp(24, context),
                    dp(16, context),
                    dp(24, context),
                )
            }
        } else {
            binding.messageView.run { visibility = View.GONE }
            binding.root.run {
                updatePadding(
                    dp(12, context),
                    dp(12, context),
                    dp(12, context),
                    dp(12, context),
                )
            }
        }
        // The content view is set after the visibility and padding are chosen, so the first layout
        // already uses them.
        setContentView(binding.root)
    }

    override fun onStop() {
        super.onStop()
        UiTracker.trackDialogLifecycle(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        UiTracker.trackDialogLifecycle(this, "onStart")
    }
}
