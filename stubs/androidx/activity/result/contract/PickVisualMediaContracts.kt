// Stand-in for the two ActivityResultContracts that the cancel-evidence page registers, with
// androidx.activity 1.6+'s PickVisualMedia among them: the build keeps activity 1.3.1 (activity 1.6+
// needs androidx.core 1.8+, whose resources Debian's aapt can't read: android:lStar). TakePicture is
// the library's own; PickVisualMedia opens the system document picker for the asked media type and
// gives back the picked item's Uri, or null when the user leaves without picking.
package androidx.activity.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest

object PickVisualMediaContracts {

    open class TakePicture : ActivityResultContracts.TakePicture()

    open class PickVisualMedia : ActivityResultContract<PickVisualMediaRequest, Uri?>() {

        sealed interface VisualMediaType {
            val mimeType: String
        }

        object ImageOnly : VisualMediaType {
            override val mimeType: String = "image/*"
        }

        override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent =
            Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(input.mediaType.mimeType)

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            intent.takeIf { resultCode == Activity.RESULT_OK }?.data
    }
}
