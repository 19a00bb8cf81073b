/*
 * Deletes leftover log files from the app's files directory at most once per process, because the
 * atomic flag lets only the first call get past compareAndSet. The deletions run on
 * GlobalTaskScheduler threads, so the call returns before the files are gone.
 */
package app.driver

import android.content.Context
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

object LogFileCleaner {
    
    private val cleaned = AtomicBoolean(false)

    fun cleanOldLogs(context: Context) {
        try {
            if (cleaned.compareAndSet(false, true)) {
                ArgusLog.info("DeleteFiles", "inter deleteFile")
                val fileDir = context.filesDir
                val oldGlogPath = File(fileDir.absolutePath + "/glog")
                val newGlogPath = File(File(fileDir, "netlog"), "tmp")

                // The netlog/tmp directory is removed together with everything in it, while in
                // glog only files whose names match are deleted and the directory itself stays.
                if (newGlogPath.isDirectory) {
                    GlobalTaskScheduler.execute {
                        newGlogPath.deleteRecursively()
                    }
                }
                
                if (oldGlogPath.exists()) {
                    GlobalTaskScheduler.execute {
                        deleteMatchingFiles(oldGlogPath)
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
    
    private fun deleteMatchingFiles(directory: File) {
        try {
            directory.listFiles()?.forEach { file ->
                val fileName = file.name
                if (file.isFile) {
                    if (fileName.contains("argus-performance") || fileName.contains("argus-online")) {
                        file.delete()
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
