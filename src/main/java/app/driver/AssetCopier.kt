package app.driver

import android.content.Context
import android.content.res.AssetManager
import app.driver.ReflectionCache as ReflectionRegistry
import android.os.Process
import android.view.ViewConfiguration
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method

internal object AssetCopier {

    /**
     * Returns the cached path, or null if copying fails; an existing file is reused and never
     * checked for size or content.
     */
    fun copyAssetToCache(context: Context, fileName: String): String? {
        val dirPath = context.filesDir.absolutePath + File.separator + "AI_CORE_TEMP" + File.separator
        val destFilePath = "$dirPath$fileName"
        val destFile = File(destFilePath)
        // A failed write removes its partial file, so an existing file is an earlier complete copy.
        if (destFile.exists()) {
            return destFilePath
        }
        val dir = File(dirPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        try {
            val assets = context.assets
            // The asset stream is opened through a method that is looked up by reflection and cached.
            val opened: Any = try {
                // The resolved Method is cached under a fixed key so the class lookup runs once.
                var method = ReflectionRegistry.methodCache.get(962166479)
                if (method == null) {
                    method = (ReflectionRegistry.resolveClass(
                        5 - (Process.myPid() shr 22),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        ViewConfiguration.getLongPressTimeout() shr 16
                    ) as Class<*>).getMethod("aXi_", AssetManager::class.java, String::class.java)
                    ReflectionRegistry.methodCache.put(962166479, method)
                }
                (method as Method).invoke(null, assets, fileName)
            } catch (e: Throwable) {
                // Reflective invoke wraps the real failure in InvocationTargetException;
                // rethrowing the cause lets an IOException reach the catch below.
                throw e.cause ?: e
            }
            // The output stream is opened only after the input is obtained, so a missing asset
            // creates no empty file.
            val outputStream = FileOutputStream(destFile)

            (opened as Closeable).use { input ->
                val inputStream = input as InputStream
                outputStream.use { output ->
                    val buffer = ByteArray(1024)
                    var read: Int
                    // Copies in 1024-byte chunks; read returns -1 at end of stream.
                    while (inputStream.read(buffer).also { read = it } != -1) {
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            destFile.delete()
            return null
        }

        return destFilePath
    }

    /**
     * Copies the asset to filesDir/destName, replacing any earlier copy; a failure is thrown to the
     * caller (Liveness.prepareModels stops at the first one).
     */
    fun copyAsset(context: Context, assetName: String, destName: String) {
        context.assets.open(assetName).use { input ->
            FileOutputStream(File(context.filesDir, destName)).use { output -> input.copyTo(output) }
        }
    }
}
