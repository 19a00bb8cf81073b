package app.driver

import java.io.File

/** The name an image file is uploaded under: the last part of its local path. */
object FileNameHelper {
    fun generateName(filePath: String): String = File(filePath).name
}
