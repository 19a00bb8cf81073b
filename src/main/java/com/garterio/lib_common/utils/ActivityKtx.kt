/*
 * Hides the soft keyboard for the focused view, falling back to the content root view when nothing
 * has focus, then clears that focus.
 */
package com.garterio.lib_common.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val currentFocusedView = currentFocus ?: findViewById<View>(android.R.id.content).rootView
    imm.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
    currentFocusedView.clearFocus()
}
