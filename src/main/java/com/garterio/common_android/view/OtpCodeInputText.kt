/*
 * A cell that holds one character of a code. It inflates an edit text, sizes it and sets its text
 * style from a ButtonSizeSpec, and limits it to one character. focusInput requests focus and posts
 * a keyboard request, which only acts while the view is attached to a LifecycleOwner context that
 * is at least STARTED. The three state methods swap the cell's background, and the normal and
 * loading states also set the text color.
 */
package com.garterio.common_android.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.driver.ButtonSizeSpec
import androidx.lifecycle.LifecycleOwner
import app.driver.InputTextBinding as OtpCodeInputTextBinding
import androidx.core.widget.TextViewCompat
import app.driver.dpToPx
import com.garterio.app_common.R

class OtpCodeInputText(
    context: Context,
    sizeSpec: ButtonSizeSpec,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding: OtpCodeInputTextBinding =
        OtpCodeInputTextBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true,
        )
    val input: AppCompatEditText
        get() = binding.editText

    private var lifecycleOwner: LifecycleOwner? = null

    init {
        input.apply {
            // Sizes in the spec are in dp and are converted to pixels with dpToPx.
            height = sizeSpec.outerSize.dpToPx(context)
            width = sizeSpec.innerSize.dpToPx(context)
            TextViewCompat.setTextAppearance(input, sizeSpec.textStyle)
            // `+=` appends to the layout's existing filters. LengthFilter(1) truncates input, so
            // pasting "12" leaves "1".
            filters += InputFilter.LengthFilter(1)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a context that is a LifecycleOwner allows showing the keyboard; otherwise the owner
        // stays null and the posted request does nothing.
        lifecycleOwner = (context as? LifecycleOwner)
    }

    /**
     * The owner is cleared on detach, so a runnable posted earlier returns early instead of
     * showing the keyboard.
     */
    override fun onDetachedFromWindow() {
        lifecycleOwner = null
        super.onDetachedFromWindow()
    }

    fun focusInput() {
        // requestFocus returns false when the edit text cannot take focus, and then no keyboard
        // request is posted.
        if (input.requestFocus()) {
            postShowKeyboard()
        }
    }

    private fun postShowKeyboard() {
        if (input.isFocused) {
            // Posting defers the request to the view's message queue. The runnable checks the
            // owner and its state again when it actually runs.
            post(showSoftInputIfStarted())
        }
    }

    private fun showSoftInputIfStarted(): Runnable =
        Runnable selflambda@{
            val owner = lifecycleOwner ?: return@selflambda
            // For example, an activity that is created but stopped is below STARTED, so nothing is
            // shown.
            if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return@selflambda
            }
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT asks for the keyboard as an implicit request rather than a forced one.
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        }

    fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden for the window that the input's token belongs to.
        imm.hideSoftInputFromWindow(input.windowToken, 0)
    }

    /**
     * Only the background changes here; the text keeps the color set by the last normal or loading
     * call.
     */
    fun showErrorState() {
        input.apply {
            setBackgroundResource(R.drawable.otp_code_input_text_error_bg)
        }
    }

    fun showNormalState() {
        input.apply {
            setBackgroundResource(R.drawable.otp_code_input_text_bg_selector)
            setTextColor(ContextCompat.getColor(context, R.color.mine_shaft_900))
        }
    }

    /**
     * The loading state uses a dimmer mine_shaft_400 text than the mine_shaft_900 used in the
     * normal state.
     */
    fun showLoadingState() {
        input.apply {
            setBackgroundResource(R.drawable.otp_code_input_text_loading_bg)
            setTextColor(ContextCompat.getColor(context, R.color.mine_shaft_400))
        }
    }
}
