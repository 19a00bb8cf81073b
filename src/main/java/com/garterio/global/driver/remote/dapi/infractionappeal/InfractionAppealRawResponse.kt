/*
 * Models the reply to an infraction appeal as a DapiResponse whose ret, msg and data each fall
 * back to a default when missing.
 */
package com.garterio.global.driver.remote.dapi.infractionappeal

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InfractionAppealRawResponse(
  override val ret: Int = 0,
  override val msg: String = "",
  val data: RawData = RawData()
) : DapiResponse {

  /**
   * reviewDays is read from the review_days key and stays null when that key is absent.
   */
  @Serializable
  data class RawData(
    @SerialName("review_days")
    val reviewDays: Int? = null
  )
}
