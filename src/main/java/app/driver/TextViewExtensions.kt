package app.driver

import android.view.View
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.DimenRes

fun TextView.setTextAnimated(text: CharSequence, @DimenRes textSize: Int) {
    // Hidden first so the old text is not seen at the new size.
    this.visibility = View.INVISIBLE
    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(textSize))
    this.text = text

    // Switched back on the next UI loop, after the new size and text are applied
    this.post { makeVisible(this) }
}

private fun makeVisible(textView: TextView) {
    textView.visibility = View.VISIBLE
}
