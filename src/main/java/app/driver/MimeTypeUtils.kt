package app.driver

/** The loading screen's name for the file-type guess of FileUtils: the MIME type of a path's extension. */
object MimeTypeUtils {
    fun getMimeType(path: String?): String = FileUtils.getMimeType(path)
}
