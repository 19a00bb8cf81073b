package app.driver

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.garterio.driver.module_record.R

/**
 * The chat input's "add a typical sentence" dialog (ChatInputNew): one text field with cancel
 * and save. Save hands the trimmed text to the save listener, or reports a blank one as a
 * failure; cancel answers the cancel listener with an empty text.
 */
class AddPhraseDialog(context: Context) : Dialog(context) {

    /** What the dialog answers: the text on submit, or why it was refused. */
    interface Listener {
        fun onSubmit(text: String)

        fun onFailure(message: String)
    }

    private var cancelListener: Listener? = null
    private var saveListener: Listener? = null

    fun setOnCancelListener(listener: Listener) {
        cancelListener = listener
    }

    fun setOnSaveListener(listener: Listener) {
        saveListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = EditText(context).apply { setSingleLine(false) }
        val cancel = Button(context).apply {
            setText(R.string.app_common_cancel)
            setOnClickListener { cancelListener?.onSubmit("") }
        }
        val save = Button(context).apply {
            setText(R.string.app_common_confirm)
            setOnClickListener { submit(input.text?.toString().orEmpty()) }
        }
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.END
            addView(cancel)
            addView(save)
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(buttons)
        })
    }

    /** Hands a non-blank text on to the save listener; a blank one is refused. */
    fun submit(text: String) {
        val phrase = text.trim()
        if (phrase.isEmpty()) {
            saveListener?.onFailure(context.getString(R.string.record_chat_cannot_send_empty_msg))
        } else {
            saveListener?.onSubmit(phrase)
        }
    }
}
