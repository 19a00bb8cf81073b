/*
 * Submits an appeal made of reason ids, file ids and a remark, and returns a Result.
 */
package app.driver

import kotlin.Result

interface InfractionAppealApi {
    suspend fun submitAppeal(
        reasonIds: List<String>,
        fileIds: List<String>,
        remark: String
    ): Result<InfractionAppealResult>
}
