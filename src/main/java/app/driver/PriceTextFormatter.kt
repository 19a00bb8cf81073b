/*
 * Writes a price followed by "/" and a currency unit into a TextView, coloring only the price with
 * the theme's main color. The sized variant also sets the text size from a dimension resource and
 * measures the result against the view's current width. When the text is too wide, it inserts a
 * line break after the price, then passes the text to setTextAnimated.
 */
package app.driver

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.garterio.app_common.R
import androidx.core.content.res.ResourcesCompat

object PriceTextFormatter {
    @JvmStatic
    fun setColoredPrice(view: TextView, basicPrice: String, currencyUnit: String) {
        val sss = SpannableStringBuilder()
        val color =
            ResourcesCompat.getColor(view.resources, R.color.color_main, view.context.theme)
        val priceSpan = ForegroundColorSpan(color)
        val start = sss.length
        sss.append(basicPrice)
        // The span ends where the price ends and its end is exclusive, so the "/" and unit
        // appended next stay uncolored.
        sss.setSpan(priceSpan, start, sss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        sss.append("/").append(currencyUnit)
        val ss = SpannedString(sss)
        view.text = ss
    }

    @JvmStatic
    fun setColoredPriceSized(
        view: TextView,
        basicPrice: String,
        currencyUnit: String,
        sizeSp: Int
    ) {
        val sss = SpannableStringBuilder()
        val color =
            ResourcesCompat.getColor(view.resources, R.color.color_main, view.context.theme)
        val priceSpan = ForegroundColorSpan(color)
        val start = sss.length
        sss.append(basicPrice)
        sss.setSpan(priceSpan, start, sss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        sss.append("/").append(currencyUnit)
        val ss = SpannedString(sss)
        view.visibility = View.VISIBLE
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.resources.getDimension(sizeSp))
        // Measuring uses the paint after the size change above, so setTextSize must come first;
        // before layout, view.width is 0, so any non-empty text takes the break branch.
        val width = view.paint.measureText(ss.toString())
        // Too wide for one line: break after the price
        if (width > view.width) {
            // The price starts at offset 0, so its length is the break position; for example
            // "12.50" with "kg" becomes "12.50\n/kg", and the color span stays on the price.
            val append = SpannableStringBuilder(ss).insert(basicPrice.length, "\n")
            view.setTextAnimated(append, sizeSp)
        } else {
            view.setTextAnimated(ss, sizeSp)
        }
    }
}
