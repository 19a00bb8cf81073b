/*
 * Reports a file's progress as a count done out of a total; path may be null.
 */
package app.driver

interface ProgressListener {
    fun onProgress(filename: String, path: String?, downloaded: Int, total: Int)
}
