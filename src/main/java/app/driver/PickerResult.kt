/*
 * The three outcomes an image pick can report to ImagePicker.
 */
package app.driver

import android.net.Uri

sealed class PickerResult {
    class Success(val uri: Uri) : PickerResult()
    object PermissionDenied : PickerResult()
    object Cancelled : PickerResult()
}
