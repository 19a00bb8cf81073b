/*
 * Converts the remote can-view-order response into a ViewState. A missing blocking payload means
 * the order can be viewed. Otherwise the payload JSON is decoded by its "reason_type" field into
 * one of three private payload classes. That class is then mapped onto the matching app.driver
 * type and wrapped in CannotView. Remote fetch and parsing run inside runCatching, so their
 * exceptions come back as a failed Result.
 */
package com.garterio.global.driver.data.canvieworder

import app.driver.CanViewOrderDataResponse
import app.driver.CanViewOrderDataSource
import app.driver.InsufficientFleetWalletBalance
import app.driver.SettleBalanceRequired
import app.driver.TopUpRequired
import app.driver.ViewState
import app.driver.ViewStateSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Singleton
class CanViewOrderRepositoryImpl @Inject constructor(
    private val remoteDataSource: CanViewOrderDataSource
) : ViewStateSource {
    /**
     * Shared decoder for every payload; ignoreUnknownKeys lets extra server fields pass, and
     * isLenient relaxes JSON quoting rules.
     */
    private val dataJson =
        Json {
            // Selects the subclass by its SerialName, e.g.
            // {"reason_type":"settle_balance_required",...} decodes to
            // Payload.SettleBalanceRequired.
            classDiscriminator = "reason_type"
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
        }

    /**
     * Any exception from the data source or from decoding becomes Result.failure instead of
     * propagating to the caller.
     */
    override suspend fun fetchViewState(orderId: String): Result<ViewState> = runCatching {
        parseOrderResponse(
            response = remoteDataSource.fetchCanViewOrder(orderId)
        )
    }

    private fun parseOrderResponse(
        response: CanViewOrderDataResponse
    ): ViewState {
        // A null payload is the only path to Allowed; no decoding happens then.
        val payloadJson = response.blockingReasonPayload
            ?: return ViewState.Allowed
        // An unrecognised reason_type or a missing required field throws here, which
        // fetchViewState turns into a failure.
        val payLoad = dataJson.decodeFromJsonElement(Payload.serializer(), payloadJson)

        return ViewState.CannotView(
            when (payLoad) {
                is Payload.TopUpRequired -> {
                    // The minimum comes from the top-level field, while the maximum and increment
                    // come from the nested top_up_rules object; all amounts are in fen.
                    TopUpRequired(
                        title = payLoad.title,
                        content = payLoad.content,
                        rule = TopUpRequired.Rules(
                            minAmountFen = payLoad.minTopUpFen,
                            maxAmountFen = payLoad.topUpRules.maxTopUpAmountFen,
                            incrementAmountFen = payLoad.topUpRules.topUpIncrementAmountFen,
                        )
                    )
                }

                is Payload.SettleBalanceRequired -> {
                    SettleBalanceRequired(
                        walletBalanceFen = payLoad.walletBalanceFen,
                        title = payLoad.title,
                        content = payLoad.content,
                        buttonLabel = payLoad.buttonLabel,
                    )
                }

                is Payload.InsufficientFleetWalletBalance -> {
                    InsufficientFleetWalletBalance(
                        title = payLoad.title,
                        content = payLoad.content,
                        buttonLabel = payLoad.buttonLabel
                    )
                }
            }
        )
    }

    /**
     * Sealed, so the serializer is polymorphic over exactly the three subclasses below.
     */
    @Serializable
    private sealed class Payload {

        @Serializable
        @SerialName("topup_required")
        data class TopUpRequired(
            @SerialName("min_top_up_fen")
            val minTopUpFen: Long,
            @SerialName("top_up_rules")
            val topUpRules: TopUpRules,
            val title: String,
            val content: String,
        ) : Payload() {

            /**
             * Decoded from the nested "top_up_rules" JSON object.
             */
            @Serializable
            data class TopUpRules(
                @SerialName("max_top_up_amount_fen")
                val maxTopUpAmountFen: Long,
                @SerialName("top_up_increment_amount_fen")
                val topUpIncrementAmountFen: Long,
            )
        }

        /**
         * The wire name omits "fleet" from the fleet wallet balance.
         */
        @Serializable
        @SerialName("settle_balance_required")
        data class SettleBalanceRequired(
            @SerialName("wallet_balance_fen")
            val walletBalanceFen: Long,
            val title: String,
            val content: String,
            @SerialName("button_label")
            val buttonLabel: String,
        ) : Payload()

        @Serializable
        @SerialName("insufficient_fleet_wallet_balance")
        data class InsufficientFleetWalletBalance(
            val title: String,
            val content: String,
            @SerialName("button_label")
            val buttonLabel: String,
        ) : Payload()
    }
}
