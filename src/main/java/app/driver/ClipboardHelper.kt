/*
 * Copies plain text to the system clipboard under the given label. On API 33 and later it also
 * marks the clip as sensitive, so the system clipboard preview hides its content.
 */
package app.driver

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.PersistableBundle

fun copyToClipboard(context: Context, label: String, text: String) {
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = ClipData.newPlainText(label, text)

    // ClipDescription.EXTRA_IS_SENSITIVE exists only from TIRAMISU (API 33), so older versions get
    // an unflagged clip.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        clipData.description.extras =
            PersistableBundle().apply { putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true) }
    }

    clipboardManager.setPrimaryClip(clipData)
}
