/*
 * Photo-taking states: unavailable, an empty-URL error carrying a message, or allowed with a Uri.
 */
package app.driver

import android.net.Uri

sealed class TakePhotoState {
    object Unavailable : TakePhotoState()
    data class EmptyUrlError(val msg: String) : TakePhotoState()
    data class TakePhotoAllowed(val uri: Uri) : TakePhotoState()
}
