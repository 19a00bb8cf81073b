/*
 * Sets a TextView click listener only when one is given; null keeps any existing listener.
 */
@file:JvmName("ViewExtensionsKt")

package app.driver

import android.view.View
import android.widget.TextView

fun TextView.setClickListenerIfNotNull(listener: View.OnClickListener?) {
    if (listener != null) {
        setOnClickListener(listener)
    }
}
