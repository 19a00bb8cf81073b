/*
 * Converts raw upload config data into a token-and-expiry ResetTokenResponse.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.image.UploadConfigRawResponse

fun UploadConfigRawResponse.Data.toUploadConfig() = ResetTokenResponse(this.uploadToken, this.expiryTime)
