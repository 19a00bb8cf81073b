/*
 * Data binding adapters for the onboarding screen. Status strings choose a background, a text
 * color and an icon, and a Boolean chooses the completion image. HTML strings are rendered into
 * text views, and a list of onboarding items is expanded into child bindings. populateItems
 * inflates one layout per item type and gives each child binding the same item, view model and
 * lifecycle owner, so every row binds against the shared OnboardingViewModel.
 */
package app.driver

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.garterio.global.driver.domain.onboarding.OnboardingStatus
import com.garterio.global.driver.onboarding.R
import com.garterio.global.driver.onboarding.viewmodel.OnboardingViewModel

object OnboardingBindings {

    /**
     * Only "PENDING" and "COMPLETED" change the view. Null or any other value leaves the previous
     * background, which a reused view keeps.
     */
    @JvmStatic
    @BindingAdapter("statusBackground")
    fun setStatusBackground(view: View, status: String?) {
        when (status) {
            "PENDING" -> view.setBackgroundResource(R.color.nobel_050)
            "COMPLETED" -> view.setBackgroundResource(R.color.mountain_meadows_050)
        }
    }

    @JvmStatic
    @BindingAdapter("statusTextColor")
    fun setStatusTextColor(view: TextView, status: String?) {
        // The same two statuses are handled here. Colors are resolved against the view's context,
        // so theme-dependent values apply.
        when (status) {
            "PENDING" -> view.setTextColor(ContextCompat.getColor(view.context, R.color.mine_shaft_700))
            "COMPLETED" -> view.setTextColor(ContextCompat.getColor(view.context, R.color.mountain_meadows_500))
        }
    }

    @JvmStatic
    @BindingAdapter("statusIcon")
    fun setStatusIcon(iconView: ImageView, status: String?) {
        when (status) {
            "PENDING" -> iconView.setImageResource(R.drawable.arrows_chevronright_outline_thick)
            "COMPLETED" -> {
                // The tick is tinted before it is set. getDrawable can return null, and in that
                // case the image is cleared.
                val drawable = ResourcesCompat.getDrawable(iconView.resources, R.drawable.status_tickincircle_fill_thick, null)
                    drawable?.setTint(ContextCompat.getColor(iconView.context, R.color.mountain_meadows_500))
                iconView.setImageDrawable(drawable)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("completeIcon")
    fun setCompletionIcon(view: ImageView, isComplete: Boolean?) {
        // Null is listed so that the when covers every Boolean? value, and it leaves the current
        // image in place.
        when (isComplete) {
            false -> view.setImageResource(R.drawable.ic_onboarding_driver_uncomplete_200px)
            true -> view.setImageResource(R.drawable.ic_onboarding_driver_complete_200px)
            null -> Unit
        }
    }

    @JvmStatic
    @BindingAdapter("formattedText")
    fun setFormattedText(textView: TextView, text: String?) {
        // A null text becomes an empty string, so the view is cleared rather than left stale.
        // Compact mode separates block elements with single line breaks.
        textView.text = HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    @JvmStatic
    @BindingAdapter(value = ["items", "viewModel"], requireAll = true)
    fun populateItems(
        container: LinearLayout,
        items: List<OnboardingStatus.OnboardingItem>?,
        viewModel: OnboardingViewModel
    ) {
        // Children are cleared first so that each rebind replaces the rows instead of appending to
        // them.
        container.removeAllViews()
        items?.forEach { item ->
            val inflater = LayoutInflater.from(container.context)
            // Items that are null, or whose type is neither "TEXT" nor "CALENDAR", are skipped.
            when (item?.type) {
                "TEXT" -> {
                    // attachToParent is false, so the row is attached by addView below, after its
                    // variables are set.
                    val binding: OnboardingItemBinding = DataBindingUtil.inflate(
                        inflater, R.layout.view_onboarding_item_default, container, false
                    )
                    // The owner is taken from the container's view tree so LiveData in the row
                    // layout can update. It is null if no owner is set on that tree.
                    binding.lifecycleOwner = container.findViewTreeLifecycleOwner()
                    binding.item = item
                    binding.viewModel = viewModel
                    container.addView(binding.root)
                }

                "CALENDAR" -> {
                    val binding: AbstractOnboardingDateItemBinding = DataBindingUtil.inflate(
                        inflater, R.layout.view_onboarding_item_calendar, container, false
                    )
                    binding.lifecycleOwner = container.findViewTreeLifecycleOwner()
                    binding.item = item
                    binding.viewModel = viewModel
                    container.addView(binding.root)
                }
            }
        }
    }
}
