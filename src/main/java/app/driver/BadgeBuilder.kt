package app.driver

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.garterio.app_common.R

/**
 * Appends a "new" badge to a row title (the payment method sheet marks a channel not yet bound):
 * the title, a gap of badgeMarginStart pixels, then the badge text on the primary colour.
 */
object BadgeBuilder {

    /** The title with its badge, or null when there is no badge text to show. */
    fun createBadgeText(
        container: ViewGroup,
        title: CharSequence,
        button: String,
        badgeMarginStart: Int,
    ): CharSequence? {
        if (button.isBlank()) return null
        val gap = ColorDrawable(Color.TRANSPARENT).apply { setBounds(0, 0, badgeMarginStart.coerceAtLeast(0), 1) }
        val text = SpannableStringBuilder(title)
        val gapStart = text.length
        text.append(' ')
        text.setSpan(ImageSpan(gap), gapStart, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val badgeStart = text.length
        text.append(' ').append(button).append(' ')
        val end = text.length
        val badgeColor = ContextCompat.getColor(container.context, R.color.global_primary_500)
        text.setSpan(BackgroundColorSpan(badgeColor), badgeStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(Color.WHITE), badgeStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(RelativeSizeSpan(0.75f), badgeStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}
