/*
 * Lets a numeric field accept only a chosen set of characters while offering a decimal number
 * keyboard. Key events go unchanged to the wrapped DigitsKeyListener, which does the filtering;
 * only the reported input type is replaced.
 */
package app.driver

import android.text.Editable
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.text.method.KeyListener
import android.view.KeyEvent
import android.view.View

/**
 * Delegates key handling to a [DigitsKeyListener] while always reporting
 * [InputType.TYPE_CLASS_NUMBER] | [InputType.TYPE_NUMBER_FLAG_DECIMAL] as its input type.
 */
class DigitsKeyListenerWrapper(private val delegate: DigitsKeyListener) : KeyListener {

    /**
     * The delegate's own input type is never consulted, so the keyboard type stays fixed whatever
     * characters the delegate accepts.
     */
    override fun getInputType(): Int =
        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

    override fun onKeyOther(view: View?, text: Editable?, event: KeyEvent?): Boolean =
        delegate.onKeyOther(view, text, event)

    override fun onKeyDown(view: View?, text: Editable?, keyCode: Int, event: KeyEvent?): Boolean =
        delegate.onKeyDown(view, text, keyCode, event)

    override fun onKeyUp(view: View?, text: Editable?, keyCode: Int, event: KeyEvent?): Boolean =
        delegate.onKeyUp(view, text, keyCode, event)

    override fun clearMetaKeyState(view: View?, content: Editable?, states: Int) =
        delegate.clearMetaKeyState(view, content, states)

    companion object {
        // Each character of digits is one accepted character; for example, "0123456789." allows
        // digits and a dot.
        fun create(digits: String): DigitsKeyListenerWrapper =
            DigitsKeyListenerWrapper(DigitsKeyListener.getInstance(digits))
    }
}
