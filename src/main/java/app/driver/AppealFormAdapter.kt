/*
 * Shows a list of reasons as two row kinds: checkbox rows for predefined reasons and a free-text
 * row for the other reason, chosen by view type codes 1 and 2. The adapter only renders the items
 * it is given. Clicks, text edits and focus changes go out through three optional callback
 * properties, so the owner must build new items and submit a new list for any checked or input
 * state to change. One shared TextWatcher reports the whole text after each edit. DiffUtil matches
 * predefined rows by display text and treats any two other-reason items as the same row.
 */
package app.driver

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garterio.driver.module_record.R
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

@ClassObfuscation(enabled = false)
class AppealFormAdapter(private val maxLength: Int) : ListAdapter<FailedReasonItem, RecyclerView.ViewHolder>(
    AppealDiffCallback()
) {
    /**
     * Receives the adapter position of a tapped row, for both row kinds; while null, taps do
     * nothing.
     */
    var onItemClickListener: ((Int) -> Unit)? = null
    /**
     * Receives the full text of the other-reason field after each edit, without the row position.
     */
    var onTextChangedListener: ((String) -> Unit)? = null
    var onFocusChangeListener: ((View, Boolean) -> Unit)? = null

    /**
     * These codes must agree with onCreateViewHolder, which builds the text row for 2 and a
     * checkbox row for anything else.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is FailedReasonItem.OtherItem -> 2
            is FailedReasonItem.Predefined -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 2) {
            val binding = ReasonOtherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            OtherReasonViewHolder(binding)
        } else {
            val binding = ReasonUnableToPickupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CheckboxViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is FailedReasonItem.OtherItem -> {
                val holder = holder as OtherReasonViewHolder
                // On a rebind the shared watcher is still attached when bindItem calls setText, so
                // that text change is also reported to onTextChangedListener.
                holder.bindItem(item, position)
                holder.binding.otherReasonCheckbox.setOnClickListener { notifyItemClick(position) }
                holder.binding.otherReasonTextArea.tag = position
                holder.binding.otherReasonTextArea.also {
                    // Removing before adding keeps exactly one copy of the shared watcher on a
                    // recycled view; otherwise each rebind would add another and report every edit
                    // several times.
                    it.removeTextChangedListener(textWatcher)
                    it.addTextChangedListener(textWatcher)
                }
                holder.binding.otherReasonTextArea.setOnFocusChangeListener { v, hasFocus ->
                    notifyFocused(v, hasFocus)
                }
            }

            is FailedReasonItem.Predefined -> {
                val vh = (holder as CheckboxViewHolder).also { it.bindItem(item, position) }
                // The whole wrapper is clickable, so a tap anywhere on the row reports its
                // position.
                vh.binding.wrapperLayout.setOnClickListener {
                    notifyOtherClick(position)
                }
            }
        }
    }

    /**
     * A single instance serves every binding, so it cannot tell which view changed; it relies on
     * there being one text row.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is skipped, but an emptied field is still reported as an empty
            // string.
            s?.let { onTextChangedListener?.invoke(it.toString()) }

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private fun notifyItemClick(position: Int) {
        onItemClickListener?.invoke(position)
    }

    /**
     * Has the same effect as notifyItemClick: predefined-row taps also go to onItemClickListener.
     */
    private fun notifyOtherClick(position: Int) {
        onItemClickListener?.invoke(position)
    }

    private fun notifyFocused(v: View, hasFocus: Boolean) {
        onFocusChangeListener?.invoke(v, hasFocus)
    }

    inner class CheckboxViewHolder(val binding: ReasonUnableToPickupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: FailedReasonItem.Predefined, position: Int) {
            binding.reasonCheckbox.apply {
                if (isChecked != item.isSelected)
                    isChecked = item.isSelected
                text = item.displayText
                tag = position
            }
        }
    }

    inner class OtherReasonViewHolder(val binding: ReasonOtherBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: FailedReasonItem.OtherItem, position: Int) {
            binding.apply {
                otherReasonCheckbox.tag = position
                if (otherReasonCheckbox.isChecked != item.isSelected)
                    otherReasonCheckbox.isChecked = item.isSelected

                // When input is enabled, the checkbox is hidden and the text input shown. When it
                // is disabled, the checkbox returns, labelled with the entered text or "Other" if
                // that text is empty.
                if (item.isInputEnabled) {
                    otherReasonInput.isVisible = true
                    // Comparing first skips setText when the text already matches, which avoids
                    // resetting the cursor and firing the watcher again.
                    if (otherReasonTextArea.text.toString() != item.inputText) {
                        otherReasonTextArea.setText(item.inputText)
                    }
                    // Focus is requested on every bind while input is enabled, so any rebind of
                    // this row pulls focus back to the field.
                    otherReasonTextArea.requestFocus()
                    updateCharacterHint()
                    otherReasonCheckbox.isVisible = false
                } else {
                    otherReasonInput.isVisible = false
                    otherReasonTextArea.clearFocus()
                    otherReasonCheckbox.isVisible = true
                    otherReasonCheckbox.text = item.inputText.ifEmpty { "Other" }
                }
            }
        }

        private fun updateCharacterHint() {
            binding.apply {
                // Counts trimmed text, so leading and trailing spaces do not count; for example,
                // maxLength 200 and text "  abc  " give 197. It runs only during binding, not on
                // each keystroke.
                val remaining = maxLength - otherReasonTextArea.text.trim().length
                characterLeftText.text = "${root.context.getString(R.string.appeal_form_character_hint)} $remaining"
            }
        }
    }

    class AppealDiffCallback : DiffUtil.ItemCallback<FailedReasonItem>() {
        /**
         * Predefined rows keep their identity across lists through displayText. Any two
         * other-reason items count as the same row, and items of different kinds never match.
         */
        override fun areItemsTheSame(oldItem: FailedReasonItem, newItem: FailedReasonItem): Boolean {
            return when {
                oldItem is FailedReasonItem.Predefined && newItem is FailedReasonItem.Predefined -> {
                    oldItem.displayText == newItem.displayText
                }

                oldItem is FailedReasonItem.OtherItem && newItem is FailedReasonItem.OtherItem -> {
                    true
                }

                else -> false
            }
        }

        /**
         * Compares with equals; a false result makes DiffUtil rebind the row through
         * onBindViewHolder.
         */
        override fun areContentsTheSame(oldItem: FailedReasonItem, newItem: FailedReasonItem): Boolean {
            return when {
                oldItem is FailedReasonItem.Predefined && newItem is FailedReasonItem.Predefined -> {
                    oldItem == newItem
                }

                oldItem is FailedReasonItem.OtherItem && newItem is FailedReasonItem.OtherItem -> {
                    oldItem == newItem
                }

                else -> false
            }
        }
    }

    companion object
}
