/*
 * Serializable promotion dialog reply carrying the shared ret and msg fields plus an optional text
 * payload.
 */
package com.garterio.global.driver.remote.dapi.promotion_dialog

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.Serializable

@Serializable
data class PromotionDialogRawResponse(

	override val ret: Int = 0,
	override val msg: String? = null,
	val data: Data? = null,

	) : DapiResponse {

	/**
	 * Absent title or content keys decode as null.
	 */
	@Serializable
	data class Data(
		val content: String? = null,
		val title: String? = null,
	)
}
