package com.garterio.global.driver.remote.dapi.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderInfoRawResponse(
   @SerialName("addressList")
   val addressList: List<AddressRawInfo>? = ArrayList()
) {

   @Serializable
   data class AddressRawInfo(
      @SerialName("sequence")
      val sequence: Int? = 0,
      @SerialName("englishAddress")
      val englishAddress: String? = "",
      @SerialName("mapCoordinate")
      val mapCoordinate: LatLngRawInfo? = LatLngRawInfo(),
   ) {

      @Serializable
      data class LatLngRawInfo(
         @SerialName("lat")
         val lat: Double = 0.0,
         @SerialName("lon")
         val lon: Double = 0.0,
      )
   }
}
