/*
 * Gson-mapped, Serializable proof-of-delivery record. Every field except the status is nullable.
 * The status defaults to -1, outside the POD_STATUS_* codes 0 to 4.
 */
package com.garterio.app_common.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProofOfDelivery(
    @SerializedName("signed_by")
    val signedBy: String? = null,
    @SerializedName("create_time")
    val createTime: Int? = null,
    @SerializedName("pod_create_time")
    val podCreateTime: String? = "",
    @SerializedName("image_urls")
    val imageUrls: List<String>? = null,
    @SerializedName("proof_of_delivery_status")
    val proofOfDeliveryStatus: Int = -1,
    @SerializedName("remarks")
    val remarks: String? = null
) : Serializable
