/*
 * Serializable privacy policy reply carrying the shared ret and msg fields plus an optional
 * payload.
 */
package com.garterio.global.driver.remote.dapi.privacy_policy

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.Serializable

@Serializable
data class PrivacyPolicyRawResponse(
	override val ret: Int = 0,
	override val msg: String? = null,
	val data: Data? = null,
) : DapiResponse {

	/**
	 * All fields have defaults, so absent keys decode as null.
	 */
	@Serializable
	data class Data(
		val title: String? = null,
		val content: String? = null,
	)
}
