/*
 * Bridges the Activity Result API to DocumentAiCameraActivity. createIntent packs the frame
 * ratios, orientation and frame text of a CameraConfigInput into extras, and parseResult maps the
 * returned code and "document_uri" extra to a PickerResult. Both overrides delegate to public
 * methods, so the mapping can also be called directly.
 */
package app.driver

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.net.toUri
import com.garterio.driver.login.registration.DocumentAiCameraActivity

class DocumentAiContract : ActivityResultContract<CameraConfigInput, PickerResult>() {

    override fun createIntent(context: Context, input: CameraConfigInput): Intent = buildIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): PickerResult = toDocumentResult(resultCode, intent)

    /**
     * The extra keys are plain strings shared with the receiving activity, so renaming one here
     * alone breaks that pairing.
     */
    fun buildIntent(context: Context, input: CameraConfigInput): Intent {
        return Intent(context, DocumentAiCameraActivity::class.java).apply {
            putExtra("width_ratio", input.width)
            putExtra("height_ratio", input.height)
            putExtra("is_landscape", input.isLandscape)
            putExtra("frame_text", input.frameText)
        }
    }

    fun toDocumentResult(resultCode: Int, intent: Intent?): PickerResult {
        // RESULT_OK without a "document_uri" extra counts as PermissionDenied, not Cancelled; every other
        // result code counts as Cancelled.
        if(resultCode == Activity.RESULT_OK) {
            val imagePath = intent?.getStringExtra("document_uri")
            if(imagePath != null) {
                return PickerResult.Success(imagePath.toUri())
            }
            return PickerResult.PermissionDenied
        }
        return PickerResult.Cancelled
    }
}
