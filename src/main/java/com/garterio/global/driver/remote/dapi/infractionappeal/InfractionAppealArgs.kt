/*
 * Holds the arguments for an infraction appeal request: a required list of violation numbers, plus
 * optional photo URLs and a description, either of which may be null.
 */
package com.garterio.global.driver.remote.dapi.infractionappeal

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class InfractionAppealArgs(
  @SerializedName("violation_nos")
  val violationNos: List<String>,

  @SerializedName("photo_url")
  val photoUrl: List<String>?,

  @SerializedName("description")
  val description: String?
)
