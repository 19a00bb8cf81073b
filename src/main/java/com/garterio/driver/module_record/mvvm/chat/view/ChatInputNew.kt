/*
 * Builds a chat input bar: a text field with send, emoji, attach, image and close controls, and a
 * list of stock phrases the user can send with one tap, add to or delete from. The host must
 * inject four collaborators through the setters before the user touches anything, because the
 * click, focus and mode handlers call them directly. applyInputMode is the single switch between
 * the text, phrase-list, more-panel and disabled states, and adjustLayoutForKeyboard reapplies
 * that state whenever the keyboard opens or closes. User-added phrases are kept in one preference
 * string, newest first and joined by a separator, and their order always matches the front of the
 * in-memory phrase list.
 */
package com.garterio.driver.module_record.mvvm.chat.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.driver.AddPhraseDialog
import app.driver.ChatImageCallback
import app.driver.ClickTracker
import app.driver.DebouncedClickListener
import app.driver.ImViewChatInputNewBinding
import app.driver.KeyboardVisibilityHelper
import app.driver.PreferenceStore
import app.driver.TrackingConfig
import app.driver.TypicalSentencesFootBinding
import app.driver.dpToPx

import com.garterio.driver.module_record.R

@TrackingConfig(enabled = false)
class ChatInputNew(
    private val context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    /**
     * Inflating with attachToParent true adds the layout to this view on first access, which
     * happens in init through setupInputListeners.
     */
    private val viewBinding: ImViewChatInputNewBinding by lazy {
        ImViewChatInputNewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
    private var addPhraseDialog: AddPhraseDialog? = null
    /**
     * Starts at NONE, so the first applyInputMode call with any other mode always runs its reset
     * and branch.
     */
    private var inputMode: InputMode = InputMode.NONE
    /**
     * Updated only by the keyboard callback, and read by applyInputMode to decide whether panels
     * may be shown straight away.
     */
    private var isKeyboardVisible = false
    /**
     * The adapter wraps this same list, so every change must be followed by notifyDataSetChanged
     * to refresh the rows.
     */
    private var typicalSentences =
        mutableListOf<String>()

    private val typicalSentencesAdapter by lazy {
        ArrayAdapter<String>(
            context,
            R.layout.record_typicalsentencesitem,
            R.id.typical_sentencestv,
            typicalSentences,
        )
    }

    /**
     * All four collaborators are lateinit, so using the view before its setter is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sendTypicalSentencesListener: TypicalSentenceSendListener
    private lateinit var chatReminderHandler: ChatReminderHandler
    private lateinit var chatInputClickListener: ChatInputClickListener
    private lateinit var chatAction: ChatImageCallback
    /**
     * Holds the built-in phrases from the last showTypicalSentences call, so the delete popup can
     * refuse to remove them.
     */
    private var defaultSentences = emptyList<String>()

    /**
     * Runs once at construction, which wires every listener and inflates the binding before the
     * host can call any setter.
     */
    init {
        setupInputListeners()
    }

    private fun setupButtonListeners() {
        viewBinding.emojiButton.setOnClickListener {
            ClickTracker.trackClick(it)
            applyInputMode(InputMode.MORE)
            chatInputClickListener.onInputClicked()
        }

        viewBinding.sendButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                chatAction.showLoading()
                val editText = viewBinding.messageInput.text
                // The send button shows only while the field is non-empty, so this branch is
                // reached with whitespace-only text; clearing the field then hides the button
                // again through the text watcher.
                if (editText.trim().isEmpty()) {
                    chatReminderHandler.showMessage(
                        context.getString(R.string.record_chat_cannot_send_empty_msg),
                        isSuccess = false
                    )
                    viewBinding.messageInput.setText("")
                } else {
                    chatAction.showToast(viewBinding.messageInput.text.toString())
                }
            }
        })

        viewBinding.imageIcon.setOnClickListener {
            ClickTracker.trackClick(it)
            chatAction.showLoading()
            chatAction.refresh()
        }

        viewBinding.closeIcon.setOnClickListener {
            ClickTracker.trackClick(it)
            chatAction.showLoading()
            chatAction.dismissLoading()
        }
    }

    private fun setupInputListeners() {
        setupButtonListeners()

        viewBinding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null or empty sequence hides the send button, and any character, even a space,
                // shows it.
                updateSendVisibility(s?.isNotEmpty() == true)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        viewBinding.messageInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                applyInputMode(InputMode.TEXT)
                chatInputClickListener.onInputClicked()
            }
        }

        // Sets the starting visibility, because the watcher fires only on later edits.
        updateSendVisibility(viewBinding.messageInput.text.isNotEmpty())

        viewBinding.attachButton.setOnClickListener {
            ClickTracker.trackClick(it)
            // Toggles between the phrase list and typing: a tap while the list is shown returns to
            // TEXT, any other mode opens the list.
            applyInputMode(if (inputMode == InputMode.SENTENCE) InputMode.TEXT else InputMode.SENTENCE)
            chatInputClickListener.onInputClicked()
        }

        // The cast needs an Activity context; any other context throws ClassCastException here
        // during construction.
        KeyboardVisibilityHelper(context as Activity).setListener { visible, keyboardHeight ->
            adjustLayoutForKeyboard(visible, keyboardHeight)
        }

        val typicalSentencesFootBinding = TypicalSentencesFootBinding.inflate(
            LayoutInflater.from(context)
        )
        // The footer is the row just past the last phrase, which is why the item click handlers
        // compare the position with the list size.
        viewBinding.optionList.addFooterView(typicalSentencesFootBinding.root)
        typicalSentencesFootBinding.root.setOnClickListener {
            ClickTracker.trackClick(it)
            if (typicalSentences.isNotEmpty()) {
                // With an empty list nothing happens; once the list holds exactly 14 entries an
                // upper-limit reminder replaces the dialog.
                if (typicalSentences.size != 14) {
                    showAddPhraseDialog()
                } else {
                    chatReminderHandler.showMessage(
                        context.getString(R.string.record_add_upper_limit),
                        isSuccess = false
                    )
                }
            }
        }
    }


    private fun showAddPhraseDialog() {
        // The null check stops a second dialog from stacking on an open one; each submit handler
        // clears the field so the next footer tap builds a fresh dialog.
        if (addPhraseDialog == null) {
            addPhraseDialog = AddPhraseDialog(context).apply {
                setCancelable(false)
                setOnCancelListener(
                    object : AddPhraseDialog.Listener {
                        override fun onSubmit(text: String) {
                            this@apply.dismiss()
                            chatAction.showLoading()
                            addPhraseDialog = null
                        }

                        override fun onFailure(message: String) {
                        }
                    }
                )

                // Failure only reports the message and leaves the dialog open, so the user can
                // correct the input without it closing.
                setOnSaveListener(
                    object : AddPhraseDialog.Listener {
                        override fun onSubmit(text: String) {
                            this@apply.dismiss()
                            addPhraseDialog = null
                            // An empty submission just dismisses; otherwise the phrase goes in
                            // front in both the list and storage, keeping list positions equal to
                            // stored positions.
                            if (text.isNotEmpty()) {
                                typicalSentences.add(0, text)
                                typicalSentencesAdapter.notifyDataSetChanged()
                                viewBinding.optionList.setSelection(0)
                                persistTypicalSentence(text)
                                chatReminderHandler.showMessage(
                                    message = this@ChatInputNew.context.getString(R.string.record_add_common_lanuage_success),
                                    isSuccess = true
                                )
                            }
                            chatAction.showLoading()
                        }

                        override fun onFailure(message: String) {
                            chatReminderHandler.showMessage(
                                message = message,
                                isSuccess = false
                            )
                        }
                    }
                )
                show()
            }
        }
    }

    private fun updateSendVisibility(show: Boolean) {
        viewBinding.sendButton.visibility = if (show) View.VISIBLE else View.GONE
    }


    /**
     * Rebuilds the list from scratch on each call: built-in phrases first, with the third one only
     * when showSpecialMessage is true, then stored phrases are put ahead of them.
     */
    fun showTypicalSentences(customSentence: String, showSpecialMessage: Boolean) {
        applyInputMode(InputMode.SENTENCE)
        typicalSentences.clear()
        defaultSentences = if (showSpecialMessage) {
            listOf(
                resources.getString(R.string.record_typical_sentences_1),
                customSentence,
                resources.getString(R.string.record_typical_sentences_3),
                resources.getString(R.string.record_typical_sentences_4)
            )
        } else {
            listOf(
                resources.getString(R.string.record_typical_sentences_1),
                customSentence,
                resources.getString(R.string.record_typical_sentences_4)
            )
        }
        typicalSentences.addAll(defaultSentences)
        val localStorageSentence =
            PreferenceStore.getString(
                context,
                "typical_sentences",
                ""
            )
        if (localStorageSentence.isNotEmpty()) {
            if (localStorageSentence.contains("0099215836")) {
                // Inserting the reversed pieces at index 0 keeps the stored order; for stored
                // pieces B then A, A is inserted first and B then goes in front, giving B, A, then
                // the built-in phrases.
                val sentences = localStorageSentence.split("0099215836")
                val len = sentences.size
                for (j in 0 until len) {
                    typicalSentences.add(0, sentences[len - 1 - j])
                }
            } else {
                // With no separator present the whole stored value is one phrase.
                typicalSentences.add(0, localStorageSentence)
            }
        }

        viewBinding.optionList.adapter = typicalSentencesAdapter
        viewBinding.optionList.setOnItemClickListener { _, _, pos, _ ->
            if (pos < typicalSentences.size) {
                sendTypicalSentencesListener.onSend(typicalSentences[pos])
            }
        }

        viewBinding.optionList.setOnItemLongClickListener { _, v, pos, _ ->
            // The footer row has no sentence behind it
            if (pos < typicalSentences.size) {
                showDeletePopup(v, pos)
            }
            // Returning true consumes the long press, so the normal item click does not also fire.
            true
        }

        viewBinding.optionList.setOnTouchListener { _, _ ->
            chatInputClickListener.onInputClicked()
            // Returning false lets the list keep handling the touch for scrolling and item clicks.
            false
        }
        viewBinding.optionList.visibility = View.VISIBLE
        viewBinding.inputContainer.visibility = View.VISIBLE
    }

    /**
     * Shows a small delete button over a long-pressed row and removes the phrase there, unless it
     * is a built-in one.
     */
    private fun showDeletePopup(parentView: View, pos: Int) {
        val popupWindow = PopupWindow()
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.record_popupwindow_delete1, null, false)
        popupWindow.setWidth(dpToPx(60, context))
        popupWindow.setHeight(dpToPx(36, context))
        popupWindow.isFocusable = true
        popupWindow.contentView = inflate
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val location = IntArray(2)
        parentView.getLocationOnScreen(location)
        // Gravity 0 means no gravity. The x offset subtracts half of the 60 dp width, so the popup
        // centres on the row; with a 360 px row at 2 px per dp, x is 180 minus 60, giving 120. The
        // y value is the row's top edge on screen.
        popupWindow.showAtLocation(
            parentView,
            0,
            parentView.width / 2 - dpToPx(30, context),
            location[1]
        )

        inflate.findViewById<View>(R.id.del)
            .setOnClickListener {
                ClickTracker.trackClick(it)
                popupWindow.dismiss()
                // Built-in phrases are matched by text, so a stored phrase with the same text as a
                // built-in one is also refused.
                if (defaultSentences.contains(typicalSentences[pos])) {
                    chatReminderHandler.showMessage(
                        context.getString(R.string.record_default_common_lanuage_cannt_delete),
                        isSuccess = false
                    )
                } else {
                    // Storage is rewritten first, reading its own copy, and the list entry is
                    // removed afterwards; both use the same index because stored phrases fill the
                    // front of the list in the same order.
                    removeTypicalSentence(pos)
                    typicalSentences.removeAt(pos)
                    typicalSentencesAdapter.notifyDataSetChanged()
                }
            }

    }

    /**
     * Rewrites the stored phrase string without the entry at pos.
     */
    private fun removeTypicalSentence(pos: Int) {
        val localStorageSentence =
            PreferenceStore.getString(
                context,
                "typical_sentences",
                ""
            )

        val split = localStorageSentence.split("0099215836")
        val length = split.size
        val sb = StringBuilder()

        // The flag puts a separator only between kept entries; with stored C, B, A and pos 1 the
        // result is C, separator, A, with no leading separator.
        var appended = false
        for (i in 0 until length) {
            if (i != pos) {
                if (appended) {
                    sb.append("0099215836")
                }
                sb.append(split[i])
                appended = true
            }
        }

        val result = sb.toString()
        PreferenceStore.putString(
            context,
            "typical_sentences",
            result
        )
    }


    // Saved sentences are stored newest first, joined by the separator
    private fun persistTypicalSentence(sentence: String) {
        val previous = PreferenceStore.getString(
            context,
            "typical_sentences",
            null
        )
        // A null or empty previous value stores the phrase alone, so the string never starts or
        // ends with a separator.
        val updated = if (previous.isNullOrEmpty()) {
            sentence
        } else {
            "${sentence}0099215836$previous"
        }
        PreferenceStore.putString(
            context,
            "typical_sentences",
            updated
        )
    }


    /**
     * Leaves the state unchanged when the mode is already current; otherwise hides every panel and
     * the keyboard before the chosen mode shows its own parts.
     */
    private fun applyInputMode(mode: InputMode) {
        if (mode == inputMode) return
        resetInputState()
        inputMode = mode
        when (mode) {
            InputMode.TEXT -> {
                viewBinding.messageInput.requestFocus()
                toggleSoftKeyboard(viewBinding.messageInput, true)
            }

            // While the keyboard is open the list stays hidden here; adjustLayoutForKeyboard shows
            // it when the keyboard state next changes.
            InputMode.SENTENCE -> {
                if (!isKeyboardVisible) {
                    viewBinding.optionList.visibility = View.VISIBLE
                    viewBinding.inputContainer.visibility = View.VISIBLE
                }
                viewBinding.attachButton.setBackgroundResource(R.mipmap.bt_im_keyboard)
            }

            InputMode.MORE -> if (!isKeyboardVisible) viewBinding.bottomContainer.visibility =
                View.VISIBLE

            // Swaps the input area for the title text; no other mode here makes the input area
            // visible again except SENTENCE.
            InputMode.DISABLE -> {
                viewBinding.inputContainer.visibility = View.GONE
                viewBinding.titleText.visibility = View.VISIBLE
            }

            InputMode.NONE -> {
                if (inputMode == InputMode.DISABLE) {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.communication_messageb_outline_thick
                    )?.let {
                        it.setTint(ContextCompat.getColor(context, R.color.nobel_500))
                        viewBinding.attachButton.background = it
                    }
                } else {
                    viewBinding.attachButton.setBackgroundResource(R.drawable.communication_messageb_outline_thick)
                }
            }

            else -> Unit
        }
        // Runs after every real mode change, so chatAction must already be set even for a change
        // made from a focus or click handler.
        chatAction.showLoading()
    }

    /**
     * Clearing focus first lets the later TEXT branch request focus again and fire the focus
     * listener on the next tap.
     */
    private fun resetInputState() {
        viewBinding.messageInput.clearFocus()
        viewBinding.bottomContainer.visibility = View.GONE
        viewBinding.optionList.visibility = View.GONE
        viewBinding.attachButton.setBackgroundResource(R.drawable.communication_messageb_outline_thick)
        toggleSoftKeyboard(viewBinding.messageInput, false)
    }

    private fun toggleSoftKeyboard(editText: EditText, show: Boolean) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard without forcing it; hiding needs the field's window
        // token, so it only works while the field is attached.
        if (show) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        else imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Resizes the reply area to 56 dp, plus the keyboard height when the keyboard is open, then
     * shows the panel for the current mode again.
     */
    private fun adjustLayoutForKeyboard(visible: Boolean, keyboardHeight: Int) {
        isKeyboardVisible = visible
        // Uses the decor view width, so the reply area spans the whole window rather than just
        // this view.
        val screenWidth = (context as Activity).window.decorView.width

        if (visible) {
            viewBinding.optionList.visibility = View.GONE
            viewBinding.replyContainer.layout(
                0,
                0,
                screenWidth,
                keyboardHeight + dpToPx(56, context)
            )
        } else {
            viewBinding.replyContainer.layout(0, 0, screenWidth, dpToPx(56, context))
            viewBinding.optionList.visibility = View.GONE
        }

        // The phrase list is hidden in both branches above, so only SENTENCE mode brings it back
        // here.
        when (inputMode) {
            InputMode.SENTENCE -> {
                viewBinding.optionList.visibility = View.VISIBLE
                viewBinding.inputContainer.visibility = View.VISIBLE
            }

            InputMode.MORE -> viewBinding.bottomContainer.visibility = View.VISIBLE
            else -> Unit
        }
    }

    fun setEditText(content: String) {
        viewBinding.messageInput.setText(content)
    }

    /**
     * Goes through the same guard as internal changes, so setting the current mode again does
     * nothing.
     */
    fun setInputMode(mode: InputMode) {
        applyInputMode(mode)
    }

    fun setOnChatInputClickListener(listener: ChatInputClickListener) {
        chatInputClickListener = listener
    }

    fun setOnSendTypicalSentencesListener(listener: TypicalSentenceSendListener) {
        sendTypicalSentencesListener = listener
    }

    fun setChatReminderHandling(handler: ChatReminderHandler) {
        chatReminderHandler = handler
    }

    fun setChatAction(action: ChatImageCallback) {
        chatAction = action
    }

    /**
     * Called whenever the user engages the input, after the emoji, attach or phrase-list
     * interactions and when the text field gains focus.
     */
    interface ChatInputClickListener {
        fun onInputClicked()
    }

    /**
     * Receives the text of a tapped phrase row; footer taps never reach it.
     */
    interface TypicalSentenceSendListener {
        fun onSend(content: String)
    }

    /**
     * Shows the component's reminders; isSuccess is true only for the added-phrase confirmation.
     */
    interface ChatReminderHandler {
        fun showMessage(message: String, isSuccess: Boolean)
    }

    companion object {}

    /**
     * applyInputMode has a branch for each of these five modes.
     */
    enum class InputMode {
        TEXT, MORE, NONE, DISABLE, SENTENCE
    }
}
