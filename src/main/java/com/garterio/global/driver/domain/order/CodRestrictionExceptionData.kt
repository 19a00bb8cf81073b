/*
 * Models error detail data decoded with kotlinx.serialization as a sealed hierarchy, whose one
 * subclass wraps a nested payload of title, content, a minimum top-up and top-up rules. Every
 * property is nullable with a null default, so missing JSON keys decode to null instead of
 * failing.
 */
package com.garterio.global.driver.domain.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class CodRestrictionExceptionData {

    @Serializable
    @SerialName("cod_autodeduct_order_check")
    data class CodPayload(
        val payload: Payload? = null,
    ) : CodRestrictionExceptionData() {
        @Serializable
        data class Payload(
            @SerialName("min_top_up_fen")
            val minTopUpFen: Long? = null,
            val title: String? = null,
            val content: String? = null,
            @SerialName("top_up_rules")
            val topUpRules: TopUpRules? = null,
        ) {
            @Serializable
            data class TopUpRules(
                @SerialName("min_top_up_amount_fen")
                val minTopUpAmountFen: Long? = null,
                @SerialName("max_top_up_amount_fen")
                val maxTopUpAmountFen: Long? = null,
                @SerialName("top_up_increment_amount_fen")
                val topUpIncrementAmountFen: Long? = null,
            )
        }
    }
}
