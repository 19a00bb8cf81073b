/*
 * Models a district-location response, decodable by either Gson or kotlinx.serialization, as a
 * list of provinces, each holding named child areas.
 */
package com.garterio.global.driver.remote.dapi.filter

import com.garterio.global.driver.remote.dapi.DapiResponse
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent JSON keys decode to zero, empty text or an empty list.
 */
@Serializable
data class DistrictLocationRawResponse(

    override val ret: Int = 0,

    override val msg: String = "",

    val data: List<DataRaw> = ArrayList()
) : DapiResponse {
    /**
     * Both annotations are needed so each library maps JSON "name" and "district_ids" alike;
     * districtIds stays one undivided string.
     */
    @Serializable
    data class ChildrenRaw(
        @SerializedName("name")

        @SerialName("name")
        val areaName: String = "",
        @SerializedName("district_ids")

        @SerialName("district_ids")
        val districtIds: String = ""
    )

    /**
     * Only provinceName is renamed; id and children must match their JSON keys exactly.
     */
    @Serializable
    data class DataRaw(
        val id: String = "",

        @SerializedName("name")

        @SerialName("name")
        val provinceName: String = "",

        val children: List<ChildrenRaw> = ArrayList()
    )
}
