/*
 * Maps a raw privacy-policy response to the domain type, returning null when the response has no
 * data record.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.privacy_policy.PrivacyPolicyRawResponse

fun PrivacyPolicyRawResponse.toPrivacyPolicy(): PrivacyPolicyResponse? =
    data?.let { record ->
        PrivacyPolicyResponse(
            title = record.title,
            content = record.content
        )
    }
