/*
 * Extension functions that act on a view only when a non-null OneShot is passed: line-limit
 * toggles, a chevron icon chosen from the peeked value, and clearing a signature pad.
 */
@file:JvmName("ViewBindingAdaptersKt")

package app.driver

import android.widget.ImageView
import android.widget.TextView
import com.garterio.driver.module_record.R
import com.github.gcacace.signaturepad.views.SignaturePad

fun TextView.toggleSingleLine(oneShot: OneShot<Boolean>?) {
    oneShot?.let {
        // Any non-null OneShot flips the limit whatever its value, e.g. 1 becomes Int.MAX_VALUE
        // and any other limit becomes 1.
        maxLines = if (maxLines == 1) Int.MAX_VALUE else 1
    }
}

fun TextView.toggleThreeLines(oneShot: OneShot<Boolean>?) {
    oneShot?.let {
        maxLines = if (maxLines == 3) Int.MAX_VALUE else 3
    }
}

fun ImageView.setExpandIcon(oneShot: OneShot<Boolean>?) {
    oneShot?.let {
        // true from peek shows the down chevron; false or null shows the up chevron.
        setImageResource(if (oneShot.peek() == true) R.drawable.arrows_chevrondown_outline_thick else R.drawable.arrows_chevronup_outline_thick)
    }
}

fun SignaturePad.clearSignature(oneShot: OneShot<Unit>?) {
    // Clears only when takeOnce returns non-null.
    oneShot?.takeOnce()?.let { clear() }
}
