/*
 * An EditText that can bring up the soft keyboard once it is focused, and that can switch between
 * an error background and a normal background. requestFocusWithKeyboard sets a pending flag.
 * tryShowKeyboard runs from that call and from every window focus change, and uses up the flag the
 * first time the window has focus.
 */
package com.garterio.app_common.customview.verificationcode

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.garterio.app_common.R

open class VerificationCodeEditText : AppCompatEditText {

    /**
     * Stays true until a window focus check runs, so a request made before the window gains focus
     * is honoured later.
     */
    private var awaitingKeyboard = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun requestFocusWithKeyboard() {
        requestFocus()
        awaitingKeyboard = true
        tryShowKeyboard()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        tryShowKeyboard()
    }

    private fun tryShowKeyboard() {
        if (hasWindowFocus() && awaitingKeyboard) {
            // The flag is cleared even when the view is not focused, so a later focus change will
            // not open the keyboard. post defers showSoftInput until after the current message.
            if (isFocused) post { showKeyboard(this) }
            awaitingKeyboard = false
        }
    }

    private fun showKeyboard(view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun setErrorBackground() {
        setBackgroundResource(R.drawable.app_common_verification_edittext_error_background)
    }

    fun setNormalBackground() {
        setBackgroundResource(R.drawable.app_common_verification_edittext_background_selector)
    }
}
