/*
 * Maps ResetTokenResponse to UploadConfigResult; afterwards a missing token is indistinguishable
 * from an empty one.
 */
package app.driver

fun ResetTokenResponse.toResetTokenInfo(): UploadConfigResult {
        return UploadConfigResult(
            uploadToken = this.token ?: "", // 空值兜底
            expiryTime = this.expiresAt ?: 0L // 过期时间兜底
        )
    }
