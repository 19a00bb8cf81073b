
package app.driver

import android.os.Build
import android.os.Bundle
import com.components.dialog.CommonDialogFragment

/**
 * Returns null when the bundle has no "action" entry or it is not an Action.
 */
fun parseAction(result: Bundle): CommonDialogFragment.Action? {
    // API 33 added the typed getSerializable; older versions need the deprecated call plus a safe
    // cast.
    val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        result.getSerializable("action", CommonDialogFragment.Action::class.java)
    } else {
        @Suppress("DEPRECATION")
        result.getSerializable("action") as? CommonDialogFragment.Action
    }
    return action
}

/** The same read called on the result bundle, the form the dialogs' result listeners use. */
@JvmName("parseBundleAction")
fun Bundle.parseAction(): CommonDialogFragment.Action? = parseAction(this)
