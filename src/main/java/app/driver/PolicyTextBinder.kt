/*
 * Binding adapters for the policy update screen. One submits a list of points to a RecyclerView's
 * PointAdapter. The other builds styled text by substituting placeholders and styling each
 * substituted span. setStyledText works in two passes: the first replaces placeholders in list
 * order while recording where each replacement starts, and the second uses those positions to
 * attach click, bold and color spans. It then sets the text along with a movement method so that
 * clicks work.
 */
package app.driver

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garterio.global.driver.domain.policyupdate.Point
import com.garterio.global.driver.domain.policyupdate.Replacement
import com.garterio.global.driver.domain.policyupdate.Style
import com.garterio.lib_common.utils.GlobalUtils

object PolicyTextBinder {

    @JvmStatic
    @BindingAdapter("points")
    fun setPoints(view: RecyclerView, points: List<Point>?) {
        (view.adapter as PointAdapter).apply { points?.let { submitList(it) } }
    }


    @JvmStatic
    @BindingAdapter(value = ["styledText", "replacements"], requireAll = true)
    fun setStyledText(
        view: TextView,
        text: String?,
        replacements: List<Replacement>?
    ) {

        // Nothing is set unless both values are present, so the view keeps its earlier text.
        if (replacements == null || text == null) return

        // Holds one start index per replacement, in the same order, with -1 for a placeholder that
        // was not found. The second pass reads it by replacement index.
        val replacementPositions = mutableListOf<Int>()
        var processedText: String = text

        // Each start index is found before its placeholder is replaced, in list order. An index is
        // measured on the text as earlier replacements have changed it, and is moved by later
        // replacements made before it. Only the first match
        // is recorded even though replace changes every match. For example, "Read {p}" with {p} ->
        // "Terms" records index 5 and gives "Read Terms".
        replacements.forEach { replacement ->
            val startIndex = processedText.indexOf(replacement.placeholder)
            if (startIndex != -1) {
                // delta is how much each replaced occurrence lengthens the text (positive) or
                // shortens it (negative).
                val delta = replacement.text.length - replacement.placeholder.length
                for (i in replacementPositions.indices) {
                    val position = replacementPositions[i]
                    if (position > startIndex) {
                        // Counts the placeholder occurrences before the recorded position and
                        // shifts the position by delta for each one. For "{a} {b}" with {b} ->
                        // "Bob" and then {a} -> "Al", Bob is recorded at 4. One {a} lies before it
                        // and delta is -1, so it moves to 3, its place in "Al Bob".
                        val before = processedText.substring(0, position)
                            .split(replacement.placeholder).size - 1
                        replacementPositions[i] = position + delta * before
                    }
                }
            }
            // The index is added even when it is -1, so that indices stay aligned with the
            // replacements.
            replacementPositions.add(startIndex)
            processedText = processedText.replace(replacement.placeholder, replacement.text)
        }

        SpannableString(processedText).apply {
            replacements.forEachIndexed { index, replacement ->
                val startIndex = replacementPositions[index]
                // Placeholders that were not found get no spans. Each span covers the
                // replacement's length from its recorded start.
                if (startIndex != -1) {
                    // Style types other than "url", "bold" and "color" are ignored.
                    replacement.styles.forEach { style: Style ->
                        when (style.type) {
                            "url" -> {
                                setSpan(
                                    object : ClickableSpan() {
                                        // Opens the style's value using the app context from
                                        // GlobalUtils, and passes the replacement text along.
                                        override fun onClick(widget: View) {
                                            WebNavigator.openWebViewWithClose(
                                                GlobalUtils.getContext(),
                                                style.value,
                                                replacement.text
                                            )
                                        }

                                        override fun updateDrawState(ds: TextPaint) {
                                            // The default draw state applies the link color and an
                                            // underline. This override then reapplies the
                                            // replacement's own "color" and "bold" styles and
                                            // turns the underline off.
                                            super.updateDrawState(ds)
                                            replacement.styles.find { it.type == "color" }?.let {
                                                // find takes the first "color" style. parseColor
                                                // throws IllegalArgumentException for a value it
                                                // cannot parse.
                                                ds.color = Color.parseColor(it.value)
                                            }
                                            if (replacement.styles.any { it.type == "bold" }) {
                                                ds.typeface = Typeface.DEFAULT_BOLD
                                            }
                                            ds.isUnderlineText = false
                                        }
                                    },
                                    startIndex,
                                    startIndex + replacement.text.length,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                            }

                            "bold" -> setSpan(
                                StyleSpan(Typeface.BOLD),
                                startIndex,
                                startIndex + replacement.text.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )

                            "color" -> setSpan(
                                ForegroundColorSpan(Color.parseColor(style.value)),
                                startIndex,
                                startIndex + replacement.text.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                    }
                }
            }

            view.text = this
            // Without LinkMovementMethod, the ClickableSpans would not receive taps.
            view.movementMethod = LinkMovementMethod.getInstance()
        }


    }
}
