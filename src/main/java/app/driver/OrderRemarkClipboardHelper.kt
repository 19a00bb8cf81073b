package app.driver

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import javax.inject.Inject

/**
 * Helper for clipboard operations.
 * <p>
 * Copies content such as order remarks to the system clipboard.
 * </p>
 */
class OrderRemarkClipboardHelper @Inject constructor(
    private val context: Context
) {
    /**
     * Copy order remark to system clipboard.
     * <p>
     * On Android 13+ the clip is explicitly marked as not sensitive.
     * </p>
     *
     * @param text The remark text to copy to clipboard
     */
    fun copyToClipboard(text: String) {
        // The clipboard service is fetched on each call rather than cached.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Order Remark", text)

        // EXTRA_IS_SENSITIVE is only available from API 33, so older versions get the clip with no
        // extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Add extra marking this clip as not sensitive
            clip.description.extras = PersistableBundle().apply {
                // A false value leaves the text shown in the system clipboard preview instead of
                // hidden.
                putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, false)
            }
        }

        // Replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(clip)
    }
}
