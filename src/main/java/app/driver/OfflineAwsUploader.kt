/*
 * Uploads one local log file in two steps: it fetches an upload URL from
 * OfflineAwsUploadCredentialProvider, then PUTs the file bytes to that URL as an octet stream.
 * uploadFile returns null on success and an error message otherwise, so a non-null result means
 * failure.
 */
package app.driver

import android.content.Context
import glog.android.Glog
import java.io.File

internal class OfflineAwsUploader(context: Context, glog: Glog) :
    OfflineLogFileUploader(context, glog) {
    override fun uploadFile(
        task: PollingTaskVo,
        logInfo: LogInfoDto,
        uploadKey: String,
        localFile: String,
        logType: String
    ): String? {
        val uploadUrl = OfflineAwsUploadCredentialProvider(
            logInfo.taskId,
            uploadKey,
            logType
        ).requestCredential()
        // A null credential or empty URL fails at once, and no PUT is attempted.
        if (uploadUrl == null || uploadUrl.url.isEmpty()) {
            return "get upload url fail"
        }
        val file = File(localFile)
        val requestBody = RawRequestBody.create(MediaTypes.octetStreamType, file)
        val request = RawRequest.Builder()
            .url(uploadUrl.url)
            .put(requestBody).build()
        // Exceptions are not rethrown; they are turned into an "oss error, message:" string.
        try {
            val client = GNetClientHolder.getClient()
                ?: throw IllegalArgumentException("Build GNet client failed")

            val call = client.newCall(GNetClientHolder.withCommonHeaders(request))
            val response = call.execute()
            response.use {
                // A non-success status returns its code and body text as the error.
                if (!response.isSuccessful) {
                    return "oss error, code:${response.code}, response:${response.body?.string()}"
                }
                return null
            }
        } catch (e: Exception) {
            ArgusLog.i("OfflineAWSUploader", "oss upload fail:${e.message}")
            return "oss error, message:${e.message}"
        }
    }
}
