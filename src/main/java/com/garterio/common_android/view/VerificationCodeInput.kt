/*
 * Builds a row of single-character code fields inside a ConstraintLayout and moves focus along
 * them as the user types or deletes. The secondary constructor creates the fields with view ids
 * 1..count, chains them with constraints, and adds key, focus and text listeners to each field;
 * only the first field starts enabled. Typing into a field stops it taking focus and enables the
 * next one through prepareInput, while delete enables, clears and focuses the previous field. A
 * watcher on the last field passes the joined text of all fields to the caller's action.
 */
package com.garterio.common_android.view

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowCompat
import app.driver.ButtonSizeSpec
import app.driver.VerificationCodeInputBinding
import app.driver.dpToPx
import androidx.constraintlayout.widget.ConstraintSet

/**
 * **VerificationCodeInput**
 * OTP code input with automatic focus navigation and backtracking.
 */
class VerificationCodeInput private constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    /**
     * Field view ids in display order, filled by createInputViews; it is lateinit, so nothing may
     * read it before the secondary constructor has run.
     */
    private lateinit var inputIds: List<Int>

    /**
     * Constructor for creating a dynamic input with a specific count of input fields and error text.
     */
    constructor(context: Context, count: Int, text: String) : this(context) {
        // The primary constructor is private, so this is the only way to build the view; binding
        // is already inflated here because property initializers run inside the primary
        // constructor this delegates to.
        initInputs(count, text)
    }

    private val binding: VerificationCodeInputBinding =
        VerificationCodeInputBinding.inflate(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
            this,
            true
        )

    /**
     * Method for activating the custom action when the input is completed.
     */
    fun setActionWhenInputReady(action: (String) -> Unit) {
        // Only the last field is watched, so the action runs once that field gets text; for
        // example, fields "1", "2", "3" followed by "4" give "1234".
        findViewById<OtpCodeInputText>(inputIds.last()).input.addTextChangedListener(
            ReadyTextWatcher(action, this)
        )
    }

    /**
     * Method for resetting the state of the component.
     */
    fun reset() {
        // Every field is emptied and put into its error state, the first field becomes focusable
        // in touch mode again, and the error message is shown.
        allInputComponent
            .forEach { component ->
                component.input.setText("")
                component.showErrorState()
            }

        findViewById<OtpCodeInputText>(inputIds.first()).input.setFocusableInTouchMode(true)
        binding.errorMsg.visibility = View.VISIBLE
    }

    private fun initInputs(count: Int, errorText: String) {
        createInputViews(count)

        allInputComponent.forEachIndexed { index, component ->
            with(component.input) {
                // Delete on any field but the first disables this layout and the current field's
                // touch focus, then enables, clears and focuses the previous field.
                setOnKeyListener { view, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_DEL &&
                        index != 0
                    ) {
                        this@VerificationCodeInput.isEnabled = false
                        view.setFocusableInTouchMode(false)

                        this@VerificationCodeInput.clearFocus()
                        prepareInput((index - 1), true)
                    }

                    // Returning false leaves the key event to the field's default handling.
                    false
                }

                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // Focus on any field returns all fields to their normal state and hides
                        // the error message.
                        hideInputs()
                    }
                }

                addTextChangedListener(
                    FocusAdvanceWatcher(
                        component, this@VerificationCodeInput, index
                    )
                )
            }
        }

        binding.errTxt.text = errorText
    }

    /**
     * Looked up on every access rather than cached, so it always yields the current views in id
     * order.
     */
    private val allInputComponent: List<OtpCodeInputText>
        get() = inputIds.map { findViewById<OtpCodeInputText>(it) }

    /**
     * Method for showing the keyboard.
     */
    fun showKeyboard() {
        // Nothing happens unless there are fields and the context is an Activity, because the
        // insets controller needs its window.
        if (inputIds.isNotEmpty()) {
            val activity = context as? Activity
            if (activity != null) {
                findViewById<OtpCodeInputText>(inputIds.first()).input.apply {
                    requestFocus()
                    WindowCompat.getInsetsController(activity.window, this)
                        ?.show(WindowInsetsCompat.Type.ime())
                }
            }
        }
    }

    /**
     * Method for clearing the focus from the inputs.
     */
    fun clearAll() {
        // The keyboard is hidden through the last field, then focus is cleared and every field
        // enters its loading state.
        findViewById<OtpCodeInputText>(inputIds.last()).apply {
            hideKeyboard()
        }

        clearFocus()

        allInputComponent.forEach {
            it.showLoadingState()
        }
    }

    private fun hideInputs() {
        allInputComponent.forEach {
            it.showNormalState()
            binding.errorMsg.visibility = View.GONE
        }
    }

    private fun createInputViews(count: Int) {
        // The same integers serve as view ids, so findViewById(i) finds field i; count must be at
        // least 1, since first() and last() on an empty list throw.
        inputIds = (1..count).toList()

        val inputLayout = binding.codeInputLayout

        // More than four fields use the small size: six fields get SmallButtonSize, four get
        // LargeButtonSize.
        val inputSizeMode = when (count > 4) {
            true -> ButtonSizeSpec.SmallButtonSize
            else -> ButtonSizeSpec.LargeButtonSize
        }

        for (i in 1..count) {
            val input = OtpCodeInputText(inputLayout.context, inputSizeMode).apply {
                id = i
            }
            inputLayout.addView(input)
            // Cloning the layout's current state on each pass keeps the constraints of fields
            // already placed when applyTo runs.
            val constraintSet = ConstraintSet()
            constraintSet.clone(inputLayout)
            // sides: 3 = top, 6 = start, 7 = end
            constraintSet.connect(input.id, 3, id, 3)

            // Field 1 starts at this view's start; every later field starts at the end of the
            // field before it, 12dp apart.
            when (input.id) {
                1 -> {
                    constraintSet
                        .connect(input.id, 6, id, 6)
                }

                else -> {
                    constraintSet
                        .connect(
                            input.id,
                            6,
                            input.id - 1,
                            7
                        )
                    constraintSet
                        .setMargin(
                            input.id,
                            6,
                            dpToPx(12, inputLayout.context)
                        )

                    // Later fields start disabled, so input can only begin in the first field.
                    input.input.isEnabled = false
                }
            }
            constraintSet.applyTo(inputLayout)
        }
    }

    /**
     * Joins the fields' text in order; empty fields add nothing, so the result can be shorter than
     * count.
     */
    private val finalInput: String
        get() {
            var input = ""
            allInputComponent.forEach { input += it.input.text }
            return input
        }

    /**
     * index is zero-based into inputIds; with enable true, the field is enabled, cleared and
     * focused.
     */
    private fun prepareInput(index: Int, enable: Boolean) {
        findViewById<OtpCodeInputText>(inputIds[index]).apply {
            input.apply {
                isEnabled = enable
                setFocusableInTouchMode(enable)
                setText("")
                if (enable) focusInput()
            }
        }
    }

    private companion object

    class ReadyTextWatcher(private val action: (String) -> Unit,
                           private val input: VerificationCodeInput) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(newView: Editable?) {
            val input = newView?.toString()
            // Clearing the last field with setText("") gives empty text and so does not call the
            // action.
            if (!input.isNullOrEmpty()) {
                action.invoke(this.input.finalInput)
            }
        }
    }

    class FocusAdvanceWatcher(
        private val text: OtpCodeInputText,
        private val input: VerificationCodeInput,
        private val index: Int
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            val newInput = s?.toString()

            // Empty text, such as from prepareInput or reset, does not advance focus.
            if (newInput.isNullOrEmpty()) {
                return
            }

            text.input.setFocusable(false)

            // For every field except the last, the next field is enabled; for example, index 2 of
            // 4 enables index 3.
            if (text != text.findViewById<View>(input.inputIds.last())) {
                input.prepareInput(index + 1, true)
            }
        }
    }
}
