@file:JvmName("DigitsFilterKt")

package app.driver

import android.text.method.DigitsKeyListener
import android.text.method.KeyListener

/**
 * Builds a [DecimalMode] from raw integer/string parameters.
 *
 * - If [decimalAllowed] is 0 (digits-only), returns [DecimalMode.NoDecimal].
 * - Any other value allows [decimalMark].
 */
fun digitsMode(decimalAllowed: Int, decimalMark: String): DecimalMode =
    if (decimalAllowed == 0) DecimalMode.NoDecimal else DecimalMode.WithDecimal(decimalMark)

// Digits-only modes use a plain [DigitsKeyListener]; decimal modes use
// [DigitsKeyListenerWrapper], which reports a decimal-capable number input type.
fun DecimalMode.toKeyListener(): KeyListener = when (this) {
    is DecimalMode.NoDecimal -> DigitsKeyListener.getInstance("0123456789")
    is DecimalMode.WithDecimal ->
        DigitsKeyListenerWrapper.create("0123456789$decimalMark")
}
