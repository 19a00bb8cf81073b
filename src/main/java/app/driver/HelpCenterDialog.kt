/*
 * Displays help-center options in a full-width transparent dialog whose layout reports choices
 * through the injected DialogOptionHandler. Live chat is hidden unless the feature is enabled and
 * an order URL exists, and start and stop are reported to the tracker.
 */
package app.driver

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.driver.ClickTracker as PageTracker
import com.garterio.app_common.R

@PageTracked(enabled = true)
class HelpCenterDialog(
    context: android.content.Context,
    private val optionHandler: DialogOptionHandler,
    private val featureConfig: CommonConfigStore
) : android.app.Dialog(
    context,
    R.style.App_Common_transparentFrameWindowStyle
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = HelpCenterDialogBaseBinding.inflate(
            android.view.LayoutInflater.from(context)
        )
        // Gives the layout's bindings the handler they forward chosen options to.
        binding.handler = optionHandler
        setContentView(binding.root)

        window?.let {
            with(it.attributes) {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        // Either a disabled flag or an empty order URL is enough to hide live chat.
        if (!featureConfig.isHelpCenterEnabled() || ServiceUrls.getOrderUrl().isEmpty()) {
            binding.liveChatText.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        PageTracker.trackDialog(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        PageTracker.trackDialog(this, "onStart")
    }
}
