/*
 * Starts the in-app camera activity with the photo input packed as extras and reports only whether
 * it came back with RESULT_OK.
 */
package app.driver

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.garterio.common_android.camera.ui.InAppCameraActivity

class InAppCameraContract : ActivityResultContract<PhotoContractInput, Boolean>() {

    override fun createIntent(context: Context, input: PhotoContractInput): Intent {
        return Intent(context, InAppCameraActivity::class.java).apply {
            // These extra keys form the contract with the camera activity; the ratio enum travels
            // as its ratio value.
            putExtra("output", input.uri)
            putExtra("data", input.label)
            putExtra("aspectRatio", input.aspectRatio.ratio)
            putExtra("isBackLens", input.isBackLens)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // The result Intent is ignored; the caller finds the photo at the uri it passed in.
        return resultCode == Activity.RESULT_OK
    }
}
