/*
 * Serializable outcome of a submission: Success with image key, url, file path and type; Fail with
 * an optional message; or the singleton Cancel.
 */
package com.garterio.app_common.activity.sticker.data

import java.io.Serializable

/***
 * Sealed class to specify all cases of return data
 */
sealed class SubmissionResult : Serializable {
    data class Success(val data: SubmissionSuccessResult) : SubmissionResult() {
        data class SubmissionSuccessResult(
            val imgKey: String,
            val url: String,
            val filePath: String,
            val submissionType: String,
        ) : Serializable
    }

    data class Fail(val msg: String?) : SubmissionResult()
    object Cancel : SubmissionResult() {
        /**
         * Returns the one Cancel object on deserialization, so equality checks against Cancel
         * still hold.
         */
        private fun readResolve(): Any = Cancel
    }
}
