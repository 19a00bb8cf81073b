/*
 * Asks the log backend for an upload target by POSTing JSON with the app id, log type, key and
 * task id. It returns the data field of the parsed response. Every failure is logged and becomes
 * null, so callers only need to check for null.
 */
package app.driver

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.io.IOException

/**
 * 获取AWS上传凭证
 */
internal class OfflineAwsUploadCredentialProvider(
    private val taskId: Long,
    private val key: String,
    private val logType: String
) {

    fun requestCredential(): OssDto? {
        val params = JSONObject()
            .put("appId", DeviceInfoProvider.getAppId())
            .put("logType", logType)
            .put("key", key)
            .put("taskId", taskId)

        // The target URL is logEnv with the enquiry path appended.
        val reqBody = RawRequestBody.create(ApiHostConfig.jsonMediaType, params.toString())
        val request = RawRequest.Builder()
            .url(DeviceInfoProvider.logEnv + ApiPaths.ENQUIRY_UPLOAD_BY_OSS_PATH)
            .post(reqBody)
            .build()

        // A missing client, a non-success status, an I/O error or a bad body all end in the catch
        // block and lead to a null return.
        try {
            val client = GNetClientHolder.getClient()
                ?: throw IllegalArgumentException("Build GNet client failed")

            val call = client.newCall(GNetClientHolder.withCommonHeaders(request))

            val response = call.execute()
            response.use {
                if (!response.isSuccessful) {
                    // The error body is read only to be placed in the exception message.
                    throw IOException("get upload url fail, status code:${response.code}, response:${response.body?.string()}")
                }

                val responseBody = response.body?.string()
                // Gson returns null for an empty body, and that case is turned into an
                // IOException.
                val resp: OfflineLogResp<OssDto> = gson.fromJson(
                    responseBody, object : TypeToken<OfflineLogResp<OssDto>>() {}.type
                ) ?: throw IOException("get upload url fail, response body == null")

                // data may itself be null, which callers treat the same as a failure.
                return resp.data
            }
        } catch (e: Exception) {
            ArgusLog.w("OfflineAWSUploadCredentialProvider", "fail to get upload url, err:${e.message}")
        }

        return null
    }

    /**
     * Although declared after the method, it is initialized at construction, before
     * requestCredential can run.
     */
    private val gson = Gson()
}
