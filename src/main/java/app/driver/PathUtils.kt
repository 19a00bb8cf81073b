package app.driver

import java.io.File

/** Paths of the Paladin engine's page scripts. */
object PathUtils {

    /**
     * The text of the script a file:/// page names ([path] is what follows "file:///", from the
     * root); "" when there is no such file, as an empty asset name reads "".
     */
    @JvmStatic
    fun resolveFile(path: String): String {
        val file = File(if (path.startsWith("/")) path else "/$path")
        return if (file.isFile) file.readText() else ""
    }
}
