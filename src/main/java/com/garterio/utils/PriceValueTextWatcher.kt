/*
 * Checks each edit of a text field against a regex and reports it to an OnValueInputListener,
 * never changing the text. The pre-edit text is kept when it matched, so an edit that breaks the
 * pattern reports that earlier value instead.
 */
package com.garterio.utils

import android.text.Editable
import android.text.TextWatcher
import java.util.regex.Pattern

class PriceValueTextWatcher(
    private val pattern: Pattern,
    private val decimalMark: String,
    private val onValueInputListener: OnValueInputListener
) : TextWatcher {

    /**
     * Last pre-edit text that matched the pattern, or empty; set in beforeTextChanged, which the
     * TextWatcher contract calls before afterTextChanged.
     */
    private lateinit var mText: CharSequence

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        mText = if (isValid(s)) {
            s.toString()
        } else {
            ""
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val temp = editable.toString()

        val str: CharSequence = temp

        val strLength = str.length
        var strStartCursor = 0
        var strTailCursor = strLength - 1
        var i = 0
        // Trims characters up to space from both ends: i walks past leading ones, then
        // strTailCursor walks back; "  5 " yields "5", empty text yields "".
        while (i <= strTailCursor) {
            val valChar =
                if (strStartCursor == 0) str[i].compareTo(' ') <= 0 else str[strTailCursor].compareTo(
                    ' '
                ) <= 0
            if (strStartCursor == 0) {
                if (!valChar) {
                    strStartCursor = 1
                } else {
                    i++
                }
            } else {
                if (!valChar) break
                strTailCursor--
            }
        }

        val result = str.subSequence(i, strTailCursor + 1).toString()
        // A bare decimal mark such as "." is reported as "0." and flagged invalid.
        if (result == decimalMark) {
            onValueInputListener.onValueInputed("0$temp", false)
        } else {
            if (isValid(editable).not()) {
                onValueInputListener.onValueInputed(mText.toString(), false)
            } else {
                onValueInputListener.onValueInputed(editable.toString(), true)
                mText = ""
            }
        }
    }

    private fun isValid(value: CharSequence?): Boolean {
        if (value == null) {
            return false
        }

        return pattern.matcher(value).matches()
    }
}
