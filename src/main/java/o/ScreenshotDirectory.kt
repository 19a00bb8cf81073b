package o

import android.os.Environment
import java.io.File

/**
 * Where a saved screen image goes: the Screenshots folder under the shared Pictures folder, the
 * place the gallery lists screenshots. The folder may not exist yet; the saver creates it.
 */
object ScreenshotDirectory {
    @JvmStatic
    fun getDirectory(): File? =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots")
}
