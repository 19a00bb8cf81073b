/*
 * Finds model and key file locations for the recognizers and registers model types with
 * FileConfig. getModelPath prefers a file that FileConfig reports for the type. Otherwise it falls
 * back to a copy under filesDir/AI_CORE_TEMP, which extractModel copies from assets on first use.
 * buildLicenseConfig instead resolves four fixed file names through cacheLocalFile and stops at
 * the first one it cannot find. Both depend on AiCore.context being attached and return null or
 * Fail without it.
 */
package app.driver

import android.content.Context
import com.ellenia.wp.ai.wrapper.BusinessType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ModelManager {
    fun getModelVersion(type: String): Int {
        // Falls back to 0 when FileConfig has no version for the type.
        return FileConfig.getFileVersion(type) ?: 0
    }

    fun preloadModels(types: Array<String>) {
        FileConfig.newRequestBuilder()
            .setFileNames(types)
            .setCallback(ModelLoadCallback())
    }

    /**
     * Success carries all four paths together, so a caller gets either a complete set or a single
     * Fail message.
     */
    sealed class InitResult {
        data class Success(
            val clsPath: String,
            val detPath: String,
            val recPath: String,
            val keyPath: String
        ) : InitResult()

        data class Fail(val msg: String) : InitResult()
    }

    fun buildLicenseConfig(): InitResult {
        // Each lookup returns early, so the Fail message names only the first unresolved file. For
        // example, a missing LicenseDet.mnn gives "detPath null" even if the rec and key files are
        // also missing.
        val ctx = AiCore.context
            ?: return InitResult.Fail("reg License recognition config error")
        val clsPath = ctx.cacheLocalFile("LicenseCls.mnn")
            ?: return InitResult.Fail("reg License recognition clsPath null")
        val detPath = ctx.cacheLocalFile("LicenseDet.mnn")
            ?: return InitResult.Fail("reg License recognition detPath null")
        val recPath = ctx.cacheLocalFile("LicenseRec.mnn")
            ?: return InitResult.Fail("reg License recognition recPath null")
        val keyPath = ctx.cacheLocalFile("OcrKeys.txt")
            ?: return InitResult.Fail("reg License recognition keyPath null")
        return InitResult.Success(clsPath, detPath, recPath, keyPath)
    }

    private class ModelLoadCallback : UpgradeCallback {
        override fun onFileTypesReady(updatedFiles: List<String>) {
        }

        override fun onNoData() {
        }

        override fun onError(e: Exception) {
        }
    }

    // Copies the bundled model from assets into the output folder unless it is already there
    private fun extractModel(context: Context, type: String, outputFolder: String): String? {
        val outputPath = "$outputFolder$type.mnn"
        val outputFile = File(outputPath)
        if (outputFile.exists()) {
            return outputPath
        }
        val folder = File(outputFolder)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        try {
            context.assets.open("${type}.mnn").use { inputStream ->
                FileOutputStream(outputFile).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    // read returns -1 at end of stream. length holds the bytes actually read, so
                    // the last partial chunk is written without stale bytes left over from the
                    // previous read.
                    while (inputStream.read(buffer).also { length = it } != -1) {
                        outputStream.write(buffer, 0, length)
                    }
                    outputStream.flush()
                }
            }
            // Stores 0 for the type in PreferenceStore only after the asset copy completes.
            PreferenceStore(context).putInt(type, 0)
            return outputPath
        } catch (e: IOException) {
            e.printStackTrace()
            // Removes a partly written file so the exists check above does not later return it as
            // a finished model.
            outputFile.delete()
            return null
        }
    }

    fun getModelPath(businessType: BusinessType): String? {
        val context = AiCore.context ?: return null
        val type = businessType.modelType
        var outputPath: String? = "${context.filesDir.absolutePath}${File.separator}AI_CORE_TEMP${File.separator}${type}.mnn"
        val file = FileConfig.getFile(type)
        // A FileConfig file is used only if it exists and its path ends in mnn. Otherwise the temp
        // copy or asset extraction is used.
        val isFile = file != null && file.exists() && file.path.endsWith("mnn")
        if (isFile) {
            return file!!.path
        }
        // outputPath stays set when the temp copy already exists, and becomes null only if
        // extraction fails.
        if (!File(outputPath).exists()) {
            outputPath = extractModel(context, type, "${context.filesDir.absolutePath}${File.separator}AI_CORE_TEMP${File.separator}")
        }
        return outputPath
    }
}
