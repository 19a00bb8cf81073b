package com.ellenia.wp.argus.common

import android.content.Context
import app.driver.EntryRegistry
import app.driver.LogInfoDto
import app.driver.ArgusLog
import glog.android.Glog
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Resolves per-type log archives for a given day; tasks decide whether glog needs flushing.
 */
class FileReaderWrapper(
    private val context: Context,
    private val tasks: List<LogInfoDto>,
    private val glog: Glog
) {

    /**
     * Flushes glog only when some task asks for the App log type, matched case-insensitively.
     */
    fun flushGlog(){
        if (tasks.any { LogType.GLOG.text.equals(it.logType, ignoreCase = true) }){
            glog.flush()
        }
    }

    fun getArchivesOfDate(
        timestamp: Long,
        logType: String,
        logLevel: Int
    ): Pair<String?, Array<String>?> {
        // Any type other than App or NetLog is treated as external and looked up in the registry.
        return when (LogType.fromText(logType)) {
            LogType.EXTERNAL -> {
                ArgusLog.info("FileReaderWrapper", "getArchivesOfDate External log type:[$logType]")
                val provider = EntryRegistry.registry[logType]
                if (provider == null) {
                    ArgusLog.warn(
                        "FileReaderWrapper",
                        "Provider for type $logType not registered"
                    )
                    // The first element carries an error message; the second is null when nothing
                    // can be returned.
                    Pair("Provider for type $logType not registered", null)
                } else {
                    val filePath = provider.getArchivePath(timestamp, logType, logLevel)
                    if (filePath == null) {
                        // A provider returning no path yields no error and no files.
                        Pair(null, null)
                    } else {
                        Pair(null, arrayOf(filePath))
                    }
                }
            }
            LogType.GLOG -> {
                Pair(null, glog.getArchivesOfDate(timestamp))
            }
            LogType.NET_LOG -> {
                Pair(null, zipNetLogOfDate(timestamp))
            }
        }
    }

    /**
     * The timestamp is in seconds, so it is multiplied by 1000 before being formatted as a date.
     */
    private fun zipNetLogOfDate(timestamp: Long): Array<String> {
        val netLogsDir = File(context.filesDir, "netlog")
        if (!netLogsDir.exists()) {
            return arrayOf()
        }

        val fileName = Date(timestamp * 1000).run {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(this)
        }

        val now = Date()
        val today = now.run {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(this)
        }

        val zipFile = File(netLogsDir, "$fileName.zip")
        // An existing zip is reused only for past days; today's logs may still grow, so they are
        // re-zipped every call.
        if (zipFile.exists() && today != fileName){
            return arrayOf(zipFile.absolutePath)
        }

        val dir = File(netLogsDir, fileName)
        if (!dir.exists()) return arrayOf()

        val files: Array<File>? =
            dir.listFiles(FileFilter { isUploadableFile(it) })

        if (files.isNullOrEmpty()) {
            return arrayOf()
        }

        // 使用临时文件名
        var destFile = if (fileName == today) {
            val tempDir = File(netLogsDir, "tmp")
            if (!tempDir.exists()) {
                tempDir.mkdirs()
            }
            File(tempDir, "$fileName.tmp")
        } else {
            File(netLogsDir, "$fileName.tmp")
        }
        // On failure the partial temp file is left in place and an empty array is returned.
        val zip = zipFiles(files, destFile.absolutePath)
        if (!zip) {
            return arrayOf()
        }
        // 重命名文件
        var reName = if (fileName == today) {
            // Today's zip gets a millisecond timestamp name, so repeated calls on the same day
            // produce distinct files.
            val sdf = SimpleDateFormat("yyyyMMddHHmmssSSS")
            File(netLogsDir, "tmp${File.separator}${sdf.format(now)}.zip")
        } else {
            File(netLogsDir, "$fileName.zip")
        }
        // The rename result is not checked, so the returned path may not exist if the rename
        // fails.
        destFile.renameTo(reName)
        // Source files are deleted only for past days, once their zip has been produced.
        if (today != fileName) {
            dir.deleteRecursively()
        }
        return arrayOf(reName.absolutePath)
    }

    private fun isUploadableFile(file: File): Boolean {
        return file.extension == "json"
                || file.extension == "zip"
    }


    /**
     * Returns false if any file fails; the stream is always closed in finally.
     */
    private fun zipFiles(files: Array<File>, destFilePath: String): Boolean {
        var destZip: ZipOutputStream? = null
        return try {
            destZip = ZipOutputStream(FileOutputStream(destFilePath))
            for (file in files) {
                if (!addFileToZip(file, destZip)) {
                    return false
                }
            }
            true
        } catch (e: Exception) {
            ArgusLog.error("FileReaderWrapper", "compress $files to $destFilePath fail", e)
            false
        } finally {
            try {
                destZip?.close()
            } catch (e: Exception) { }
        }
    }

    private fun addFileToZip(source: File, destZip: ZipOutputStream): Boolean {
        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(source)
            // Entries use only the file name, so files in the same folder cannot collide.
            destZip.putNextEntry(ZipEntry(source.name))
            val bytesIn = ByteArray(1024)

            while (true) {
                val read = inputStream.read(bytesIn)
                // A read of -1 marks end of stream and ends the copy.
                if (read <= 0) {
                    break
                }
                destZip.write(bytesIn, 0, read)
            }
            destZip.closeEntry()
            inputStream.close()
            return true
        } catch (e: Exception) {
            ArgusLog.error("FileReaderWrapper", "compress $source fail", e)
            return false
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) { }
        }
    }

    enum class LogType(val text: String) {
        GLOG("App"),
        NET_LOG("NetLog"),
        /**
         * The empty text is never matched by fromText; EXTERNAL is the fallback for all other
         * types.
         */
        EXTERNAL("");

        companion object {
            fun fromText(text: String): LogType {
                return when {
                    GLOG.text.equals(text, ignoreCase = true) -> GLOG
                    NET_LOG.text.equals(text, ignoreCase = true) -> NET_LOG
                    else -> EXTERNAL
                }
            }
        }
    }
}
