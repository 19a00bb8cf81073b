package app.driver

import android.os.Bundle
import com.components.dialog.CommonDialogFragment

/**
 * The form the callers name, DialogActionParser.parseAction(bundle), from Kotlin and Java;
 * getAction is the name the payment page uses for the same read. Both hand on to the top-level
 * parseAction of DialogActionParser.kt.
 */
object DialogActionParser {
    @JvmStatic
    fun parseAction(result: Bundle): CommonDialogFragment.Action? = app.driver.parseAction(result)

    @JvmStatic
    fun getAction(result: Bundle): CommonDialogFragment.Action? = app.driver.parseAction(result)
}
