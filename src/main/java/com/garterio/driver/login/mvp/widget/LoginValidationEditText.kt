/*
 * An edit text for login forms that can swap its background between an error drawable and a
 * verification-code drawable, and can raise the soft keyboard once it has focus. A keyboard
 * request made while the window lacks focus is remembered in pendingKeyboardFocus and replayed
 * from onWindowFocusChanged.
 */
package com.garterio.driver.login.mvp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.garterio.driver.login.R

open class LoginValidationEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private var pendingKeyboardFocus = false

    fun requestFocusAndShowKeyboard() {
        requestFocus()
        pendingKeyboardFocus = true
        showKeyboardIfPending()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        showKeyboardIfPending()
    }

    private fun showKeyboardIfPending() {
        // Waits while the window is unfocused. Once the window has focus, the request is used up
        // even if this view has lost focus in the meantime, and then no keyboard is shown.
        if (!hasWindowFocus() || !pendingKeyboardFocus) return
        if (isFocused) post { showSoftKeyboard(this) }
        pendingKeyboardFocus = false
    }

    fun showErrorBackground() {
        setBackgroundResource(R.drawable.login_edittext_error_background)
    }

    fun showVerificationCodeBackground() {
        setBackgroundResource(R.drawable.login_edittext_verification_code_background_selector)
    }

    companion object {
        private fun showSoftKeyboard(view: View) {
            val imm =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
