/*
 * Models, with kotlinx.serialization, a DAPI reply stating whether an order can be picked up, plus
 * an optional reason and payload. Every property has a default, so absent JSON keys decode to
 * defaults instead of failing.
 */
package com.garterio.global.driver.remote.dapi.cod

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ret and msg satisfy DapiResponse; data stays null when the reply omits it.
 */
@Serializable
data class OrderRestrictionRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: Data? = null,
): DapiResponse {

    /**
     * All fields are nullable, so callers must treat a missing can_pickup as unknown, not false.
     */
    @Serializable
    data class Data(

        @SerialName("can_pickup")
        val canPickup: Boolean? = null,

        @SerialName("reason_type")
        val type: String? = null,

        @SerialName("reason_payload")
        val payload: CodTakingStatus? = null
    ) {

        /**
         * Amount fields are Long, matching the fen-suffixed JSON keys.
         */
        @Serializable
        data class CodTakingStatus(

            @SerialName("top_up_rules")
            val topUpRules: TopUpRules? = null,

            @SerialName("min_top_up_fen")
            val minTopUpFen: Long? = null,

            @SerialName("title")
            val title: String? = null,

            @SerialName("content")
            val content: String? = null
        ) {

            /**
             * Each bound may be absent independently; this class only carries the values and
             * enforces none of them.
             */
            @Serializable
            data class TopUpRules(

                @SerialName("min_top_up_amount_fen")
                val minTopUpAmountFen: Long? = null,

                @SerialName("max_top_up_amount_fen")
                val maxTopUpAmountFen: Long? = null,

                @SerialName("top_up_increment_amount_fen")
                val topUpIncrementAmountFen: Long? = null
            )
        }
    }
}
