/*
 * Shows a list of HTML strings as bullet rows. The adapter inflates one bullet-text view for each
 * row, and each holder turns its item's HTML markup into styled text.
 */
package app.driver

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class HtmlBulletAdapter(
    list: List<String>,
) : ListItemAdapter<String, HtmlBulletAdapter.HtmlViewHolder>(list) {

    override fun createItemViewHolder(
        viewGroup: ViewGroup,
        i: Int,
    ): HtmlViewHolder {
        val binding = OnboardingBulletTextBinding
            .inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return HtmlViewHolder(binding)
    }

    class HtmlViewHolder(
        private val binding: OnboardingBulletTextBinding,
    ) : ListItemViewHolder<String>(binding.rootTextView) {
        override fun onClick(view: View) {}
        override fun bind() {
            // Html.fromHtml with a mode flag exists only from API 24 (N). Older devices use the
            // single-argument form, which is deprecated on newer ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.bulletText.setText(
                    Html.fromHtml(
                        item,
                        Html.FROM_HTML_MODE_COMPACT
                    )
                )
            } else {
                @Suppress("DEPRECATION")
                binding.bulletText.setText(Html.fromHtml(item))
            }
        }
    }
}
